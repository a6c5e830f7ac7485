package net.britevel.arms.mvp;

import android.app.Activity;
import android.content.Intent;

/**
 * The view side of a screen, as presenters call it. BaseActivity and BaseFragment implement all
 * of it.
 */
public interface IView {

    /**
     * The activity the view lives in; presenters use it as their Context.
     */
    Activity getActivity();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
