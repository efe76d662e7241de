package app.ui;

import app.core.common.ErrorReporter;

import java.util.Optional;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PerspectiveAdapter;

class PerspectiveReporter extends PerspectiveAdapter {
    private static final String reportPrefix;

    final Owner owner;

    PerspectiveReporter(Owner owner) {
        super();
        this.owner = owner;
    }

    public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
        new ErrorReporter(Activator.class).log(IStatus.INFO,
                reportPrefix + Optional.ofNullable(perspective)
                        .map(IPerspectiveDescriptor::getId).orElse(""));
    }

    static {
        // Decodes the stored string: each char is XORed with 87 and a key cycling over 7 values.
        char[] chars = "i\u0000\u0012\u0012\u0012xgM\u000c\u0016\u0004B|gM\u000c\u0016\u0000\u0016x`\u0003E".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 54;
                    break;
                case 4:
                    key = 53;
                    break;
                case 5:
                    key = 74;
                    break;
                default:
                    key = 83;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (87 ^ key));
            index++;
        } while (index < chars.length);
        reportPrefix = new String(chars).intern();
    }
}
