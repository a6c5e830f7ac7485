/* Stand-in for the zxinglibrary scanner library (com.yzq.zxinglibrary), written for this app: the
   scanner is a camera, so this plain stand-in does not scan. It returns (RESULT_OK) the code given in
   its own intent under Constant.CODED_CONTENT, or RESULT_CANCELED when none is given, and finishes. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(Constant.CODED_CONTENT);
        if (content != null) {
            Intent data = new Intent();
            data.putExtra(Constant.CODED_CONTENT, content);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
