/*
 * Dagger factory for FilesManager, built from an Android Context.
 */
package ru.lanterix.qrqueue.core.services.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesManager_Factory implements Factory<FilesManager> {
  private final Provider<Context> contextProvider;

  public FilesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesManager get() {
    // Each call resolves the Context again and builds a new FilesManager.
    return newInstance(contextProvider.get());
  }

  public static FilesManager_Factory create(Provider<Context> contextProvider) {
    return new FilesManager_Factory(contextProvider);
  }

  public static FilesManager newInstance(Context context) {
    return new FilesManager(context);
  }
}
