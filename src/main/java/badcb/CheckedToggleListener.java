/*
 * Toggle handler that writes one of two fixed decoded strings into firstField, chosen by the
 * checked state, and disables both fields while checked.
 */
package badcb;

import android.widget.CompoundButton;
import android.widget.EditText;

import strings.StringDecoder;

public final class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText firstField;
    public final EditText secondField;

    public CheckedToggleListener(EditText firstField, EditText secondField) {
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String text;
        if (isChecked) {
            text = StringDecoder.decode(-14246612134197L);
        } else {
            text = StringDecoder.decode(-14289561807157L);
        }
        EditText firstField = this.firstField;
        firstField.setText(text);
        // Checking disables both fields so the written text stays as set; unchecking enables them
        // again for typing.
        firstField.setEnabled(!isChecked);
        this.secondField.setEnabled(!isChecked);
    }
}
