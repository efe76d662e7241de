/*
 * Re-validates the tunings page, then asks the wizard container to refresh its buttons. This order
 * lets the buttons see the new completeness.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;

/** Re-checks the user tunings page when its check boxes change. */
class ConflictListener implements ChangeListener {
	final ImportFromND1Wizard wizard;

	ConflictListener(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
	}

	@Override
	public void changed() {
		ImportFromND1Wizard.getConflictPageOf(wizard).checkCompleteness();
		wizard.getContainer().updateButtons();
	}
}
