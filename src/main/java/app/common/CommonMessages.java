/*
 * Holds localized strings: the static block fills each public static String field from the
 * app.common.messages bundle whose key matches the field's name.
 */
package app.common;

import org.eclipse.osgi.util.NLS;

public class CommonMessages extends NLS {
	private static final String BUNDLE_NAME = "app.common.messages";

	public static String SharedMessage_HowToResolveInvalidDataFolderProtectedLocationMessage;

	static {
		NLS.initializeMessages(BUNDLE_NAME, CommonMessages.class);
	}

	private CommonMessages() {}
}
