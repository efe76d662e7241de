/*
 * Lists the rows of the tunings library for selection. Its check-box changes go to the wizard's
 * conflict listener, which re-checks this page.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.nd2.data.library.Nd2Library;
import app.ui.MainMessages;

/** The user tunings of the workbook. */
class ConflictImportPage extends ElementsImportPage {
	/**
	 * The library may be null; the base page then shows an empty list and stays incomplete.
	 */
	ConflictImportPage(Nd2Library tunings) {
		super("ImportND1UserTuningsWizardPage", MainMessages.ImportND1UserTuningsWizardPage_title,
				MainMessages.ImportND1UserTuningsWizardPage_description,
				MainMessages.ImportND1UserTuningsWizardPage_emptySelectionErrorMessage, tunings);
	}

	@Override
	ChangeListener getListener() {
		return ImportFromND1Wizard.getConflictListenerOf((ImportFromND1Wizard) getWizard());
	}
}
