/*
 * Disposes a context menu after the menu reports that it has been hidden.
 */
package app.perspective.toolbar;

import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.widgets.Menu;

/** Disposes the toolbar's context menu once hidden, after the chosen item's selection has run. */
class ToolMenuListener extends MenuAdapter {
	final PerspectiveToolbarPart part;
	final Menu menu;

	ToolMenuListener(PerspectiveToolbarPart part, Menu menu) {
		this.part = part;
		this.menu = menu;
	}

	@Override
	public void menuHidden(MenuEvent e) {
		// Deferring with asyncExec lets the menu's pending item selection run first. The
		// isDisposed test covers a menu already disposed by then.
		menu.getDisplay().asyncExec(() -> {
			if (!menu.isDisposed())
				menu.dispose();
		});
	}
}
