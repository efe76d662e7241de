/*
 * Thin static wrapper that opens a modal information box; ImportOperation uses it to report a
 * finished import.
 */
package app.core.common.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public final class InfoDialogs {
	private InfoDialogs() {}

	public static void openInformation(Shell parent, String title, String message) {
		MessageDialog.openInformation(parent, title, message);
	}
}
