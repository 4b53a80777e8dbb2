// Stand-in for the consent SDK's instance factory: a Provider of one object given to it. Only
// kind 0 (a fixed instance) is used.
package consent;

public final class Factory extends Provider {
    public final Object instance;
    public final int kind;

    public Factory(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return instance;
    }
}
