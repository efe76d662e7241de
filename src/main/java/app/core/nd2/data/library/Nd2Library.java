/*
 * Opens an ImportResult over the workbook's tunings table; open is only a named factory for the
 * constructor.
 */
package app.core.nd2.data.library;

import app.core.importing.data.result.ImportResult;

import java.nio.file.Path;
import java.sql.SQLException;

/** The user tunings of an ND1 workbook. */
public class Nd2Library extends ImportResult {
	public Nd2Library(Path path) throws SQLException {
		super(path, "tunings");
	}

	public static Nd2Library open(Path path) throws SQLException {
		return new Nd2Library(path);
	}
}
