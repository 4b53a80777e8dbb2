// Stand-in for the consent SDK's provider type (its dependency-injection Provider): get() yields
// the object it stands for; memoize() wraps one so that it builds its object once.
package consent;

public abstract class Provider {
    public abstract Object get();

    public static Provider memoize(final Provider source) {
        return new Provider() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = source.get();
                }
                return value;
            }
        };
    }
}
