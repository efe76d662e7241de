/*
 * Re-validates the diagrams page after its check boxes change, then refreshes the wizard buttons
 * so they see the new state.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;

/** Re-checks the diagrams page when its check boxes change. */
class Nd1PageListener implements ChangeListener {
	final ImportFromND1Wizard wizard;

	Nd1PageListener(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
	}

	@Override
	public void changed() {
		ImportFromND1Wizard.getNd1PageOf(wizard).checkCompleteness();
		wizard.getContainer().updateButtons();
	}
}
