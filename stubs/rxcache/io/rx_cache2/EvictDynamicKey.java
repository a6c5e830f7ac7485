/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

/**
 * When evict is true, only the answer of the call's DynamicKey is dropped before the call.
 */
public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
