/*
 * Declares one method through which an implementer's animation speed is set.
 */
package net.britevel.app.widget.dialog;

public interface Indeterminate {
    public void setAnimationSpeed(float speed);
}
