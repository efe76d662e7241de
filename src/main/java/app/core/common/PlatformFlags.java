/*
 * Works out once, at class load, which SWT windowing platform runs the program by comparing
 * SWT.getPlatform with its known names.
 */
package app.core.common;

import org.eclipse.swt.SWT;

public final class PlatformFlags {
	public static final boolean IS_WINDOWS = "win32".equals(SWT.getPlatform());
	public static final boolean IS_MAC = "cocoa".equals(SWT.getPlatform());

	private PlatformFlags() {}
}
