/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * How long an answer of the annotated provider method stays fresh. Without it answers never expire.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LifeCache {
    long duration();

    TimeUnit timeUnit();
}
