/* Stand-in for the JShare SDK (cn.jiguang.share), written for this app: the QQ platform's name. */
package cn.jiguang.share.qqmodel;

public class QQ {

    public static final String Name = "QQ";
}
