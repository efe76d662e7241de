/*
 * Checks the data folder path typed into a DataFolderDialog on every text change and reports the
 * result in the dialog's message area. The text is trimmed and parsed into a path. An existing
 * path goes through the dialog's validator, then a writability check, then a directory check. The
 * first check that fails sets its message and stops, and only a path that passes all three
 * restores the dialog's default message.
 */
package app.ui;

import app.common.CommonMessages;
import app.diagramlibrary.DiagramLibraryMessages;

import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class DataFolderTextListener implements ModifyListener {
    /**
     * Supplies the text field, popup shell and validator through DataFolderDialog's static
     * accessors, and receives every message.
     */
    final DataFolderDialog dialog;

    DataFolderTextListener(DataFolderDialog dialog) {
        this.dialog = dialog;
    }

    public void modifyText(ModifyEvent modifyEvent) {
        // Surrounding whitespace is ignored. Malformed text is not a folder.
        Path path;
        try {
            path = Paths.get(DataFolderDialog.getPathText(this.dialog).getText().trim());
        } catch (InvalidPathException e) {
            this.dialog.setMessage(MainMessages.PickDataFolderDialog_pathIsNotFolderErrorMessage, IMessageProvider.ERROR);
            return;
        }

        if (Files.exists(path)) {
            // The popup shell is hidden whenever the path exists, before any check runs, so it
            // stays hidden even if a later check fails.
            if (DataFolderDialog.getPopupShell(this.dialog) != null) {
                DataFolderDialog.getPopupShell(this.dialog).setVisible(false);
            }

            // Each INVALID result sets its message and returns, so the writability and directory
            // checks run only for VALID or for a result that reaches the default branch.
            switch (DataFolderDialog.getValidator(this.dialog).validate(path)) {
                case VALID:
                    break;
                case INVALID_DRIVE_ROOT:
                    this.dialog.setMessage(
                            DiagramLibraryMessages.DataFoldersMessageDialog_invalidDataFolderDriveRootMessage);
                    return;
                case INVALID_TOO_MANY_FILES_FOLDERS:
                    this.dialog.setMessage(MainMessages.PickDataFolderDialog_invalidDataFolderErrorMessage, IMessageProvider.ERROR);
                    return;
                case INVALID_PROTECTED_LOCATION_ON_MAC:
                    this.dialog.setMessage(
                            MainMessages.PickDataFolderDialog_invalidDataFolderProtectedLocationMessage + ' ' + CommonMessages.SharedMessage_HowToResolveInvalidDataFolderProtectedLocationMessage, IMessageProvider.WARNING);
                    return;
                case INVALID_IS_BACKUP_FOLDER:
                    this.dialog.setMessage(MainMessages.PickDataFolderDialog_equalsBackupFolderErrorMessage, IMessageProvider.ERROR);
                    return;
                case INVALID_UNKNOWN:
                    this.dialog.setMessage(
                            DiagramLibraryMessages.DataFoldersMessageDialog_invalidDataFolderUnknownErrorMessage);
                    return;
                default:
                    break;
            }

            // Writability is tested before type, so a writable regular file passes here and is
            // rejected below as not a folder.
            if (!app.diagramlibrary.io.FileUtils.isWritable(path)) {
                this.dialog.setMessage(MainMessages.PickDataFolderDialog_pathIsNotWritableErrorMessage, IMessageProvider.ERROR);
                return;
            }

            if (!Files.isDirectory(path)) {
                this.dialog.setMessage(MainMessages.PickDataFolderDialog_pathIsNotFolderErrorMessage, IMessageProvider.ERROR);
                return;
            }

            this.dialog.setMessage(MainMessages.PickDataFolderDialog_dialogMessage);
        } else if (Files.notExists(path)) {
            this.dialog.setMessage(MainMessages.PickDataFolderDialog_pathDoesNotExistErrorMessage, IMessageProvider.WARNING);
        } else {
            // Existence could not be determined, e.g. for lack of access rights
            this.dialog.setMessage(MainMessages.PickDataFolderDialog_pathIsNotWritableErrorMessage, IMessageProvider.ERROR);
        }
    }
}
