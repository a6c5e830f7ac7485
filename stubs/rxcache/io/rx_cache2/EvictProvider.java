/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

/**
 * When evict is true, every answer of the provider method is dropped before the call.
 */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
