/*
 * Shows a web page inside the app with a title bar, a refresh button and a placeholder view.
 * onCreate inflates the layout, configures the WebView, starts loading a fixed page and installs a
 * client. The client's callbacks swap between placeholder and page, spin the refresh icon with a
 * loading dialog during loads, and put the page title in the bar. Back navigation walks the page
 * history before leaving the screen.
 */
package net.britevel.app.base;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.widget.dialog.SweetAlertDialog;

public class BaseWebViewActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llRoot;
    private RelativeLayout llTitle;
    private LinearLayout llBack;
    private ImageView imgLeft;
    private TextView txvTitle;
    private ImageView imgNote;
    private LinearLayout llMiddle;
    private RelativeLayout viewRlImageRight;
    private ImageView imgMiddle;
    private TextView txvMiddle;
    private ImageView imgRight;
    private ImageView imgChange;
    private LinearLayout llNoPage;
    private TextView txvNoData;
    private ImageView imgNoPage;
    private WebView webView;
    /**
     * Recreated by each startRotate and dismissed by stopRotate.
     */
    private SweetAlertDialog mLoadingDialog;
    private ObjectAnimator rotationAnim;
    /**
     * Carries the delayed stop of the refresh animation; cleared in onDestroy.
     */
    private final Handler mhandler = new Handler();

    private void initView() {
        llRoot = findViewById(R.id.ll_root);
        llTitle = findViewById(R.id.ll_title);
        llBack = findViewById(R.id.ll_back);
        imgLeft = findViewById(R.id.img_left);
        // Back in the title bar follows the same path as the system back key, so it steps back
        // through page history first.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txvTitle = findViewById(R.id.txv_title);
        // Default title; replaced by the page's own title once a load finishes with a non-blank
        // one.
        txvTitle.setText(R.string.mine_update_log);
        imgNote = findViewById(R.id.img_note);
        imgNote.setVisibility(View.GONE);
        llMiddle = findViewById(R.id.ll_middle);
        viewRlImageRight = findViewById(R.id.view_rl_Image_right);
        imgMiddle = findViewById(R.id.img_middle);
        imgMiddle.setImageResource(R.drawable.ic_refresh);
        txvMiddle = findViewById(R.id.txv_middle);
        viewRlImageRight.setVisibility(View.GONE);
        imgRight = findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.ic_refresh);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload only when a URL is loaded; before any load getUrl can return null.
                if (!TextUtils.isEmptyOrOnlyWhiteSpace(webView.getUrl())) {
                    webView.reload();
                }
            }
        });
        llNoPage = findViewById(R.id.ll_no_page);
        // The placeholder shows until the first page finishes.
        llNoPage.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.GONE);
                llNoPage.setVisibility(View.VISIBLE);
                String title = webView.getTitle();
                if (!TextUtils.isEmptyOrOnlyWhiteSpace(title)) {
                    txvTitle.setText(title);
                }
                // The handler ends with the page shown and the placeholder hidden.
                webView.setVisibility(View.VISIBLE);
                llNoPage.setVisibility(View.GONE);
                //延迟停止刷新动画

                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRotate();
                    }
                }, 1000);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for each page start, including followed links, and also opens a new loading
                // dialog.
                startRotate(imgRight);
                webView.setVisibility(View.GONE);
                llNoPage.setVisibility(View.VISIBLE);
            }

            // Pre-API-23 callback, reported for main-page errors only.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                llNoPage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                stopRotate();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Reported for any failing resource, not only the main page. The page is hidden
                // only when the main page fails.
                if (request.isForMainFrame()) {
                    llNoPage.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    stopRotate();
                }
            }

            // Every link opens in this same WebView; returning true cancels the WebView's own
            // handling after loadUrl has started the load here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        //如果按下back键且当前WebView的实例能够后滚
        if (webView.canGoBack()) {
            //则让WebView回滚一页
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        initView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl("https://www.yuque.com/docs/share/52fb96c1-02cd-47c7-9839-eed518f07765");//更新日志
        initWebViewClient();
    }

    // 以下两个方法用来启动和停止转动并显示loading框
    private void startRotate(View imageView) {
        // Any running animation and open dialog are stopped first so that a new load does not
        // stack them. One turn takes 1000 ms and five repeats follow, so the icon spins for at
        // most 6000 ms unless stopped earlier.
        stopRotate();
        rotationAnim = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        rotationAnim.setDuration(1000);
        rotationAnim.setRepeatCount(5);
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnim.start();
        mLoadingDialog = new SweetAlertDialog(this);
        mLoadingDialog.show();
    }

    private void stopRotate() {
        // Null checks cover a stop before any start, such as a main-page error reported before any
        // page start.
        if (rotationAnim != null) {
            rotationAnim.cancel();
        }

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed stop so it cannot touch views after the screen is destroyed.
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
