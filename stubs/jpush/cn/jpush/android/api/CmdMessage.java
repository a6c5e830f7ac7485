/* Stand-in for the JPush SDK (cn.jpush.android), written for this app: the result of an SDK command.
   With no push host no command runs, so none is ever delivered. */
package cn.jpush.android.api;

public class CmdMessage {
}
