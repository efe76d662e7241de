/*
 * Shows an error box from any thread. syncExec runs it on the UI thread and blocks the caller
 * until the user closes it. The title comes from JFace's error resource key.
 */
package app.core.common.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Display;

public final class Dialogs {
	private Dialogs() {}

	public static void showError(String message) {
		Display display = Display.getDefault();
		display.syncExec(() -> MessageDialog.openError(display.getActiveShell(), JFaceResources.getString("error"), message));
	}
}
