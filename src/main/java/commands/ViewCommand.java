package commands;

/**
 * Merged small callbacks, told apart by kind; the target is the object each kind acts on.
 */
public final class ViewCommand implements Runnable {
    public final Object target;
    public final int kind;

    public ViewCommand(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
