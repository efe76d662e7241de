/*
 * Re-validates the scales page after its check boxes change, then refreshes the wizard buttons so
 * they see the new state.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;

/** Re-checks the user scales page when its check boxes change. */
class Nd2PageListener implements ChangeListener {
	final ImportFromND1Wizard wizard;

	Nd2PageListener(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
	}

	@Override
	public void changed() {
		ImportFromND1Wizard.getNd2PageOf(wizard).checkCompleteness();
		wizard.getContainer().updateButtons();
	}
}
