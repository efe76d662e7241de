/*
 * Hides the editor area of a workbench page whenever a perspective is opened or activated whose id
 * differs from one fixed id, which the static initializer decodes once at class load; both
 * callbacks route to the same private check.
 */
package app.ui;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PerspectiveAdapter;

/**
 * Adapter that hides the editor area whenever a perspective other than the target one
 * is opened or activated.
 */
class EditorAreaHider extends PerspectiveAdapter {
    private static final String targetPerspectiveId;

    final Owner owner;

    EditorAreaHider(Owner owner) {
        super();
        this.owner = owner;
    }

    public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
        hideEditorArea(page, perspective);
    }

    public void perspectiveOpened(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
        hideEditorArea(page, perspective);
    }

    private void hideEditorArea(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
        // Needs a non-null perspective with a non-null id; for the fixed id nothing is done, so an
        // editor area that is visible stays visible.
        if (!perspective.getId().equals(targetPerspectiveId)) {
            // Tested first so setEditorAreaVisible is only called when the area is showing.
            if (page.isEditorAreaVisible()) {
                page.setEditorAreaVisible(false);
            }
        }
    }

    static {
        // Decodes the stored string: each char is XORed with 4 and a key cycling over 7 values.
        char[] chars = " lQ683 1ySk=?m5uW}c>g {Sy )".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 28;
                    break;
                case 4:
                    key = 73;
                    break;
                case 5:
                    key = 94;
                    break;
                default:
                    key = 10;
                    break;
            }
            // The mask is 4 XOR the key, so index 0 uses 4^69 = 65, and index 7 again uses key 69
            // because index % 7 is 0.
            chars[index] = (char) (chars[index] ^ (4 ^ key));
            index++;
        } while (index < chars.length);
        targetPerspectiveId = new String(chars).intern();
    }
}
