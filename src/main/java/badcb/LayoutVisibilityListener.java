/*
 * Spinner handler that shows or hides two layouts by the selected position: 0 shows only the
 * first, 1 only the second, and 2 both.
 */
package badcb;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public final class LayoutVisibilityListener implements AdapterView.OnItemSelectedListener {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public LayoutVisibilityListener(LinearLayout firstLayout, LinearLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        LinearLayout firstLayout = this.firstLayout;
        LinearLayout secondLayout = this.secondLayout;
        if (i == 0) {
            firstLayout.setVisibility(View.VISIBLE);
            // GONE, so the layout also gives up its space.
            secondLayout.setVisibility(View.GONE);
        } else {
            if (i == 1) {
                firstLayout.setVisibility(View.GONE);
            } else if (i != 2) {
                // Positions 3 and above change nothing, so both layouts keep their current
                // visibility.
                return;
            } else {
                firstLayout.setVisibility(View.VISIBLE);
            }
            // Both positions 1 and 2 reach this line. For example, position 1 hides firstLayout
            // above and shows secondLayout here.
            secondLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the selection leaves both layouts as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
