/*
 * Selection handler that writes a decoded payload into the client's presetText. The payload is
 * chosen by the selected position and, for positions 1 and 2, by whether the stored spinner is at
 * position 0.
 */
package badcb;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import strings.StringDecoder;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ProtocolSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OpenVPNClient client;
    public final Spinner spinner;

    public ProtocolSpinnerListener(OpenVPNClient openVPNClient, Spinner spinner) {
        this.client = openVPNClient;
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String payload;
        OpenVPNClient openVPNClient = this.client;
        Spinner spinner = this.spinner;
        // Position 0 uses one payload, whatever the stored spinner shows.
        if (i == 0) {
            openVPNClient.presetText.setText(StringDecoder.decode(-12558689986869L));
        } else if (i == 1) {
            // For example, position 1 with the stored spinner at 0 gives the first decoded
            // payload; at any other spinner position it gives the second.
            if (spinner.getSelectedItemPosition() == 0) {
                payload = StringDecoder.decode(-12562984954165L);
            } else {
                payload = StringDecoder.decode(-12958121945397L);
            }
            openVPNClient.presetText.setText(payload);
        } else if (i == 2) {
            if (spinner.getSelectedItemPosition() == 0) {
                payload = StringDecoder.decode(-13353258936629L);
            } else {
               payload = StringDecoder.decode(-13799935535413L);
            }
            openVPNClient.presetText.setText(payload);
        }
    }

    /**
     * Positions above 2 and a cleared selection both leave presetText unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
