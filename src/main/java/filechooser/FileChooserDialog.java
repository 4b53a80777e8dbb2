/*
 * Lets the user browse folders from a start folder and pick one file. onCreateDialog reads the
 * settings, builds a ListView over an ArrayAdapter and fills it. Each tap goes to open, which
 * either refills the same list from a folder through fill, or hands the file to the host activity
 * and closes the dialog. fill builds entries and the adapter's labels together, so a tapped
 * position indexes entries directly.
 */
package filechooser;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import results.ResultListener;

/**
 * The in-app chooser used below Android Q: lists a folder's subfolders and its files with one of
 * the wanted endings. A picked file goes to the activity, a ResultListener.
 */
public final class FileChooserDialog extends DialogFragment {
    public AudioFileChooser builder;
    /** The folder shown. */
    public File folder;
    /** What each row opens, in row order. */
    public final List<File> entries = new ArrayList<>();
    public ArrayAdapter<String> rows;

    /** Reads the settings from the "builder" argument; the chooser opens at their start folder. */
    public final void M() {
        // requireArguments throws if the fragment was created without arguments, so the caller
        // must set a Serializable "builder" before showing the dialog.
        builder = (AudioFileChooser) requireArguments().getSerializable("builder");
        folder = new File(builder.startPath);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            // Re-created by the fragment manager: only the arguments were kept
            M();
        }
        // The adapter must exist before fill runs, since fill clears and refills it.
        rows = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(requireContext());
        list.setAdapter(rows);
        // The position maps straight to entries because fill appends to entries and to the labels
        // in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        fill(folder);
        // The title starts as the start folder, and fill changes it on later moves once getDialog
        // returns the dialog.
        return new AlertDialog.Builder(requireContext()).setTitle(folder.getAbsolutePath()).setView(list).create();
    }

    /** A folder (or the back row's parent) is shown; a file is the pick. */
    public final void open(File file) {
        if (file.isDirectory()) {
            fill(file);
            return;
        }
        ((ResultListener) requireActivity()).saveSoundFile(file);
        dismiss();
    }

    /** Shows dir: a back row below the start folder, then its folders, then its wanted files. */
    public final void fill(File dir) {
        folder = dir;
        entries.clear();
        List<String> labels = new ArrayList<>();
        // There is no back row in the start folder, so the back row never leads above it, and none
        // at the file-system root, where getParentFile is null.
        if (!dir.equals(new File(builder.startPath)) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            labels.add(builder.backText);
        }
        // listFiles returns null for an unreadable folder, which then shows only its back row.
        File[] files = dir.listFiles();
        if (files != null) {
            // File order compares paths, which on Android is case-sensitive, so "B.wav" sorts
            // before "a.wav".
            Arrays.sort(files);
            // Two passes over the same sorted array put every folder before any file, with each
            // group kept in sorted order.
            for (File file : files) {
                if (file.isDirectory()) {
                    entries.add(file);
                    labels.add(file.getName() + "/");
                }
            }
            for (File file : files) {
                if (file.isFile() && wanted(file.getName())) {
                    entries.add(file);
                    labels.add(file.getName());
                }
            }
        }
        rows.clear();
        rows.addAll(labels);
        // getDialog is null during the first fill called from onCreateDialog, where the builder
        // sets the title itself.
        if (getDialog() != null) {
            getDialog().setTitle(dir.getAbsolutePath());
        }
    }

    private boolean wanted(String name) {
        // Locale.ROOT lowercasing lets "SONG.WAV" match ".wav" whatever the device language. The
        // extensions are compared as given, so they must be lowercase to match.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : builder.extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
