/*
 * Holds colour constants as plain RGB values, which, unlike SWT Color objects, need no disposal.
 */
package app.core.common;

import org.eclipse.swt.graphics.RGB;

public final class ColorConstants {
	/** Background of elements that need the user's attention. */
	public static final RGB HIGHLIGHT = new RGB(255, 230, 160);

	private ColorConstants() {}
}
