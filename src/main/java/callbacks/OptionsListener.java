package callbacks;

/**
 * Marks the kit screens that host the options dialog.
 */
public interface OptionsListener {
}
