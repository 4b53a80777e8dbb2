// Stand-in for RecyclerView's ViewHolder under its shrunk library name: m is itemView and b() the
// adapter position, on the real androidx RecyclerView.ViewHolder.
package l0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class X_2 extends RecyclerView.ViewHolder {
    public final View m;

    public X_2(View itemView) {
        super(itemView);
        this.m = itemView;
    }

    public final int b() {
        return getAdapterPosition();
    }
}
