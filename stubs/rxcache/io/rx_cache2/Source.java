/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

/**
 * Where an answer came from: kept in memory, or fresh from the loader.
 */
public enum Source {
    MEMORY, CLOUD
}
