/*
 * Handles the choose, delete and play buttons of one custom-sound row, and reaches all shared
 * state through the adapter's CustomSoundsActivity. On click it reads the row position from the
 * holder, then opens an audio picker, removes the stored custom sound and its loaded sample, or
 * plays the row's sound.
 */
package app.customsounds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;

import app.data.CustomSound;
import storage.CustomSoundRepository;
import filechooser.AudioFileChooser;
import filechooser.FileChooserDialog;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 takes the default branch and plays.
     */
    public final int kind;          // 0 = choose, 1 = delete, 2 = play
    public final SoundListAdapter adapter;
    public final SoundViewHolder holder;

    public ButtonClickListener(SoundListAdapter adapter, SoundViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos; String name;
        CustomSoundsActivity activity = adapter.activity;
        switch (kind) {
            case 0: {
                // Read at click time so it follows row moves; RecyclerView returns NO_POSITION
                // (-1) for a holder that is not bound to a row.
                pos = holder.getAdapterPosition();
                activity.selectedIndex = pos;
                // From API level Q a picker is started through an intent; earlier levels show the
                // in-app file chooser rooted at external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = null;
                    // The intent is built only when the package name contains the flavor string
                    // resource; its action, category, type and MIME list all come from resources.
                    if (activity.getPackageName().contains(activity.getString(R.string.FDROID_FLAVOR))) {
                        intent = new Intent(activity.getString(R.string.STORAGE_ACCESS_ACTION));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addCategory(activity.getString(R.string.CATEGORY_OPENABLE));
                        intent.setType(activity.getString(R.string.AUDIO_TYPE));
                        intent.putExtra(activity.getString(R.string.EXTRA_MIME_TYPE), activity.getResources().getStringArray(R.array.MIME_TYPE));
                    }
                    // From R the launch is unconditional; on Q it waits for resolveActivity to
                    // find a handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The result returns to the activity's onActivityResult under request code
                        // 999, after selectedIndex was set above.
                        activity.startActivityForResult(intent, 999);
                    }
                } else {
                    AudioFileChooser dialog = new AudioFileChooser();
                    dialog.startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    dialog.extensions = new String[]{".ogg", ".wav"}; // para filtrar extension de archivos
                    dialog.backText = "Back";
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FileChooserDialog chooserFragment = new FileChooserDialog();
                    Bundle bundle = new Bundle();
                    // The chooser settings reach the fragment as a Serializable argument under the
                    // key "builder".
                    bundle.putSerializable("builder", dialog);
                    chooserFragment.setArguments(bundle);
                    chooserFragment.M();
                    // close a chooser that is still shown before opening a new one
                    Fragment previous = fragmentManager.findFragmentByTag(null);
                    if (previous != null) {
                        ((DialogFragment) previous).dismiss();
                        fragmentManager.beginTransaction().remove(previous).commit();
                    }
                    chooserFragment.show(fragmentManager, null);
                }
            }
            break;
            case 1: {
                pos = holder.getAdapterPosition();
                name = activity.keyFor(pos);
                CustomSoundRepository repository = activity.soundDao;
                String setName = activity.drumSetName;
                // Looked up by drum set name and row key; null means nothing is stored for this
                // row, so only the rebind below runs.
                CustomSound tempCustomSound = repository.getSound(setName, name);
                if (tempCustomSound != null) {
                    // The sample is dropped from the registry by defaultResourceId before the
                    // repository deletes the record.
                    activity.soundRegistry.samples.delete(tempCustomSound.defaultResourceId);
                    repository.delete(tempCustomSound);
                }
                adapter.notifyItemChanged(pos);
            }
            break;
            default: {
                pos = holder.getAdapterPosition();
                activity.soundRegistry.playSound(activity.soundResIds[pos], activity.soundRegistry.maxVolume);
            }

        }
    }
}
