package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that ask for runtime permissions and observe live data: an AppCompat
 * activity, so it is a LifecycleOwner and has a support fragment manager.
 */
public class PermissionHost extends AppCompatActivity {
}
