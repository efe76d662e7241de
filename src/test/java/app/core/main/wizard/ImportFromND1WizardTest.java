/*
 * Tests ImportFromND1Wizard against real SQLite workbooks built in a JUnit temporary folder.
 * Walker opens the wizard without blocking and presses its buttons, so each test drives the pages
 * on the test thread. The first test checks page order, highlighting of elements that exist
 * already, check boxes, and the files that finish writes. While finish runs, a Show filter records
 * and closes every other shell. The other tests cover a workbook with empty tables and the checks
 * on non-workbook files.
 */
package app.core.main.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.importing.data.result.ImportResult;
import app.ui.MainMessages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportFromND1WizardTest {
	/**
	 * Each table holds names such as "diagrams-a". Its elements are imported into the data
	 * subfolder with the capitalised table name, such as Diagrams or Scales, as the assertions
	 * show.
	 */
	static final String[] TABLES = { "diagrams", "scales", "templates", "tunings" };
	/* JFace wants the display before the wizard */
	static final Display DISPLAY = Display.getDefault();

	@TempDir
	Path folder;

	/** Walks the wizard as its buttons would. */
	static class Walker extends WizardDialog {
		/**
		 * With blocking off, open returns at once and leaves the shell open. The protected
		 * nextPressed, backPressed and finishPressed can then be called just as the buttons would
		 * call them.
		 */
		Walker(ImportFromND1Wizard wizard) {
			super(new Shell(DISPLAY), wizard);
			setBlockOnOpen(false);
			open();
		}

		String next() {
			nextPressed();
			return getCurrentPage().getName();
		}

		String back() {
			backPressed();
			return getCurrentPage().getName();
		}

		void finish() {
			finishPressed();
		}
	}

	/** Makes a workbook whose four tables hold the given element names, each with the data "data of NAME". */
	Path workbook(String... names) throws Exception {
		// createTempFile gives each workbook a unique name, so the several workbooks built in one
		// test never collide.
		Path path = Files.createTempFile(folder, "workbook", ".nd1");
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + path)) {
			for (String table : TABLES) {
				// Every table gets a row for each name. For example, workbook("a", "b") gives the
				// rows diagrams-a and diagrams-b with "data of a" and "data of b", and the same
				// for scales, templates and tunings, eight rows in all.
				connection.createStatement().execute("CREATE TABLE " + table + " (name TEXT PRIMARY KEY, data TEXT)");
				for (String name : names) {
					PreparedStatement insert = connection.prepareStatement("INSERT INTO " + table + " VALUES (?, ?)");
					insert.setString(1, table + "-" + name);
					insert.setString(2, "data of " + name);
					insert.execute();
				}
			}
		}
		return path;
	}

	/**
	 * readAndDispatch returns false once the queue is empty, so this runs everything queued so
	 * far, including the asyncExec closes below.
	 */
	static void pump() {
		while (DISPLAY.readAndDispatch()) {
			// run what is queued
		}
	}

	@Test
	void importsTheCheckedElementsPageByPage() throws Exception {
		Path dataFolder = Files.createDirectories(folder.resolve("data"));
		Files.createDirectories(dataFolder.resolve("Diagrams"));
		// A file already named diagrams-b makes that element count as existing. This drives the
		// highlight checked below and the overwrite checked after finish.
		Files.writeString(dataFolder.resolve("Diagrams/diagrams-b"), "old");
		ImportFromND1Wizard wizard = new ImportFromND1Wizard(workbook("a", "b"), dataFolder);
		Walker walker = new Walker(wizard);
		ImportOptionsPage options = ImportFromND1Wizard.getOptionsPageOf(wizard);
		// Every table has rows, so every import option is on.
		assertTrue(options.isNd1PageEnabled() && options.isNd2PageEnabled() && options.isLackPageEnabled()
				&& options.isConflictPageEnabled());
		// One options page plus one page for each of the four tables.
		assertEquals(5, wizard.getPageCount());

		assertEquals("ImportND1DiagramsWizardPage", walker.next());
		assertEquals("ImportND1UserScalesWizardPage", walker.next());
		assertEquals("ImportND1UserTemplatesWizardPage", walker.next());
		assertEquals("ImportND1UserTuningsWizardPage", walker.next());
		assertEquals("ImportND1UserTemplatesWizardPage", walker.back());
		assertEquals("ImportND1UserScalesWizardPage", walker.back());
		assertEquals("ImportND1DiagramsWizardPage", walker.back());
		assertEquals("ImportND1ResourcesWizardPage", walker.back());
		// Every element is checked when the pages are made, so the wizard can finish from its
		// first page.
		assertTrue(wizard.canFinish());

		// the diagram that exists already is highlighted
		Table diagrams = (Table) ImportFromND1Wizard.getNd1PageOf(wizard).getControl();
		// Item 0 (diagrams-a) is new and keeps the table's background, while item 1 (diagrams-b)
		// already exists on disk and gets the highlight colour.
		assertEquals(diagrams.getBackground(), diagrams.getItem(0).getBackground(0));
		assertEquals(ImportFromND1Wizard.highlightColor, diagrams.getItem(1).getBackground(0).getRGB());

		// an unchecked element stays out of the import; with none checked the wizard cannot finish
		Table scales = (Table) ImportFromND1Wizard.getNd2PageOf(wizard).getControl();
		// Unchecking scales-a still leaves scales-b, so finishing is possible. Unchecking scales-b
		// too leaves nothing, and the page then shows its empty-selection error. Rechecking
		// scales-b lets the import go ahead with scales-b as the only scale.
		click(scales.getItem(0), false);
		assertTrue(wizard.canFinish());
		click(scales.getItem(1), false);
		assertFalse(wizard.canFinish());
		assertEquals(MainMessages.ImportND1UserScalesWizardPage_emptySelectionErrorMessage,
				ImportFromND1Wizard.getNd2PageOf(wizard).getErrorMessage());
		click(scales.getItem(1), true);

		List<String> shown = new ArrayList<>();
		// Catches every shell shown during finish except the wizard's own, and records its title
		// and label texts. The close is queued rather than run inside the Show event, and it runs
		// from the event loop that the shown dialog or pump() dispatches.
		Listener closer = event -> {
			if (event.widget instanceof Shell shell && shell != walker.getShell()) {
				shown.add(shell.getText());
				labels(shell, shown);
				event.display.asyncExec(shell::close);
			}
		};
		// The filter covers only the finish call and the pumping after it, so other shells of the
		// test run are left alone.
		DISPLAY.addFilter(SWT.Show, closer);
		walker.finish();
		pump();
		DISPLAY.removeFilter(SWT.Show, closer);

		assertEquals("data of a", Files.readString(dataFolder.resolve("Diagrams/diagrams-a")));
		// The pre-existing "old" content has been overwritten. Scales-a is absent because it was
		// unchecked.
		assertEquals("data of b", Files.readString(dataFolder.resolve("Diagrams/diagrams-b")));
		assertFalse(Files.exists(dataFolder.resolve("Scales/scales-a")));
		assertEquals("data of b", Files.readString(dataFolder.resolve("Scales/scales-b")));
		assertEquals("data of a", Files.readString(dataFolder.resolve("Templates/templates-a")));
		assertEquals("data of b", Files.readString(dataFolder.resolve("Tunings/tunings-b")));
		// Exactly one dialog appeared, the success message under the wizard's title.
		assertEquals(List.of(MainMessages.ImportFromND1Wizard_title, MainMessages.ImportFromND1Wizard_importSucceededMessage),
				shown);
	}

	/** Checks or unchecks an element as a click on its check box does. */
	static void click(TableItem item, boolean checked) {
		// setChecked alone sends no event, so a Selection event with detail CHECK is sent as a
		// real click on the box would send it.
		item.setChecked(checked);
		Event event = new Event();
		event.item = item;
		event.detail = SWT.CHECK;
		item.getParent().notifyListeners(SWT.Selection, event);
	}

	static void labels(Control control, List<String> texts) {
		// Labels with empty text, such as one holding only an icon, are skipped. The walk is depth
		// first through every Composite.
		if (control instanceof Label label && !label.getText().isEmpty())
			texts.add(label.getText());
		if (control instanceof Composite composite)
			for (Control child : composite.getChildren())
				labels(child, texts);
	}

	@Test
	void emptyTablesLeaveOnlyTheDiagramsPage() throws Exception {
		// The tables exist but hold no rows.
		ImportFromND1Wizard wizard = new ImportFromND1Wizard(workbook(), folder);
		Walker walker = new Walker(wizard);
		ImportOptionsPage options = ImportFromND1Wizard.getOptionsPageOf(wizard);
		// Only the diagrams option stays on. That gives two pages, the options page and the
		// diagrams page.
		assertFalse(options.isNd2PageEnabled() || options.isLackPageEnabled() || options.isConflictPageEnabled());
		assertEquals(2, wizard.getPageCount());

		// The first child of the options control is the diagrams check button. setSelection sends
		// no event, so Selection is sent by hand. Turning it off removes the diagrams page, leaves
		// only the options page, and blocks finishing with the select-resources error.
		Button diagrams = (Button) ((Composite) options.getControl()).getChildren()[0];
		diagrams.setSelection(false);
		diagrams.notifyListeners(SWT.Selection, null);
		assertEquals(1, wizard.getPageCount());
		assertEquals(MainMessages.ImportND1ResourcesWizardPage_selectResourcesErrorMessage, options.getErrorMessage());
		assertFalse(wizard.canFinish());
		// Closes the dialog, which was opened without blocking.
		walker.close();
	}

	@Test
	void workbookIsOnlyAnExistingSqliteFile() throws Exception {
		Path text = Files.writeString(folder.resolve("text.nd1"), "not a workbook, but long enough");
		assertFalse(new FileChecker(null).isNd1Workbook(text));
		assertTrue(new FileChecker(null).isNd1Workbook(workbook()));
		// ImportResult.open throws SQLException both for a file that is not SQLite and for a path
		// that does not exist. The check after it shows that the missing file is not created on
		// the way.
		assertThrows(SQLException.class, () -> ImportResult.open(text));
		Path missing = folder.resolve("missing.nd1");
		assertThrows(SQLException.class, () -> ImportResult.open(missing));
		assertFalse(Files.exists(missing));

		// A table name that the workbook lacks gives a warning and no elements rather than an
		// exception.
		ImportResult noTable = new ImportResult(workbook(), "presets");
		assertTrue(noTable.hasWarning() && noTable.getElementsToImport().isEmpty());
		noTable.close();
	}
}
