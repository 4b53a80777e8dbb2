/*
 * Lets a file chooser hand its pick to the screen that asked.
 */
package results;

import java.io.File;

/**
 * A screen that takes a sound file picked for its selected pad (the in-app chooser hands its pick
 * here).
 */
public interface ResultListener {
    void saveSoundFile(File file);
}
