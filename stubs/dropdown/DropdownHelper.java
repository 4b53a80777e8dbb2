// Stand-in for a library dropdown helper: taskExecutor is the view its work is posted on
// (TaskRunner kind 8), and the posted ViewCommand kind 4 opens autoCompleteView's dropdown.
package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownHelper {
    public final View taskExecutor;
    public final AutoCompleteTextView autoCompleteView;

    public DropdownHelper(View taskExecutor, AutoCompleteTextView autoCompleteView) {
        this.taskExecutor = taskExecutor;
        this.autoCompleteView = autoCompleteView;
    }
}
