/*
 * Replacement for Nebula Opal's RoundedToolbar, which Maven Central does not serve: a small working
 * widget with only the members that this program calls.
 */
package org.eclipse.nebula.widgets.opal.roundedtoolbar;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

/** A row of items in a rounded box; a click selects an item and fires its selection listeners. */
public class RoundedToolbar extends Canvas {
	static final int PADDING = 5;

	final List<RoundedToolItem> items = new ArrayList<>();
	private int cornerRadius;

	public RoundedToolbar(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addListener(SWT.Dispose, e -> new ArrayList<>(items).forEach(Widget::dispose));
		addListener(SWT.Paint, this::paint);
		addListener(SWT.MouseUp, this::click);
		addListener(SWT.MouseMove, e -> {
			RoundedToolItem item = getItem(new Point(e.x, e.y));
			setToolTipText(item == null ? null : item.getTooltipText());
		});
	}

	public void setCornerRadius(int cornerRadius) {
		checkWidget();
		this.cornerRadius = cornerRadius;
		redraw();
	}

	public RoundedToolItem[] getItems() {
		checkWidget();
		return items.toArray(new RoundedToolItem[0]);
	}

	/** @return the item at the point, in this widget's coordinates, or null (items are placed when painted) */
	public RoundedToolItem getItem(Point point) {
		checkWidget();
		return items.stream().filter(item -> item.bounds.contains(point)).findFirst().orElse(null);
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		checkWidget();
		GC gc = new GC(this);
		Point size = layoutItems(gc);
		gc.dispose();
		return new Point(wHint == SWT.DEFAULT ? size.x : wHint, hHint == SWT.DEFAULT ? size.y : hHint);
	}

	/* places the items side by side and returns the size that they take */
	private Point layoutItems(GC gc) {
		int x = 0;
		int height = 2 * PADDING;
		for (RoundedToolItem item : items) {
			Point size = item.computeSize(gc);
			item.bounds = new Rectangle(x, 0, size.x, size.y);
			x += size.x;
			height = Math.max(height, size.y);
		}
		for (RoundedToolItem item : items)
			item.bounds.height = height;
		return new Point(Math.max(x, 2 * PADDING), height);
	}

	private void paint(Event e) {
		GC gc = e.gc;
		gc.setAntialias(SWT.ON);
		layoutItems(gc);
		for (RoundedToolItem item : items) {
			Rectangle bounds = item.bounds;
			if (item.getSelection()) {
				gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION));
				gc.fillRoundRectangle(bounds.x, bounds.y, bounds.width, bounds.height, cornerRadius, cornerRadius);
			}
			Image image = item.getImage();
			if (!item.getEnabled() && item.getDisabledImage() != null)
				image = item.getDisabledImage();
			else if (item.getSelection() && item.getSelectionImage() != null)
				image = item.getSelectionImage();
			int x = bounds.x + PADDING;
			if (image != null) {
				Rectangle size = image.getBounds();
				gc.drawImage(image, x, bounds.y + (bounds.height - size.height) / 2);
				x += size.width + PADDING;
			}
			if (!item.getText().isEmpty()) {
				if (!item.getEnabled())
					gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_DISABLED_FOREGROUND));
				else if (item.getSelection() && item.getTextColorSelected() != null)
					gc.setForeground(item.getTextColorSelected());
				else
					gc.setForeground(getForeground());
				gc.drawText(item.getText(), x, bounds.y + (bounds.height - gc.textExtent(item.getText()).y) / 2, true);
			}
		}
		Rectangle area = getClientArea();
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawRoundRectangle(0, 0, area.width - 1, area.height - 1, cornerRadius, cornerRadius);
	}

	private void click(Event e) {
		RoundedToolItem item = getItem(new Point(e.x, e.y));
		if (e.button != 1 || item == null || !item.getEnabled())
			return;
		if ((item.getStyle() & SWT.RADIO) != 0)
			items.forEach(other -> other.setSelection(other == item));
		else if ((item.getStyle() & SWT.CHECK) != 0)
			item.setSelection(!item.getSelection());
		Event selection = new Event();
		selection.item = item;
		item.notifyListeners(SWT.Selection, selection);
	}
}
