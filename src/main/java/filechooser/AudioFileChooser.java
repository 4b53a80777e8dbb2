package filechooser;

import java.io.Serializable;

/**
 * The in-app chooser's settings; they reach FileChooserDialog as its "builder" argument.
 */
public final class AudioFileChooser implements Serializable {
    /** The folder the chooser opens in. */
    public String startPath;
    /** The endings of the files it lists, e.g. ".wav". */
    public String[] extensions;
    /** The label of the row that goes back up one folder. */
    public String backText;
}
