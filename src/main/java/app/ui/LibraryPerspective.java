/*
 * Library perspective factory whose initial layout is left exactly as the workbench hands it over.
 */
package app.ui;

import app.core.common.PerspectiveFactory;

import org.eclipse.ui.IPageLayout;

/** The Library perspective. */
public class LibraryPerspective extends PerspectiveFactory {
    @Override
    public void createInitialLayout(IPageLayout layout) {
    }
}
