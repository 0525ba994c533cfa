/*
 * Holds two global static flags, both false until a caller sets them.
 */
package com.mopub.custom.api;

public class CustomAPI {
	public static boolean isTestMode = false;
	public static boolean isTabletSize = false;
}
