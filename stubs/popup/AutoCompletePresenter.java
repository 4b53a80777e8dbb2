// Stand-in for Material's dropdown text-field helper: TaskRunner kind 11 keeps its dropdown icon
// in step with autoCompleteView's popup; popupShowing is the last popup state seen.
package popup;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class AutoCompletePresenter {
    public final AutoCompleteTextView autoCompleteView;
    public final View dropdownIcon;
    public boolean popupShowing;

    public AutoCompletePresenter(AutoCompleteTextView autoCompleteView, View dropdownIcon) {
        this.autoCompleteView = autoCompleteView;
        this.dropdownIcon = dropdownIcon;
    }

    public void setDropdownShown(boolean shown) {
        dropdownIcon.setActivated(shown);
    }
}
