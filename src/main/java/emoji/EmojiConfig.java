/*
 * An immutable holder of one int, kind, set once at construction.
 */
package emoji;

/**
 * A configuration handed to a component at construction; kind tells the receivers apart.
 */
public final class EmojiConfig {
    public final int kind;

    public EmojiConfig(int kind) {
        this.kind = kind;
    }
}
