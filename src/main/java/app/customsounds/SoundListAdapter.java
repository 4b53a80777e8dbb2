/*
 * Binds one RecyclerView row for each entry of the activity's soundNames and shows the name plus
 * either the matching stored custom sound's file name or "Default". Each bind attaches three
 * ButtonClickListener instances for choose, delete and play, which act back on the same activity.
 */
package app.customsounds;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumsbasic.R;
import com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity;

import app.data.CustomSound;

/**
 *  Adaptador para el Recyclerview que se utiliza  para mostrar los sonidos en el Customsoundactivity
 */

public final class SoundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CustomSoundsActivity activity;

    public SoundListAdapter(CustomSoundsActivity customSoundsActivity) {
        super();
        this.activity = customSoundsActivity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View holderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_list_sounds, parent, false);
        SoundViewHolder holder = new SoundViewHolder(holderView);
        holder.nameView = holderView.findViewById(R.id.txt_nameSound);
        holder.fileNameView = holderView.findViewById(R.id.txt_fileName);
        holder.deleteButton = holderView.findViewById(R.id.bt_deleteSound);
        holder.chooseButton = holderView.findViewById(R.id.bt_chooseSound);
        holder.resetButton = holderView.findViewById(R.id.bt_resetSound);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns SoundViewHolder.
        SoundViewHolder myHolder = (SoundViewHolder) holder;
        CustomSound customSound = null;
        final String name = activity.soundNames[pos];
        myHolder.nameView.setText(name);

        if (activity.customSounds != null) {
            for (int i = 0; i < activity.customSounds.size(); ++i) {
                // Rows are matched by keyFor(pos), not by the displayed name. The first custom
                // sound with that soundName wins, and a null list leaves the row on "Default".
                if (((CustomSound) activity.customSounds.get(i)).soundName.equals(activity.keyFor(pos))) {
                    customSound = (CustomSound) activity.customSounds.get(i);
                    break;
                }
            }
        }
        final String fileName = (customSound != null) ? customSound.fileName : "Default";
        myHolder.fileNameView.setText(fileName);

        // New listeners are made on every bind and replace those from the holder's previous row;
        // each reads the holder's position only when clicked.
        final ButtonClickListener chooseListener = new ButtonClickListener(this, myHolder, 0);
        myHolder.chooseButton.setOnClickListener(chooseListener);
        final ButtonClickListener clearListener = new ButtonClickListener(this, myHolder, 1);
        myHolder.deleteButton.setOnClickListener(clearListener);

        final ButtonClickListener clearListener2 = new ButtonClickListener(this, myHolder, 2);
        // The reset button gets kind 2, which plays soundResIds[pos] at the registry's maxVolume.
        myHolder.resetButton.setOnClickListener(clearListener2);

    }

    @Override
    public final int getItemCount() {
        // soundNames, keyFor and soundResIds are all indexed by the same position, so every
        // position below this count has to be valid in each.
        return activity.soundNames.length;
    }

}//Fin SoundListAdapter
