package callbacks;

/**
 * Marks the kit screens that host the volume popup.
 */
public interface DrumHost {
}
