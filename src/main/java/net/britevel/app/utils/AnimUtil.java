/*
 * Builds the view animations used to show and hide something. The in animation fades from
 * transparent to opaque, and the out animation slides down while fading out. Both run for 300 ms
 * and are set to hold their final frame.
 */
package net.britevel.app.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
    public static final int ANIMATION_IN_TIME = 300;
    public static final int ANIMATION_OUT_TIME = 300;

    public static Animation createInAnimation(Context context, int windowAnimations) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        Animation translateAnimation = new AlphaAnimation(0.0F, 1.0F);
        translateAnimation.setDuration(ANIMATION_IN_TIME);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static Animation createOutAnimation(Context context, int windowAnimations) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        // windowAnimations is the Y distance in pixels, so a positive value slides the view down
        // as it fades.
        Animation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, windowAnimations);
        translateAnimation.setDuration(ANIMATION_OUT_TIME);
        animationSet.addAnimation(translateAnimation);
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(ANIMATION_OUT_TIME);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
