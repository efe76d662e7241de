/*
 * Diagrams perspective that adds no views or editors to the initial page layout and keeps the
 * inherited toolbar images.
 */
package app.ui;

import app.core.common.PerspectiveFactory;

import org.eclipse.ui.IPageLayout;

/** The Diagrams perspective. */
public class DiagramsPerspective extends PerspectiveFactory {
    @Override
    public void createInitialLayout(IPageLayout layout) {
    }
}
