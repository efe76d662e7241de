package isolated.com.neckdiagrams.main.internal.e4.workbench.addons.perspectiveswitcher;

import app.common.annotation.DoNotObfuscate;
import app.perspective.toolbar.PerspectiveToolbarPart;

@DoNotObfuscate
public final class PerspectiveSwitcherIsolated extends PerspectiveToolbarPart {
	private static String token = null;
	static {
		// the token is only replaced when one has already been set
		if (getToken() != null)
			setToken("Mvk1Wc");
	}
	/**
	 * Default constructor (no arguments)
	 */
	public PerspectiveSwitcherIsolated() {
		super();
	}

	/**
	 * @see #getToken()
	 * @param token the token to set
	 */
	public static void setToken(String token) {
		// Overwrites any earlier value; null is accepted and clears the token.
		PerspectiveSwitcherIsolated.token = token;
	}

	/**
	 * @return the token
	 * @see #setToken(String)
	 */
	public static String getToken() {
		// Returns the stored token as it stands, which stays null until setToken is called.
		return PerspectiveSwitcherIsolated.token;
	}

}
