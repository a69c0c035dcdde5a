/*
 * Mobile Ads initialization callback whose completion handler does nothing.
 */
package badcb;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
