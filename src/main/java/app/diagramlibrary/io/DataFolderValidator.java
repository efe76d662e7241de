/*
 * Checks a candidate data folder in a fixed order and returns the first failing Result. The checks
 * are, in turn: a filesystem root, then on macOS a folder under Desktop, Documents or Downloads in
 * the user's home, then a folder with too many entries. A path that is not an existing directory
 * passes. A listing error gives INVALID_UNKNOWN.
 */
package app.diagramlibrary.io;

import app.core.common.PlatformFlags;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Tells whether a folder can hold the program's data. */
public class DataFolderValidator {
	/** More entries than this and the folder is not taken for a data folder. */
	static final int MAX_ENTRIES = 1000;

	public enum Result {
		VALID, INVALID_DRIVE_ROOT, INVALID_TOO_MANY_FILES_FOLDERS, INVALID_PROTECTED_LOCATION_ON_MAC,
		INVALID_IS_BACKUP_FOLDER, INVALID_UNKNOWN
	}

	public Result validate(Path path) {
		// Normalizing first makes the checks see the real position; for example, /a/.. becomes /,
		// whose parent is null.
		Path folder = path.toAbsolutePath().normalize();
		if (folder.getParent() == null)
			return Result.INVALID_DRIVE_ROOT;
		if (PlatformFlags.IS_MAC) {
			Path home = Paths.get(System.getProperty("user.home"));
			for (String name : new String[] { "Desktop", "Documents", "Downloads" })
				if (folder.startsWith(home.resolve(name)))
					return Result.INVALID_PROTECTED_LOCATION_ON_MAC;
		}
		if (!Files.isDirectory(folder))
			return Result.VALID;
		try (Stream<Path> entries = Files.list(folder)) {
			// Stops reading after 1001 entries: exactly 1000 passes, and 1001 or more fails.
			return entries.limit(MAX_ENTRIES + 1).count() > MAX_ENTRIES ? Result.INVALID_TOO_MANY_FILES_FOLDERS
					: Result.VALID;
		} catch (IOException e) {
			return Result.INVALID_UNKNOWN;
		}
	}
}
