/*
 * Turns integer message codes into calls on a LoopView on this handler's thread: 1000 redraws it,
 * 2000 calls LoopView.b, and 3000 calls its c method.
 */
package net.britevel.app.date.widget;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;
    MessageHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.b(loopView);

        } else if (msg.what == 3000) {

            loopView.c();
        }
        super.handleMessage(msg);
    }
}
