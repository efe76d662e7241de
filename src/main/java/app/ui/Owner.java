/*
 * Starts the program. It creates the SWT display and makes sure the platform has an instance
 * location. When none was given at launch, it asks the user for a folder through DataFolderDialog,
 * creates that folder and locks it. It then runs the workbench until it closes. The workbench
 * opens its first window in the Library perspective and gives every window a WindowAdvisor that
 * holds this object. The display is disposed on every way out of start. stop() may be called while
 * the workbench runs, and it closes the workbench on the display's thread.
 */
package app.ui;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/** The program's start: asks for the data folder when none is given, then runs the workbench. */
public class Owner implements IApplication {
    /**
     * The workbench opens the first window in the perspective with this id.
     */
    static final String LIBRARY_PERSPECTIVE_ID = "app.ui.perspective.library";

    @Override
    public Object start(IApplicationContext context) throws Exception {
        // Created first, so that DataFolderDialog and the error dialogs with a null parent already
        // have a display to open on. The finally block disposes it however start ends.
        Display display = PlatformUI.createDisplay();
        try {
            Location location = Platform.getInstanceLocation();
            // Only when the launch set no instance location (for example no -data argument) does
            // the user pick one. A cancelled dialog ends the program with EXIT_OK and never starts
            // the workbench.
            if (!location.isSet()) {
                DataFolderDialog dialog = new DataFolderDialog(null);
                if (dialog.open() != Window.OK) {
                    return IApplication.EXIT_OK;
                }
                // A relative path typed by the user is resolved against the working directory, so
                // the URL built below always names an absolute folder.
                Path folder = dialog.getPath().toAbsolutePath();
                try {
                    // createDirectories does nothing for a folder that already exists. It throws
                    // when the path cannot be made a folder, for example when a file already has
                    // that name. The user then gets an error naming the folder, and the program
                    // ends.
                    Files.createDirectories(folder);
                } catch (IOException e) {
                    MessageDialog.openError(null, MainMessages.Application_internalErrorTitle,
                            NLS.bind(MainMessages.Application_failedToCreateDataFolder, folder));
                    return IApplication.EXIT_OK;
                }
                // an unencoded file URL, as Equinox makes one of -data
                if (!location.set(new URL("file", null, folder + "/"), true)) {
                    MessageDialog.openError(null, MainMessages.Application_internalErrorTitle,
                            NLS.bind(MainMessages.Application_cannotLockWorkspaceMessage, folder));
                    return IApplication.EXIT_OK;
                }
            }
            // Blocks until the workbench closes and returns its exit code.
            int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
                @Override
                public String getInitialWindowPerspectiveId() {
                    return LIBRARY_PERSPECTIVE_ID;
                }

                @Override
                public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
                    // Owner.this is the application object, not the anonymous advisor, so the
                    // window's perspective listeners get the Owner.
                    return new WindowAdvisor(Owner.this, configurer);
                }
            });
            // Only a workbench restart turns into EXIT_RESTART. Any other code ends the program
            // normally.
            return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
        } finally {
            display.dispose();
        }
    }

    @Override
    public void stop() {
        // Nothing is done if the workbench is not running, for example while the data folder
        // dialog is still open or after the workbench has closed. Otherwise syncExec runs close on
        // the display's thread and waits for it, because stop may be called from another thread.
        if (PlatformUI.isWorkbenchRunning()) {
            Display display = PlatformUI.getWorkbench().getDisplay();
            display.syncExec(() -> PlatformUI.getWorkbench().close());
        }
    }
}
