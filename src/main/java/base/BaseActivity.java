package base;

import android.app.Activity;

/**
 * Base of the screens that stand outside the VPN flow.
 */
public class BaseActivity extends Activity {
}
