/*
 * Asks for a data folder path, typed or browsed, and keeps the OK button in step with the severity
 * of the title-area message. The accepted text becomes a Path only when OK is pressed. Typing
 * reaches DataFolderTextListener, and browsing writes into the same text field, so both routes
 * pass through that listener. On macOS a small popup about protected-folder access is built with
 * the dialog and shown before the folder chooser opens.
 */
package app.ui;

import app.core.common.PlatformFlags;
import app.diagramlibrary.io.DataFolderValidator;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** Asks for the data folder; OK is enabled only while the typed folder shows no error. */
class DataFolderDialog extends TitleAreaDialog {
    /**
     * One validator is kept for the dialog's lifetime.
     */
    private final DataFolderValidator validator = new DataFolderValidator();
    private Text pathText;
    private Shell popupShell;
    /**
     * Stays null unless OK was pressed.
     */
    private Path path;

    DataFolderDialog(Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(MainMessages.PickDataFolderDialog_dialogText);
    }

    @Override
    protected Control createContents(Composite parent) {
        Control contents = super.createContents(parent);
        setTitle(MainMessages.PickDataFolderDialog_dialogTitle);
        // This message goes through the override below, which enables OK for a non-error message,
        // so the disabling after it must stay last.
        setMessage(MainMessages.PickDataFolderDialog_dialogMessage);
        // OK waits for a folder to be typed or browsed
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        return contents;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        Composite composite = new Composite(area, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Three columns: the label, the stretching text field and the Browse button.
        composite.setLayout(new GridLayout(3, false));
        new Label(composite, SWT.NONE).setText(MainMessages.PickDataFolderDialog_folderLabelText);
        pathText = new Text(composite, SWT.BORDER);
        pathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // The listener reacts to every text change, including text set by browse.
        pathText.addModifyListener(new DataFolderTextListener(this));
        Button browse = new Button(composite, SWT.PUSH);
        browse.setText(MainMessages.PickDataFolderDialog_browseButtonText);
        browse.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> browse()));
        if (PlatformFlags.IS_MAC) {
            // tells that macOS is about to ask for access to a protected folder
            popupShell = new Shell(getShell(), SWT.TOOL | SWT.ON_TOP);
            popupShell.setLayout(new FillLayout());
            new Label(popupShell, SWT.WRAP)
                    .setText(MainMessages.PickDataFolderDialog_macOsAboutToRequestAccessToProtectedFoldersMessage);
            // pack sizes the popup to its wrapped label; the popup stays hidden until browse shows
            // it.
            popupShell.pack();
        }
        return area;
    }

    private void browse() {
        if (popupShell != null) {
            popupShell.setVisible(true);
        }
        DirectoryDialog dialog = new DirectoryDialog(getShell());
        dialog.setText(MainMessages.PickDataFolderDialog_directoryDialogText);
        dialog.setMessage(MainMessages.PickDataFolderDialog_directoryDialogMessage);
        // Opens the chooser at the folder currently typed.
        dialog.setFilterPath(pathText.getText());
        String folder = dialog.open();
        // null means the chooser was cancelled, so the field is kept.
        if (folder != null) {
            pathText.setText(folder);
        }
    }

    @Override
    public void setMessage(String newMessage, int newType) {
        super.setMessage(newMessage, newType);
        Button ok = getButton(IDialogConstants.OK_ID);
        if (ok != null) {
            // IMessageProvider orders NONE, INFORMATION, WARNING and ERROR upward, so only an
            // error disables OK and warnings still allow it. The button is null while the dialog
            // area is built, before the button bar exists.
            ok.setEnabled(newType < IMessageProvider.ERROR);
        }
    }

    @Override
    protected void okPressed() {
        // Trims spaces around the text. This must happen before super.okPressed closes the dialog
        // and disposes pathText.
        path = Paths.get(pathText.getText().trim());
        super.okPressed();
    }

    /** @return the accepted folder, or null */
    Path getPath() {
        return path;
    }

    /**
     * Package-level static accessors to the dialog's private state.
     */
    static Text getPathText(DataFolderDialog dialog) {
        return dialog.pathText;
    }

    static Shell getPopupShell(DataFolderDialog dialog) {
        return dialog.popupShell;
    }

    static DataFolderValidator getValidator(DataFolderDialog dialog) {
        return dialog.validator;
    }
}
