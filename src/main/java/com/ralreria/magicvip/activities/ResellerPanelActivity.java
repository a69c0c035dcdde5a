/*
 * Hosts a web page in a WebView with a progress bar. onCreate enables JavaScript, zoom and form
 * saving, then loads a fixed address. PanelWebViewClient saves the URL of each finished page to
 * the default shared preferences, and PanelChromeClient drives the progress bar and the title bar.
 * The back key walks the WebView history before it leaves the activity.
 */
package com.ralreria.magicvip.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralreria.magicvip.R;

import strings.StringDecoder;
import support.BaseCompatActivity;

public class ResellerPanelActivity extends BaseCompatActivity implements View.OnClickListener {
	public WebView webView;
	public SharedPreferences.Editor prefsEditor;
	public ProgressBar progressBar;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_main);

		// A single editor is created once and reused by every page-finished callback.
		prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		progressBar = findViewById(R.id.web_progress);
		webView = findViewById(R.id.webview);
		webView.setWebViewClient(new PanelWebViewClient());
		webView.setWebChromeClient(new PanelChromeClient());
		webView.setSaveEnabled(true);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setEnableSmoothTransition(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.enableSmoothTransition();
		webSettings.setSaveFormData(true);
		webSettings.setSavePassword(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webView.loadUrl(StringDecoder.decode(-32504518109493L));
	}

	@Override
	public final void onBackPressed() {
		// Back steps through page history first, and only exits the activity when there is no
		// earlier page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
	}

	public final class PanelWebViewClient extends WebViewClient {

		@Override
		public final void onPageFinished(WebView view, String url) {
			// Every finished page overwrites the same key, so only the most recent URL remains;
			// apply writes asynchronously.
			prefsEditor.putString(StringDecoder.decode(-32487338240309L), url).apply();
			super.onPageFinished(view, url);
		}
	}

	public final class PanelChromeClient extends WebChromeClient {
		@Override
		public final void onProgressChanged(WebView view, int newProgress) {
			// A complete load resets the bar to 0 instead of leaving it full; for example, 40
			// shows 40, while 100 shows 0.
			if (newProgress == 100) {
				progressBar.setProgress(0);
			} else {
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public final void onReceivedTitle(WebView view, String title) {
			// Copies each page title the WebView reports into the activity's title bar.
			getTitleBar().setTitle(title);
			super.onReceivedTitle(view, title);
		}
	}
}
