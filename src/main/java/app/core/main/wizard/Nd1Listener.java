/*
 * Re-validates the templates page after its check boxes change, then refreshes the wizard buttons
 * so they see the new state.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;

/** Re-checks the user templates page when its check boxes change. */
class Nd1Listener implements ChangeListener {
	final ImportFromND1Wizard wizard;

	Nd1Listener(ImportFromND1Wizard wizard) {
		this.wizard = wizard;
	}

	@Override
	public void changed() {
		ImportFromND1Wizard.getLackPageOf(wizard).checkCompleteness();
		wizard.getContainer().updateButtons();
	}
}
