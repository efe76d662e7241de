/*
 * Plug-in activator that keeps the framework-created instance in a static field from construction
 * until stop, so static helpers can reach the bundle for its symbolic name and plug-in images; it
 * also holds a static argument array behind a setter and getter.
 */
package app.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** The activator class controls the plug-in life cycle */
public class Activator extends AbstractUIPlugin {
    private static Activator instance;
    private static String[] pluginArgs;

    public Activator() {
        instance = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getInstance returns null from here on and getPluginId,
        // which dereferences it, must not be called after stop.
        instance = null;
        super.stop(context);
    }

    public static Activator getInstance() {
        return instance;
    }

    /** @return an image descriptor for the image file at the given plug-in relative path. */
    public static ImageDescriptor loadImageDescriptor(String path) {
        return imageDescriptorFromPlugin(getPluginId(), path);
    }

    public static String getPluginId() {
        return getInstance().getBundle().getSymbolicName();
    }

    public static void setPluginArgs(String[] pluginArgs) {
        Activator.pluginArgs = pluginArgs;
    }

    public static String[] getPluginArgs() {
        return pluginArgs;
    }

    static {
        if (getPluginArgs() != null)
            setPluginArgs(new String[4]);
    }
}
