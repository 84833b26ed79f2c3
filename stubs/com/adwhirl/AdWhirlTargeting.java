/* Stand-in for the AdWhirl ad SDK, written for this project: it keeps the setting and asks for no ads. */
package com.adwhirl;

public class AdWhirlTargeting {

	private static boolean sTestMode;

	public static void setTestMode(final boolean pTestMode) {
		sTestMode = pTestMode;
	}
}
