/*
 * First wizard page: one check box per kind of element. A box is enabled and checked only when the
 * wizard set that kind's availability to YES before the control was built. The is...Enabled
 * methods combine availability with the box state. They decide both this page's completeness and
 * which kinds ImportOperation imports. Every box change goes through the wizard's Nd2 listener
 * back to checkCompleteness here, then to the wizard buttons.
 */
package app.core.main.wizard;

import app.ui.MainMessages;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** One check box per kind of element: the kinds to import. */
class ImportOptionsPage extends WizardPage {
	/* by kind: diagrams, user scales, user templates, user tunings */
	private final PageAvailability[] availabilities = new PageAvailability[4];
	/**
	 * Stays null until createControl, which isEnabled relies on.
	 */
	private final Button[] buttons = new Button[4];

	ImportOptionsPage() {
		super("ImportND1ResourcesWizardPage", MainMessages.ImportND1ResourcesWizardPage_title, null);
		setDescription(MainMessages.ImportND1ResourcesWizardPage_description);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		String[] texts = { MainMessages.ImportND1ResourcesWizardPage_importDiagramsButtonText,
				MainMessages.ImportND1ResourcesWizardPage_importScalesButtonText,
				MainMessages.ImportND1ResourcesWizardPage_importTemplatesButtonText,
				MainMessages.ImportND1ResourcesWizardPage_importTuningsButtonText };
		String[] lacks = { MainMessages.ImportND1ResourcesWizardPage_noUserDiagramsAvailableMessage,
				MainMessages.ImportND1ResourcesWizardPage_noUserScalesAvailableMessage,
				MainMessages.ImportND1ResourcesWizardPage_noUserTemplatesAvailableMessage,
				MainMessages.ImportND1ResourcesWizardPage_noUserTuningsAvailableMessage };
		// Each kind fills one row of the two-column grid: its check box, then a label that tells
		// why it is unavailable.
		for (int kind = 0; kind < buttons.length; kind++) {
			// An availability that was never set stays null, so that kind counts as unavailable.
			boolean available = availabilities[kind] == PageAvailability.YES;
			buttons[kind] = new Button(composite, SWT.CHECK);
			buttons[kind].setText(texts[kind]);
			buttons[kind].setSelection(available);
			buttons[kind].setEnabled(available);
			buttons[kind].addSelectionListener(SelectionListener.widgetSelectedAdapter(
					event -> ImportFromND1Wizard.getNd2ListenerOf((ImportFromND1Wizard) getWizard()).changed()));
			Label reason = new Label(composite, SWT.NONE);
			GridDataFactory.swtDefaults().indent(12, 0).applyTo(reason);
			// A missing library gives one shared message for every kind. Any other cause, null
			// included, gives that kind's own message.
			if (!available)
				reason.setText(availabilities[kind] == PageAvailability.NO_LIBRARY_NOT_AVAILABE
						? MainMessages.ImportND1ResourcesWizardPage_dbNotAvailableMessage : lacks[kind]);
		}
		setControl(composite);
		// Validates at once because setSelection fires no selection event.
		checkCompleteness();
	}

	/** The page is complete while one kind is checked. */
	void checkCompleteness() {
		// For example, when only scales are available and that box is unchecked, all four are
		// false, so the page shows the error and blocks Next.
		boolean complete = isNd1PageEnabled() || isNd2PageEnabled() || isLackPageEnabled() || isConflictPageEnabled();
		setErrorMessage(complete ? null : MainMessages.ImportND1ResourcesWizardPage_selectResourcesErrorMessage);
		setPageComplete(complete);
	}

	/* a kind is imported when it is available and checked (available kinds start checked) */
	private boolean isEnabled(int kind) {
		// Before createControl the buttons are null, so availability alone decides, which matches
		// the checked start state.
		return availabilities[kind] == PageAvailability.YES && (buttons[kind] == null || buttons[kind].getSelection());
	}

	boolean isNd1PageEnabled() {
		return isEnabled(0);
	}

	boolean isNd2PageEnabled() {
		return isEnabled(1);
	}

	boolean isLackPageEnabled() {
		return isEnabled(2);
	}

	boolean isConflictPageEnabled() {
		return isEnabled(3);
	}

	/**
	 * The setters must run before createControl. Later calls change isEnabled but not the boxes
	 * already built.
	 */
	void setNd1PageAvailability(PageAvailability availability) {
		availabilities[0] = availability;
	}

	void setNd2PageAvailability(PageAvailability availability) {
		availabilities[1] = availability;
	}

	void setLackPageAvailability(PageAvailability availability) {
		availabilities[2] = availability;
	}

	void setConflictPageAvailability(PageAvailability availability) {
		availabilities[3] = availability;
	}
}
