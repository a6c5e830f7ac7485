/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

/**
 * Keeps one answer per key value within a provider method.
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
