/*
 * Holds the reference screen resolution as a Point: horizontal, then vertical.
 */
package app.core.common;

import org.eclipse.swt.graphics.Point;

public final class ScreenInfo {
	/** The resolution at which the program's images are drawn 1:1. */
	public static final Point DEFAULT_DPI = new Point(96, 96);

	private ScreenInfo() {}
}
