/* Stand-in for the zxinglibrary scanner library (com.yzq.zxinglibrary), written for this app: the
   extra key under which CaptureActivity returns the scanned text. */
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
}
