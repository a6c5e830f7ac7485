/* Stand-in for the JShare SDK (cn.jiguang.share), written for this app: the WeChat platform's name. */
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
