/*
 * Stand-in for the AdMogo ad service's manager, which is not rebuilt here: the app only asks it to
 * clear its ads when it quits, and there are none to clear.
 */
package com.admogo;

public class AdMogoManager {
	public static void clear() {
	}
}
