// Stand-in for the ad SDK's feature flag.
package adsdk;

public class Flag<T> {

    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
