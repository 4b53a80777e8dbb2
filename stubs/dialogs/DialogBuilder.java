// Stand-in for the dialog library's builder: holds what the dialog shows (title, content, the two
// button texts) and the positive button's action; DialogCreator turns it into a real dialog.
package dialogs;

import android.content.Context;

public final class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public ButtonCallback onPositive;

    public DialogBuilder(Context context) {
        this.context = context;
    }
}
