/*
 * Wraps the platform log found for the owner class, and builds each Status with that class so that
 * entries carry its bundle's identifier. Every method writes at once, and none of them throws for
 * a failed write.
 */
package app.core.common;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** Writes to the log of the bundle that holds the owner class. */
public class ErrorReporter {
	private final Class<?> owner;
	private final ILog log;

	public ErrorReporter(Class<?> owner) {
		this.owner = owner;
		this.log = ILog.of(owner);
	}

	public void logError(String message, Throwable exception) {
		log.log(new Status(IStatus.ERROR, owner, message, exception));
	}

	public void logStatus(IStatus status) {
		log.log(status);
	}

	/**
	 * Logs each string as its own INFO entry; an empty array logs nothing.
	 */
	public void logMessages(String[] messages) {
		for (String message : messages)
			log(IStatus.INFO, message);
	}

	/**
	 * Entries logged here carry no exception.
	 */
	public void log(int severity, String message) {
		log.log(new Status(severity, owner, message));
	}
}
