/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2;

/**
 * An answer with where it came from.
 */
public final class Reply<T> {
    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }
}
