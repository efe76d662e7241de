/*
 * Command handler that refuses to run without a set workspace location. It then asks for a
 * workbook file and opens the import wizard on that file, with the workspace folder as the report
 * path. Cancelling the file dialog ends the command quietly.
 */
package app.ui;

import app.core.common.ui.Dialogs;
import app.core.main.wizard.ImportFromND1Wizard;

import java.nio.file.Paths;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/** File &gt; Import from ND1...: picks a workbook and imports its elements into the data folder. */
public class ImportFromND1Handler extends AbstractHandler {
    @Override
    public Object execute(ExecutionEvent event) {
        Location location = Platform.getInstanceLocation();
        // Without a set instance location there is no folder to import into, so an error box is
        // shown and nothing else runs.
        if (location == null || !location.isSet()) {
            Dialogs.showError(MainMessages.ImportFromND1Handler_workspaceNotAvailableMessage);
            return null;
        }
        Shell shell = HandlerUtil.getActiveShell(event);
        String workbook = new FileDialog(shell, SWT.OPEN).open();
        if (workbook != null) {
            // getFile turns the location URL into a plain file path string for Paths.get.
            new WizardDialog(shell, new ImportFromND1Wizard(Paths.get(workbook), Paths.get(location.getURL().getFile())))
                    .open();
        }
        // The handler has no result to return, so it always returns null.
        return null;
    }
}
