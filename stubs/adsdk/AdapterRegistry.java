// Stand-in for the ad SDK's mediation adapter registry: it holds no adapters.
package adsdk;

public class AdapterRegistry {
}
