/*
 * Thin wrapper over Files.isWritable, which also gives false when the path does not exist.
 */
package app.diagramlibrary.io;

import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {
	private FileUtils() {}

	public static boolean isWritable(Path path) {
		return Files.isWritable(path);
	}
}
