// Stand-in for the dialog library's positive-button callback (DialogBuilder.onPositive): told
// when the dialog's positive button is pressed.
package dialogs;

import android.content.DialogInterface;

public interface ButtonCallback {
    void onClick(DialogInterface dialog);
}
