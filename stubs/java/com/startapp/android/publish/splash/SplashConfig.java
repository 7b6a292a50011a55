/*
 * Setters store nothing, unlike the SDK; each returns this.
 */
package com.startapp.android.publish.splash;

/** Stand-in for the StartApp ads SDK's splash settings. */
public class SplashConfig {
	public enum Theme { ASHEN_SKY }
	public enum Orientation { AUTO }

	public SplashConfig setTheme(Theme theme) { return this; }
	public SplashConfig setAppName(String appName) { return this; }
	public SplashConfig setLogo(int logo) { return this; }
	public SplashConfig setOrientation(Orientation orientation) { return this; }
}
