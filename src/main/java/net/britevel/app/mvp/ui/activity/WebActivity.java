package net.britevel.app.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.widget.TitleView;

/**
 * Shows the page given in the "url" extra; the title follows the page's own title.
 */
public class WebActivity extends BaseActivity {

    private TitleView webTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webTitle = (TitleView) findViewById(R.id.web_title);
        webView = (WebView) findViewById(R.id.web_webview);

        webTitle.setLeftImageOnclick(v -> onBackPressed());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webTitle.setTitleText(TextUtils.valueOfNoNull(title));
            }
        });

        String url = TextUtils.valueOfNoNull(getIntent().getStringExtra(urlExtra()));
        // Without a url there is no page to show.
        if (!TextUtils.isEmptyOrOnlyWhiteSpace(url)) {
            webView.loadUrl(url);
        }
    }

    /** The intent extra that holds the page's address. */
    protected String urlExtra() {
        return "url";
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
