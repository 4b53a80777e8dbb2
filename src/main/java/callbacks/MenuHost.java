package callbacks;

/**
 * Marks the screen that the play menu lists hand their results to.
 */
public interface MenuHost {
}
