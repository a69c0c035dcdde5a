package res;

import com.ralreria.magicvip.R;

/**
 * The app's styleable attribute arrays, in the order their readers index them.
 */
public final class Styleables {
    /**
     * 0 max, 1 min, 2 progress, 3 stroke width, 4 colour.
     */
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
