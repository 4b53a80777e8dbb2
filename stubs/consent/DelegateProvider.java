// Stand-in for the consent SDK's delegating provider. Built empty, it forwards to the delegate
// bound later (which breaks the form/client cycle); built on a Factory (kind 2, the application
// context), it yields that factory's object.
package consent;

public final class DelegateProvider extends Provider {
    public Provider delegate;
    public final int kind;

    public DelegateProvider() {
        this.kind = -1;
    }

    public DelegateProvider(Factory source, int kind) {
        this.delegate = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("Provider used before its delegate was bound");
        }
        return delegate.get();
    }
}
