/*
 * Callback that the wizard pages and options page use to report check-box changes.
 */
package app.core.common;

/** Told when something that it watches has changed. */
public interface ChangeListener {
	void changed();
}
