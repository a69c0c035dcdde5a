package badcb;

import android.widget.CompoundButton;
import android.widget.EditText;

import strings.StringDecoder;

public final class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText firstField;
    public final EditText secondField;

    public CheckedToggleListener(EditText editText, EditText editText2) {
        this.firstField = editText;
        this.secondField = editText2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        if (z) {
            str = StringDecoder.decode(-14246612134197L);
        } else {
            str = StringDecoder.decode(-14289561807157L);
        }
        EditText editText = this.firstField;
        editText.setText(str);
        editText.setEnabled(!z);
        this.secondField.setEnabled(!z);
    }
}
