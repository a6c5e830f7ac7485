/*
 * Scrolls a LoopView toward targetIndex in fixed steps on a Timer thread. Each run posts a redraw
 * message (1000) to the view's handler, and once the remaining distance drops under one, it
 * cancels the Timer and posts message 2000.
 */
package net.britevel.app.date.widget;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    float speed;
    float distance;
    final int targetIndex;
    final Timer timer;
    final LoopView loopView;

    MyTimerTask(LoopView loopView, int targetIndex, Timer timer) {
        this.loopView = loopView;
        this.targetIndex = targetIndex;
        this.timer = timer;
        // sentinel: the distance is computed on the first run
        distance = 2.147484E09F;
        speed = 0;
    }

    @Override
    public final void run() {
        if (distance == 2.147484E09F) {
            distance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.l * loopView.h;
            if (targetIndex > LoopView.getSelectItem(loopView)) {
                speed = -1000;
            } else {
                speed = 1000;
            }
        }

        // This is also reached on the very first run when targetIndex equals the current
        // selection, because the distance is then 0.
        if (Math.abs(distance) < 1.0f) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);

            return;
        } else {
            // A speed of ±1000 gives steps of ±10 per run. For example, a distance of 25 is
            // covered by steps of -10 and -10, then a clamped step of -5 that leaves exactly 0.
            int step = (int) ((speed * 10) / 1000);
            if (Math.abs(distance) < Math.abs(step)) {
                step = (int) -distance;
            }
            loopView.totalScrollY -= step;
            distance += step;

            loopView.handler.sendEmptyMessage(1000);

        }
    }
}
