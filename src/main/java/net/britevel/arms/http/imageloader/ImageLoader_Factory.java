/*
 * Creates a new ImageLoader on each get(); the factory holds no state, so create() returns one
 * shared instance.
 */
package net.britevel.arms.http.imageloader;

import dagger.internal.Factory;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private static final ImageLoader_Factory INSTANCE = new ImageLoader_Factory();

  @Override
  public ImageLoader get() {
    return new ImageLoader();
  }

  public static ImageLoader_Factory create() {
    return INSTANCE;
  }

  public static ImageLoader newImageLoader() {
    return new ImageLoader();
  }
}
