/*
 * Base class for the program's perspectives: it adds two image getters to the platform's
 * perspective factory and leaves createInitialLayout to subclasses. Each call passes a fixed icon
 * path to Activator.loadImageDescriptor.
 */
package app.core.common;

import app.ui.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPerspectiveFactory;

/** A perspective of the program, with the images that its toolbar item shows when selected or disabled. */
public abstract class PerspectiveFactory implements IPerspectiveFactory {
	public ImageDescriptor getSelectionImageDescriptor() {
		return Activator.loadImageDescriptor("icons/perspective_selected.png");
	}

	public ImageDescriptor getDisabledImageDescriptor() {
		return Activator.loadImageDescriptor("icons/perspective_disabled.png");
	}
}
