/*
 * Lists the rows of the scales ImportResult for selection. Its check-box changes go to the
 * wizard's Nd2 page listener, which re-checks this page.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.importing.data.result.ImportResult;
import app.ui.MainMessages;

/** The user scales of the workbook. */
class Nd2ImportPage extends ElementsImportPage {
	Nd2ImportPage(ImportResult scales) {
		super("ImportND1UserScalesWizardPage", MainMessages.ImportND1UserScalesWizardPage_title,
				MainMessages.ImportND1UserScalesWizardPage_description,
				MainMessages.ImportND1UserScalesWizardPage_emptySelectionErrorMessage, scales);
	}

	@Override
	ChangeListener getListener() {
		return ImportFromND1Wizard.getNd2PageListenerOf((ImportFromND1Wizard) getWizard());
	}
}
