/*
 * Opens a workbook through the SQLite JDBC driver on a read-only connection. The constructor loads
 * the names of one table's rows, sorted by name, as the list that the wizard pages offer. read
 * then fetches one row's data by name over the same connection, so every read must come before
 * close. The object must be closed even when it reports a warning. A missing table is not an
 * error: it leaves the list empty and sets a warning text instead.
 */
package app.core.importing.data.result;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.sqlite.SQLiteConfig;

/**
 * One table of an ND1 workbook, a SQLite file whose tables hold {@code (name, data)} rows. The
 * workbook stays open, read only, until {@link #close()}.
 */
public class ImportResult {
	private final Path path;
	private final String table;
	private final Connection connection;
	private final List<String> elements = new ArrayList<>();
	private String warningDetail;

	/**
	 * Any SQLException after the connection opens closes the connection before it is rethrown, so
	 * a failed constructor leaves nothing open.
	 */
	public ImportResult(Path path, String table) throws SQLException {
		this.path = path;
		this.table = table;
		SQLiteConfig config = new SQLiteConfig();
		config.setReadOnly(true);
		connection = config.createConnection("jdbc:sqlite:" + path);
		try (PreparedStatement statement = connection
				.prepareStatement("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?")) {
			statement.setString(1, table);
			try (ResultSet result = statement.executeQuery()) {
				// The count query always yields one row. A count of 0 means there is no table of
				// that name; for example, a workbook without a templates table gives an empty list
				// and a warning.
				if (result.next() && result.getInt(1) == 0) {
					warningDetail = "the workbook has no table " + table;
					// The connection stays open on this path, so close is still needed.
					return;
				}
			}
			try (Statement names = connection.createStatement();
					ResultSet result = names.executeQuery("SELECT name FROM " + table + " ORDER BY name")) {
				while (result.next())
					elements.add(result.getString(1));
			}
		} catch (SQLException e) {
			connection.close();
			throw e;
		}
	}

	/** Opens the user scales of the workbook. */
	public static ImportResult open(Path path) throws SQLException {
		return new ImportResult(path, "scales");
	}

	public Path getPath() {
		return path;
	}

	/**
	 * Returns the list held by this object, not a copy, so a caller's changes show in later calls.
	 */
	public List<String> getElementsToImport() {
		return elements;
	}

	/** @return the data of the named element, or null when there is none */
	public String read(String name) throws SQLException {
		try (PreparedStatement statement = connection
				.prepareStatement("SELECT data FROM " + table + " WHERE name = ?")) {
			statement.setString(1, name);
			try (ResultSet result = statement.executeQuery()) {
				// If names repeat, only the first row the query returns is read.
				return result.next() ? result.getString(1) : null;
			}
		}
	}

	public boolean hasWarning() {
		return warningDetail != null;
	}

	public String getWarningDetail() {
		return warningDetail;
	}

	public void close() throws SQLException {
		connection.close();
	}
}
