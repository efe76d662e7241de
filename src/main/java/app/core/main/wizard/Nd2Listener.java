/*
 * Re-validates the options page after any kind's check box changes, then refreshes the wizard
 * buttons so they see the new state.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;

/** Re-checks the options page when its check boxes change. */
class Nd2Listener implements ChangeListener {
	final ImportFromND1Wizard wizard;

	Nd2Listener(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
	}

	@Override
	public void changed() {
		ImportFromND1Wizard.getOptionsPageOf(wizard).checkCompleteness();
		wizard.getContainer().updateButtons();
	}
}
