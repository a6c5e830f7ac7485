/*
 * Holds the app-wide network and logging options gathered by its Builder and hands them to Dagger
 * through @Provides methods. The private constructor reads each option once from the Builder, and
 * the module has no setters, so its values do not change afterwards. The configuration objects and
 * the global HTTP handler are provided as @Nullable and may be null. The error listener falls back
 * to ResponseErrorListener.EMPTY and the log level falls back to Level.ALL. The base url has no
 * default, and provideBaseUrl throws when it is missing.
 */
package net.britevel.arms.di.module;

import android.app.Application;
import android.support.annotation.Nullable;

import java.io.File;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;
import net.britevel.arms.http.GlobalHttpHandler;
import net.britevel.arms.http.log.FormatPrinter;
import net.britevel.arms.http.log.RequestInterceptor;

import okhttp3.HttpUrl;

/**
 * The options a {@link net.britevel.arms.integration.ConfigModule} sets through {@link Builder};
 * an option left unset takes the default named at its provider.
 */
@Module
public class GlobalConfigModule {
    /**
     * Null until Builder.baseurl succeeds in parsing a url; provideBaseUrl refuses to return it
     * while null.
     */
    private HttpUrl mApiUrl;
    private GlobalHttpHandler mHandler;
    private ResponseErrorListener mErrorListener;
    private ClientModule.GsonConfiguration mGsonConfiguration;
    private ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private ClientModule.RxCacheConfiguration mRxCacheConfiguration;
    private RequestInterceptor.Level mPrintHttpLogLevel;

    /**
     * Private, so Builder.build is the only way to make a module.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * 未设置 baseurl 时抛出 NullPointerException
     */
    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // A null url also comes from Builder.baseurl given text that HttpUrl.parse cannot read,
        // e.g. "not a url", which parses to null.
        if (mApiUrl == null) {
            throw new NullPointerException("BaseUrl can not be empty");
        }
        return mApiUrl;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        // May be null; RequestInterceptor checks for null before calling it and otherwise passes
        // responses through unchanged.
        return mHandler;
    }

    /**
     * Unset, errors are dropped.
     */
    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        // Never null, so the non-null check in the generated factory always passes.
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    /**
     * The application's cache directory.
     */
    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        // Non-@Nullable, so the generated factory checks the returned directory for null.
        return application.getCacheDir();
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.GsonConfiguration provideGsonConfiguration() {
        // Null when unset, and this null reaches the consumer unchanged because the provider is
        // @Nullable.
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    /**
     * Unset, requests and responses are both logged.
     */
    @Singleton
    @Provides
    RequestInterceptor.Level providePrintHttpLogLevel() {
        // Never null; an explicit Level.NONE is kept and turns off both printers in
        // RequestInterceptor.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    @Singleton
    @Provides
    FormatPrinter provideFormatPrinter() {
        // Makes a new printer each time this method runs; @Singleton lets the component call it
        // once and reuse the result.
        return new FormatPrinter();
    }

    /**
     * Each setter returns this for chaining, and build() may be called more than once, giving
     * separate modules that share the same option objects.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private ClientModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // Rejects null, empty and blank text such as "   " with NullPointerException before
            // any parsing.
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            // HttpUrl.parse returns null for unreadable text, which leaves apiUrl null and defers
            // the error to provideBaseUrl.
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            // Null is accepted here and in the setters below, and it clears any value set earlier.
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            // A null listener here means provideResponseErrorListener falls back to EMPTY.
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(ClientModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            // A null level here means providePrintHttpLogLevel falls back to Level.ALL.
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            // Reads the Builder's current values now; setter calls made later do not reach this
            // module.
            return new GlobalConfigModule(this);
        }
    }
}
