/*
 * Runs repeatedly on a Timer to carry a fling on a LoopView. On the first run it takes the
 * starting velocity, capped at 2000 in either direction. Each run moves totalScrollY by one
 * hundredth of the velocity, slows it by 20 toward zero and sends message 1000 to the view's
 * handler. Once the speed is 20 or less, it cancels the timer and sends 2000 instead.
 */
package net.britevel.app.date.widget;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask
{
  float currentVelocity;
  final float initVelocity;
  final LoopView loopView;
  final Timer timer;

  LoopTimerTask(LoopView loopView1, float initVelocity, Timer timer1)
  {
    loopView = loopView1;
    this.initVelocity = initVelocity;
    timer = timer1;
    // marker: velocity not yet taken from initVelocity
    currentVelocity = 2.147484E+009F;
  }

  @Override
  public final void run()
  {
    if (currentVelocity == 2.147484E+009F)
    {
      if (Math.abs(initVelocity) > 2000.0F)
      {
        if (initVelocity > 0.0F)
        {
          currentVelocity = 2000.0F;
        }
        else
        {
          currentVelocity = -2000.0F;
        }
      }
      else
      {
        currentVelocity = initVelocity;
      }
    }
    if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F)
    {
      timer.cancel();
      loopView.handler.sendEmptyMessage(2000);
      return;
    }
    // A speed of 2000 moves 20 per run, and the speed drops by 20 each run, so a full fling lasts
    // about 100 runs.
    int i = (int)(currentVelocity * 10.0F / 1000.0F);
    loopView.totalScrollY -= i;
    if (!loopView.isLoop)
    {
      // Without looping, totalScrollY is pinned to the first or last item bound and the speed is
      // set to 40 or -40. After the step of 20 below, the next run sees 20 and stops, so the view
      // halts at the bound.
      if (loopView.totalScrollY <= (int)(-loopView.positon * (loopView.l * loopView.h)))
      {
        currentVelocity = 40.0F;
        loopView.totalScrollY = (int)(-loopView.positon * (loopView.l * loopView.h));
      }
      else if (loopView.totalScrollY
          >= (int)((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.l * loopView.h)))
      {
        loopView.totalScrollY = (int)((loopView.arrayList.size() - 1 - loopView.positon)
            * (loopView.l * loopView.h));
        currentVelocity = -40.0F;
      }
    }
    if (currentVelocity < 0.0F)
    {
      currentVelocity += 20.0F;
    }
    else
    {
      currentVelocity -= 20.0F;
    }
    loopView.handler.sendEmptyMessage(1000);
  }
}
