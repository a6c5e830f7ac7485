package net.britevel.arms.mvp;

/**
 * The model side of a screen.
 */
public interface IModel {

    /**
     * Called when the presenter that owns the model is destroyed.
     */
    void onDestroy();
}
