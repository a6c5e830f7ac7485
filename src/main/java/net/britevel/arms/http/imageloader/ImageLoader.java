package net.britevel.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into presenters; the screens load no images through it.
 */
@Singleton
public final class ImageLoader {

    @Inject
    public ImageLoader() {
    }
}
