/*
 * Reads only the first bytes of a file and accepts the file when they equal the fixed SQLite
 * header. Each checked file reports one unit of progress.
 */
package app.core.main.wizard;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

/** Tells ND1 workbooks, which are SQLite files, from other files. */
public class FileChecker {
	/**
	 * The header text plus its terminating NUL byte, 16 bytes in all.
	 */
	private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

	private final IProgressMonitor monitor;

	/** @param monitor reports the progress, or null */
	public FileChecker(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	public boolean isNd1Workbook(Path path) throws IOException {
		// SubMonitor.convert accepts a null monitor, in which case no progress is shown.
		SubMonitor progress = SubMonitor.convert(monitor, path.toString(), 1);
		byte[] header = new byte[SQLITE_HEADER.length];
		try (InputStream in = Files.newInputStream(path)) {
			// A file shorter than the header gives false because readNBytes reports fewer bytes.
			// Open or read errors propagate as IOException, after done has run.
			return in.readNBytes(header, 0, header.length) == header.length && Arrays.equals(header, SQLITE_HEADER);
		} finally {
			progress.done();
		}
	}
}
