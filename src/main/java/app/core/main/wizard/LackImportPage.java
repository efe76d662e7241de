/*
 * Lists the rows of the templates library for selection. Its check-box changes go to the wizard's
 * Nd1 listener, which re-checks this page and refreshes the buttons.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.nd1.data.library.Nd1Library;
import app.ui.MainMessages;

/** The user templates of the workbook. */
class LackImportPage extends ElementsImportPage {
	LackImportPage(Nd1Library templates) {
		super("ImportND1UserTemplatesWizardPage", MainMessages.ImportND1UserTemplatesWizardPage_title,
				MainMessages.ImportND1UserTemplatesWizardPage_description,
				MainMessages.ImportND1UserTemplatesWizardPage_emptySelectionErrorMessage, templates);
	}

	@Override
	ChangeListener getListener() {
		return ImportFromND1Wizard.getNd1ListenerOf((ImportFromND1Wizard) getWizard());
	}
}
