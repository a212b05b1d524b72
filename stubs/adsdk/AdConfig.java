// Stand-in for the ad SDK's configuration.
package adsdk;

public class AdConfig {

    public static final AdConfig instance = new AdConfig();

    public final FlagRegistry flags = new FlagRegistry();
}
