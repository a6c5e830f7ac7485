/* Stand-in for the AndroidEventBus library (org.simple.eventbus), written for this app: marks a
   one-parameter method of a registered object that EventBus.post(event, tag) calls when the tag is
   the same and the event fits the parameter type. */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
