/*
 * Extends JPush's JCommonService without adding members, so all of its behavior comes from the SDK
 * class.
 */
package net.britevel.app.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
