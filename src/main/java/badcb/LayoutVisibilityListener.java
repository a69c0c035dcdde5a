package badcb;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public final class LayoutVisibilityListener implements AdapterView.OnItemSelectedListener {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public LayoutVisibilityListener(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        LinearLayout linearLayout = this.firstLayout;
        LinearLayout linearLayout2 = this.secondLayout;
        if (i == 0) {
            linearLayout.setVisibility(View.VISIBLE);
            // 8 is View.GONE, so the layout also gives up its space.
            linearLayout2.setVisibility(8);
        } else {
            if (i == 1) {
                linearLayout.setVisibility(8);
            } else if (i != 2) {
                // Positions above 2 leave both layouts as they are.
                return;
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
            linearLayout2.setVisibility(0);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
