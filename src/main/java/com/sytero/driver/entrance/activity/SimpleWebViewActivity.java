/*
 * Shows a web page using two intent extras. The title goes in the title bar, and the URL is loaded
 * in a WebView whose own client keeps navigation in place. The title bar's left button closes the
 * screen.
 */
package com.sytero.driver.entrance.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * A web page: the extra "title" in the title bar, the extra "url" loaded in the WebView.
 */
@Route(path = Router.SimpleWebViewActivity)
public class SimpleWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_view);
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // A missing title extra gives null, which the TextView shows as empty text.
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("title"));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient makes links load inside this WebView rather than in a
        // separate browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
