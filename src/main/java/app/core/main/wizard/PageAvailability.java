/*
 * Values the wizard passes to ImportOptionsPage to enable kinds and to choose the reason text.
 */
package app.core.main.wizard;

/** Whether a kind of element can be imported, and if not, why. */
enum PageAvailability {
	YES, NO_LACK_OF_ELEMENTS_TO_IMPORT, NO_LIBRARY_NOT_AVAILABE
}
