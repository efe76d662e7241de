/*
 * Answers accessibility name queries for the toolbar. It reads the toolbar's current items on each
 * request, so added or removed items are seen.
 */
package app.perspective.toolbar;

import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;

/** Names the toolbar's items for screen readers: each child id is the index of an item. */
class ToolbarAccessibleListener extends AccessibleAdapter {
	final PerspectiveToolbarPart part;

	ToolbarAccessibleListener(PerspectiveToolbarPart part) {
		this.part = part;
	}

	@Override
	public void getName(AccessibleEvent e) {
		RoundedToolItem[] items = PerspectiveToolbarPart.getToolbar(part).getItems();
		// Ids outside the item range, such as the id for the toolbar itself, leave the result
		// untouched so the default answer stands.
		if (e.childID >= 0 && e.childID < items.length) {
			RoundedToolItem item = items[e.childID];
			// The tooltip wins when set; otherwise the item's text is used.
			e.result = item.getTooltipText() != null ? item.getTooltipText() : item.getText();
		}
	}
}
