// Stand-in for the dialog library's dialog: show() builds and shows an Android AlertDialog with the
// builder's title, content and buttons. The negative button only closes it; the positive one runs
// onPositive.
package dialogs;

import android.app.AlertDialog;

public final class DialogCreator {
    public final DialogBuilder builder;

    public DialogCreator(DialogBuilder builder) {
        this.builder = builder;
    }

    public AlertDialog show() {
        final ButtonCallback onPositive = builder.onPositive;
        return new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setNegativeButton(builder.negativeText, null)
                .setPositiveButton(builder.positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(dialog);
                    }
                })
                .show();
    }
}
