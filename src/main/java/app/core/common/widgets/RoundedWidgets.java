/*
 * Static factories for the rounded toolbar widgets of the Nebula Opal library, so that callers
 * create a toolbar and its items in one place with the style bits they pass.
 */
package app.core.common.widgets;

import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.widgets.Composite;

public final class RoundedWidgets {
	private RoundedWidgets() {}

	public static RoundedToolbar createToolbar(Composite parent, int style) {
		return new RoundedToolbar(parent, style);
	}

	public static RoundedToolItem createItem(RoundedToolbar toolbar, int style) {
		return new RoundedToolItem(toolbar, style);
	}
}
