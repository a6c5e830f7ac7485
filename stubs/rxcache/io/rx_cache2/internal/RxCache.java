/* Stand-in for the RxCache library (io.rx_cache2), written for this app: a working replacement that keeps
 * the loaders' answers in memory, per provider method and DynamicKey, with their lifetime and evict flags. */
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes providers from an interface whose methods take the loader Observable, optionally a
 * DynamicKey and an EvictProvider, and return Observable&lt;Reply&lt;T&gt;&gt; or Observable&lt;T&gt;.
 * A call answers from memory while the kept answer is fresh and not evicted; otherwise it runs the
 * loader and keeps its answer. When the loader fails and useExpiredDataIfLoaderNotAvailable is on,
 * the last kept answer (even expired or evicted) is given instead of the error.
 */
public final class RxCache {
    private final boolean useExpiredDataIfLoaderNotAvailable;
    /**
     * Records live only in this map and are lost with the RxCache instance, whereas RxCache also
     * writes them under the persistence directory and reads them back after a restart.
     */
    private final Map<String, Record> records = new ConcurrentHashMap<>();

    private RxCache(Builder builder) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(classProviders, method, args);
                    }
                });
    }

    private Observable<?> call(Class<?> classProviders, Method method, Object[] args) {
        Observable<?> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evictProvider = null;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<?>) arg;
                } else if (arg instanceof DynamicKey) {
                    dynamicKey = (DynamicKey) arg;
                } else if (arg instanceof EvictProvider) {
                    evictProvider = (EvictProvider) arg;
                }
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        final String providerKey = classProviders.getName() + "." + method.getName();
        final String key = providerKey + "$" + (dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey()));
        final long lifeMillis = lifeMillis(method);
        final boolean wantsReply = returnsReply(method);
        final Observable<?> finalLoader = loader;
        final EvictProvider finalEvict = evictProvider;

        Observable<Reply<Object>> replies = Observable.defer(() -> {
            Record kept = records.get(key);
            if (finalEvict != null && finalEvict.evict()) {
                evict(providerKey, key, finalEvict instanceof EvictDynamicKey);
            } else if (kept != null && kept.isFresh()) {
                return Observable.just(new Reply<Object>(kept.data, Source.MEMORY));
            }
            final Record fallback = kept;
            return finalLoader
                    .map(data -> {
                        records.put(key, new Record(data, lifeMillis));
                        return new Reply<Object>(data, Source.CLOUD);
                    })
                    .onErrorResumeNext((Throwable error) -> {
                        if (useExpiredDataIfLoaderNotAvailable && fallback != null) {
                            return Observable.just(new Reply<Object>(fallback.data, Source.MEMORY));
                        }
                        // With no usable kept answer, the loader's own error is passed on
                        // unchanged, where RxCache wraps it in an RxCacheException that names the
                        // provider.
                        return Observable.<Reply<Object>>error(error);
                    });
        });
        return wantsReply ? replies : replies.map(Reply::getData);
    }

    private void evict(String providerKey, String key, boolean onlyDynamicKey) {
        if (onlyDynamicKey) {
            records.remove(key);
            return;
        }
        Iterator<String> iterator = records.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().startsWith(providerKey + "$")) {
                iterator.remove();
            }
        }
    }

    private static long lifeMillis(Method method) {
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        return lifeCache == null ? -1 : lifeCache.timeUnit().toMillis(lifeCache.duration());
    }

    private static boolean returnsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (inner instanceof ParameterizedType) {
            inner = ((ParameterizedType) inner).getRawType();
        }
        return inner == Reply.class;
    }

    private static final class Record {
        final Object data;
        final long expiresAt;

        Record(Object data, long lifeMillis) {
            this.data = data;
            this.expiresAt = lifeMillis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + lifeMillis;
        }

        boolean isFresh() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /**
         * Answers are kept in memory, so nothing is written to the directory.
         */
        public RxCache persistence(File cacheDirectory) {
            // The directory argument is ignored, so even null is accepted, unlike RxCache, which
            // rejects a null directory and also needs a JSON serializer as a second argument.
            return new RxCache(this);
        }
    }
}
