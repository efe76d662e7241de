/*
 * Tests DataFolderDialog's path check by typing paths into its text field and reading back the
 * message and whether OK is enabled. It covers a missing folder, a file, the root, a folder with
 * too many entries and a path with surrounding spaces, then presses OK and checks the returned
 * path.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.diagramlibrary.DiagramLibraryMessages;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataFolderDialogTest {
    @TempDir
    Path folder;

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh shell and dialog.
     */
    DataFolderDialog dialog = new DataFolderDialog(new Shell(Display.getDefault()));

    /** Types the path and returns the message shown, and whether OK is enabled. */
    String type(Object path) {
        // Setting the text of an SWT Text sends a Modify event, so the dialog checks the path
        // again before its message is read. A result looks like "<message> OK" when OK is enabled,
        // and like "<message>" alone otherwise.
        DataFolderDialog.getPathText(dialog).setText(path.toString());
        return dialog.getMessage() + (dialog.getShell().getDefaultButton().isEnabled() ? " OK" : "");
    }

    @Test
    void showsOneMessagePerTypedPathAndAcceptsOnlyAFolder() throws Exception {
        dialog.setBlockOnOpen(false);
        dialog.open();
        Button ok = dialog.getShell().getDefaultButton();
        // OK stays disabled while the field is empty.
        assertFalse(ok.isEnabled());

        // A folder that does not exist yet is still accepted. Owner.start creates it with
        // createDirectories.
        assertEquals(MainMessages.PickDataFolderDialog_pathDoesNotExistErrorMessage + " OK", type(folder.resolve("new")));
        assertEquals(MainMessages.PickDataFolderDialog_pathIsNotFolderErrorMessage,
                type(Files.writeString(folder.resolve("file"), "")));
        // The root gets its own message but is still accepted.
        assertEquals(DiagramLibraryMessages.DataFoldersMessageDialog_invalidDataFolderDriveRootMessage + " OK", type("/"));
        Path crowded = Files.createDirectories(folder.resolve("crowded"));
        // Makes 1001 entries (entry0 to entry1000), which the dialog rejects. With entry0 deleted,
        // the 1000 entries left pass, so only more than 1000 entries count as invalid.
        for (int i = 0; i <= 1000; i++) {
            Files.createFile(crowded.resolve("entry" + i));
        }
        assertEquals(MainMessages.PickDataFolderDialog_invalidDataFolderErrorMessage, type(crowded));
        Files.delete(crowded.resolve("entry0"));
        // Surrounding spaces are trimmed, as the getPath check below confirms.
        assertEquals(MainMessages.PickDataFolderDialog_dialogMessage + " OK", type(" " + crowded + " "));

        // A Selection event on the default button acts as a click. The dialog closes with OK and
        // disposes its shell, so getShell then returns null.
        ok.notifyListeners(SWT.Selection, null);
        assertEquals(Window.OK, dialog.getReturnCode());
        assertEquals(crowded, dialog.getPath());
        assertTrue(dialog.getShell() == null);
    }
}
