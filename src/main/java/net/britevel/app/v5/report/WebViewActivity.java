package net.britevel.app.v5.report;

import net.britevel.app.mvp.ui.activity.WebActivity;

/**
 * Shows the page given in the "web_url" extra (a report message); the title follows
 * the page's own title.
 */
public class WebViewActivity extends WebActivity {

    @Override
    protected String urlExtra() {
        return "web_url";
    }
}
