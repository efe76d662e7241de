/*
 * Opens an ImportResult over the workbook's templates table; open is only a named factory for the
 * constructor.
 */
package app.core.nd1.data.library;

import app.core.importing.data.result.ImportResult;

import java.nio.file.Path;
import java.sql.SQLException;

/** The user templates of an ND1 workbook. */
public class Nd1Library extends ImportResult {
	public Nd1Library(Path path) throws SQLException {
		super(path, "templates");
	}

	public static Nd1Library open(Path path) throws SQLException {
		return new Nd1Library(path);
	}
}
