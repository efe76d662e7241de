/*
 * Tests EditorAreaHider with dynamic proxies standing in for the workbench page and perspective
 * descriptor. Each test records which page methods the hider calls for each perspective id.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.Test;

class EditorAreaHiderTest {
    /** The page calls that the hider makes, answered by a page whose editor area is shown. */
    final List<String> calls = new ArrayList<>();
    /**
     * Each call is recorded as its method name followed by its first argument, for example
     * "setEditorAreaVisible false". isEditorAreaVisible answers true, and every other method
     * returns null.
     */
    final IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { IWorkbenchPage.class }, (proxy, method, args) -> {
                calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                return method.getName().equals("isEditorAreaVisible") ? Boolean.TRUE : null;
            });

    /**
     * Every method of this descriptor returns the id, so getId gives it.
     */
    static IPerspectiveDescriptor perspective(String id) {
        return (IPerspectiveDescriptor) Proxy.newProxyInstance(EditorAreaHiderTest.class.getClassLoader(),
                new Class<?>[] { IPerspectiveDescriptor.class }, (proxy, method, args) -> id);
    }

    @Test
    void hidesTheEditorAreaForAllButTheDiagramsPerspective() {
        EditorAreaHider hider = new EditorAreaHider(new Owner());
        // The diagrams perspective makes no page call at all.
        hider.perspectiveActivated(page, perspective("app.ui.perspective.diagrams"));
        assertEquals(List.of(), calls);
        hider.perspectiveActivated(page, perspective("app.ui.perspective.library"));
        // For the library perspective, the hider first asks whether the editor area is visible and
        // then hides it.
        assertEquals(List.of("isEditorAreaVisible", "setEditorAreaVisible false"), calls);
    }
}
