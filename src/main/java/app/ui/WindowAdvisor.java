/*
 * Sets up each workbench window. Before the window opens, it hides the platform's perspective bar,
 * keeps the cool bar, and adds two perspective listeners, EditorAreaHider and PerspectiveReporter,
 * both given the same Owner. After the window is created, it switches on rendering of the model
 * element "app.perspective.toolbar". That step has to wait until then, because the element only
 * finds its perspectives once the page exists.
 */
package app.ui;

import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/** Sets up the main window: the program's perspective toolbar instead of the platform's perspective bar. */
class WindowAdvisor extends WorkbenchWindowAdvisor {
    /**
     * The application object, passed on to both perspective listeners.
     */
    final Owner owner;

    WindowAdvisor(Owner owner, IWorkbenchWindowConfigurer configurer) {
        super(configurer);
        this.owner = owner;
    }

    @Override
    public void preWindowOpen() {
        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
        configurer.setShowPerspectiveBar(false);
        configurer.setShowCoolBar(true);
        configurer.getWindow().addPerspectiveListener(new EditorAreaHider(owner));
        configurer.getWindow().addPerspectiveListener(new PerspectiveReporter(owner));
    }

    @Override
    public void postWindowCreate() {
        // the toolbar is created once, now that the page has made the perspectives that it lists
        IWorkbenchWindow window = getWindowConfigurer().getWindow();
        // find searches only the model below this window's MWindow. The element must be there,
        // because a null result would make setToBeRendered throw.
        window.getService(EModelService.class).find("app.perspective.toolbar", window.getService(MWindow.class))
                .setToBeRendered(true);
    }
}
