/*
 * Declares a single setter for the animation speed of an indeterminate indicator.
 */
package net.britevel.arms.widget.dialog;

public interface Indeterminate {

      void setAnimationSpeed(float speed);
}
