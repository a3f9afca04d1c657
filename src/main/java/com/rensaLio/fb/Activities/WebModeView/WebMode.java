package com.rensaLio.fb.Activities.WebModeView;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.rensaLio.fb.R;

/**
 * Shows the Facebook mobile site in a WebView, rendered dark when Main passes mode 2 (night).
 */
public class WebMode extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_mode);
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        boolean dark = getIntent().getIntExtra("mode", 1) == 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(dark ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.setAlgorithmicDarkeningAllowed(dark);
        }
        // Links that the page follows stay inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://m.facebook.com/");
    }
}
