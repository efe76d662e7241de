/*
 * Opens the workbook's diagrams table itself, owns that connection and closes it when the page is
 * disposed. After the base page builds the table, it sets a label provider that tests each row for
 * whether ImportOperation's target file already exists. A workbook that cannot be opened is logged
 * and gives a null source, so the page shows an empty list.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.common.ErrorReporter;
import app.core.importing.data.result.ImportResult;
import app.ui.Activator;
import app.ui.MainMessages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.text.MessageFormat;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * The diagrams of the workbook. Those that already stand under the report path are highlighted:
 * the import replaces them.
 */
class Nd1ImportPage extends ElementsImportPage {
	private final Path reportPath;

	Nd1ImportPage(Path inputPath, Path reportPath) {
		super("ImportND1DiagramsWizardPage", MainMessages.ImportND1DiagramsWizardPage_title,
				MainMessages.ImportND1DiagramsWizardPage_description,
				MainMessages.ImportND1DiagramsWizardPage_emptySelectionErrorMessage, openDiagrams(inputPath));
		this.reportPath = reportPath;
	}

	/**
	 * Static so that it can run inside the super call, before the page's fields exist.
	 */
	private static ImportResult openDiagrams(Path inputPath) {
		try {
			return new ImportResult(inputPath, "diagrams");
		} catch (SQLException e) {
			new ErrorReporter(Activator.class)
					.logError(MessageFormat.format("Could not open the diagrams of {0}.", inputPath), e);
			// Returning null instead of throwing lets the wizard still be built.
			return null;
		}
	}

	@Override
	ChangeListener getListener() {
		return ImportFromND1Wizard.getNd1PageListenerOf((ImportFromND1Wizard) getWizard());
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		Color highlight = new Color(ImportFromND1Wizard.highlightColor);
		viewer.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Color getBackground(Object element) {
				// Runs a file-system check each time the table asks a row for its background. For
				// example, a diagram named a under reportPath /ws is highlighted when
				// /ws/Diagrams/a exists. Row text still comes from the default toString.
				return Files.exists(ImportOperation.getTarget(reportPath, ImportOperation.DIAGRAMS, element.toString()))
						? highlight : null;
			}
		});
	}

	@Override
	public void dispose() {
		super.dispose();
		// A null source has no connection to close. Close errors are logged so that disposal still
		// completes.
		if (source != null)
			try {
				source.close();
			} catch (SQLException e) {
				new ErrorReporter(Activator.class)
						.logError(MessageFormat.format("Could not close the diagrams of {0}.", source.getPath()), e);
			}
	}
}
