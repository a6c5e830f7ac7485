/*
 * Share target names; WX and QQ_2 reuse the share SDK's own platform names.
 */
package net.britevel.app.constant;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

public interface SharePlatform {

    String DEFAULT = "COPY";

    String WX = Wechat.Name;

    String QQ_2 = QQ.Name;

}
