/*
 * Subclasses get a final accessor for the platform action bar, which is null when the window has
 * none.
 */
package support;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the app's screens; the title bar is the window's action bar.
 */
public class BaseCompatActivity extends Activity {
    public final ActionBar getTitleBar() {
        return getActionBar();
    }
}
