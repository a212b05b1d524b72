// Stand-in for the ad SDK's object wrapper.
package wrapper;

public class ValueWrapper<T> {

    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
