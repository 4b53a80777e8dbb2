// Stand-in for RecyclerView's Adapter under its shrunk library name: a(), d(holder, position) and
// e(parent) are getItemCount, onBindViewHolder and onCreateViewHolder; the real work is the real
// androidx RecyclerView.Adapter's.
package l0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends RecyclerView.Adapter<X_2> {
    /** The change notifier: a.c(position) is notifyItemChanged(position). */
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void d(X_2 holder, int position);

    public abstract X_2 e(ViewGroup parent);

    /** notifyDataSetChanged. */
    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }

    public final class Observable {
        public final void c(int position) {
            notifyItemChanged(position);
        }
    }
}
