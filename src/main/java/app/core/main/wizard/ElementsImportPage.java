/*
 * Base wizard page that fills a check table from an ImportResult's element names and keeps the
 * page's completeness in step with the check boxes. Each check change goes to the subclass's
 * listener. That listener calls checkCompleteness on the right page and refreshes the wizard
 * buttons. ImportOperation later reads getCheckedElements.
 */
package app.core.main.wizard;

import app.core.common.ChangeListener;
import app.core.importing.data.result.ImportResult;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** A page listing the elements of one kind in a check table, all checked at first. */
abstract class ElementsImportPage extends WizardPage {
	final ImportResult source;
	private final String emptySelectionErrorMessage;
	CheckboxTableViewer viewer;

	ElementsImportPage(String name, String title, String description, String emptySelectionErrorMessage,
			ImportResult source) {
		super(name, title, null);
		setDescription(description);
		this.emptySelectionErrorMessage = emptySelectionErrorMessage;
		this.source = source;
	}

	/** The listener that this page tells of every change of its check boxes. */
	abstract ChangeListener getListener();

	@Override
	public void createControl(Composite parent) {
		viewer = CheckboxTableViewer.newCheckList(parent, SWT.BORDER);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// A null source, such as a workbook that failed to open, gives an empty table, so the page
		// starts incomplete and shows its error message.
		viewer.setInput(source == null ? Collections.emptyList() : source.getElementsToImport());
		viewer.setAllChecked(true);
		// The listener is looked up through the wizard at each event rather than stored when the
		// control is built.
		viewer.addCheckStateListener(event -> getListener().changed());
		setControl(viewer.getControl());
		// Validates once here because setAllChecked fires no check events.
		checkCompleteness();
	}

	/** The page is complete while one element is checked. */
	void checkCompleteness() {
		boolean complete = viewer.getCheckedElements().length > 0;
		setErrorMessage(complete ? null : emptySelectionErrorMessage);
		setPageComplete(complete);
	}

	List<String> getCheckedElements() {
		// The cast holds because the input is the source's list of Strings.
		return Stream.of(viewer.getCheckedElements()).map(String.class::cast).collect(Collectors.toList());
	}
}
