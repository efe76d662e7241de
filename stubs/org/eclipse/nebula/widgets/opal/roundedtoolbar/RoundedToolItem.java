/*
 * Replacement for Nebula Opal's RoundedToolItem, which Maven Central does not serve: a small working
 * item with only the members that this program calls.
 */
package org.eclipse.nebula.widgets.opal.roundedtoolbar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TypedListener;

/** An item of a {@link RoundedToolbar}: an image, a text or both, with a selection state (SWT.RADIO, SWT.CHECK). */
public class RoundedToolItem extends Item {
	final RoundedToolbar parent;
	/* set by the parent when it lays its items out */
	Rectangle bounds = new Rectangle(0, 0, 0, 0);
	private boolean selection;
	private boolean enabled = true;
	private Image selectionImage;
	private Image disabledImage;
	private Color textColorSelected;
	private String tooltipText;

	public RoundedToolItem(RoundedToolbar parent, int style) {
		super(parent, style);
		this.parent = parent;
		parent.items.add(this);
		addListener(SWT.Dispose, e -> parent.items.remove(this));
	}

	@Override
	protected void checkSubclass() {
		// this replacement lives outside SWT's packages
	}

	public void addSelectionListener(SelectionListener listener) {
		addListener(SWT.Selection, new TypedListener(listener));
	}

	public Rectangle getBounds() {
		checkWidget();
		return new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	Point computeSize(GC gc) {
		int width = RoundedToolbar.PADDING;
		int height = 0;
		if (getImage() != null) {
			Rectangle size = getImage().getBounds();
			width += size.width + RoundedToolbar.PADDING;
			height = size.height;
		}
		if (!getText().isEmpty()) {
			Point size = gc.textExtent(getText());
			width += size.x + RoundedToolbar.PADDING;
			height = Math.max(height, size.y);
		}
		return new Point(width, height + 2 * RoundedToolbar.PADDING);
	}

	@Override
	public void setImage(Image image) {
		super.setImage(image);
		parent.redraw();
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		parent.redraw();
	}

	public boolean getSelection() {
		checkWidget();
		return selection;
	}

	public void setSelection(boolean selection) {
		checkWidget();
		this.selection = selection;
		parent.redraw();
	}

	public boolean getEnabled() {
		checkWidget();
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		checkWidget();
		this.enabled = enabled;
		parent.redraw();
	}

	public Image getSelectionImage() {
		checkWidget();
		return selectionImage;
	}

	public void setSelectionImage(Image selectionImage) {
		checkWidget();
		this.selectionImage = selectionImage;
		parent.redraw();
	}

	public Image getDisabledImage() {
		checkWidget();
		return disabledImage;
	}

	public void setDisabledImage(Image disabledImage) {
		checkWidget();
		this.disabledImage = disabledImage;
		parent.redraw();
	}

	public Color getTextColorSelected() {
		checkWidget();
		return textColorSelected;
	}

	public void setTextColorSelected(Color textColorSelected) {
		checkWidget();
		this.textColorSelected = textColorSelected;
		parent.redraw();
	}

	public String getTooltipText() {
		checkWidget();
		return tooltipText;
	}

	public void setTooltipText(String tooltipText) {
		checkWidget();
		this.tooltipText = tooltipText;
	}
}
