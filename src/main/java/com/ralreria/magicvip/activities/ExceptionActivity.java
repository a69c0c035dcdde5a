/*
 * Shows a crash report in a vertical layout built in code, where a scrolling text view holds the
 * stack trace passed in the launching intent's extras.
 */
package com.ralreria.magicvip.activities;

import base.BaseActivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import strings.StringDecoder;

public class ExceptionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        LinearLayout linearLayout = new LinearLayout(this);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);
        setContentView(linearLayout);

        ScrollView crashDumpScroll = new ScrollView(this);
        TextView textView = new TextView(this);
        crashDumpScroll.addView(textView);
        linearLayout.addView(crashDumpScroll);

        // The extra key is the same decoded constant that OpenVPNApplication.onCrash uses when it
        // stores the trace. If the extra is absent, getStringExtra returns null and the text view
        // shows no text.
        String stackTrace = getIntent().getStringExtra(StringDecoder.decode(-205613365L));

        textView.setText(stackTrace);
    }
}
