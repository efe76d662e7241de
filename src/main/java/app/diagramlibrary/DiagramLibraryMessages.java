/*
 * Holds localized strings for data-folder messages: the static block loads the
 * app.diagramlibrary.messages bundle and fills each public String field whose name matches a key.
 */
package app.diagramlibrary;

import org.eclipse.osgi.util.NLS;

public class DiagramLibraryMessages extends NLS {
	private static final String BUNDLE_NAME = "app.diagramlibrary.messages";

	public static String DataFoldersMessageDialog_invalidDataFolderDriveRootMessage;
	public static String DataFoldersMessageDialog_invalidDataFolderUnknownErrorMessage;

	static {
		NLS.initializeMessages(BUNDLE_NAME, DiagramLibraryMessages.class);
	}

	private DiagramLibraryMessages() {}
}
