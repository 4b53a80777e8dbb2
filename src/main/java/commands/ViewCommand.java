/*
 * Implements four unrelated callback interfaces in one class. kind records which use an instance
 * was made for, and target holds the object it acts on, cast to the type that use needs. Only run
 * checks kind. The other three methods cast target unconditionally, so an instance must be passed
 * only where its own interface is expected, or the cast throws ClassCastException.
 */
package commands;

/**
 * Merged small callbacks, told apart by kind; the target is the object each kind acts on.
 */
public final class ViewCommand implements Runnable, datasource.SourceFactory, dialogs.ButtonCallback,
        androidx.lifecycle.Observer<Object> {
    public final Object target;
    public final int kind;

    public ViewCommand(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 4 makes run do nothing.
        switch (kind) {
            case 4:
                // Library dropdown post (TaskRunner kind 8): opens the helper's dropdown.
                ((dropdown.DropdownHelper) target).autoCompleteView.showDropDown();
                break;
            default:
                break;
        }
    }

    /** Kind 10: the media source's data-source factory; it hands back the source it was made with. */
    @Override
    public datasource.RawSource createDataSource() {
        // Returns the same RawSource on every call instead of building a new one.
        return (datasource.RawSource) target;
    }

    /** Kind 8: the main screen's "Buy" dialog button; it starts the remove_ads purchase. */
    @Override
    public void onClick(android.content.DialogInterface dialog) {
        ((com.drabetor.simpledrumsbasic.activities.BillingActivity) target).queryProductDetails();
    }

    /** Kind 7: the custom sounds screen's live query; the rows show the kit's stored sounds. */
    @Override
    public void onChanged(Object sounds) {
        com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity activity =
                (com.drabetor.simpledrumsbasic.activities.CustomSoundsActivity) target;
        // The list is replaced before the notify call, so the redraw sees the new rows. Every row
        // is redrawn, not only the ones that changed.
        activity.customSounds = (java.util.List) sounds;
        activity.adapter.notifyDataSetChanged();
    }
}
