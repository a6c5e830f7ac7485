/*
 * When run, passes the LoopView's selected item to its loopListener's onItemSelect.
 */
package net.britevel.app.date.widget;

final class LoopRunnable
  implements Runnable
{
  final LoopView loopView;

  LoopRunnable(LoopView loopView1)
  {
    loopView = loopView1;
  }

  @Override
  public final void run()
  {
    loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
  }
}
