package ru.lanterix.qrqueue.core.services.theme;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the size of the screensaver card as the screen last measured it, so that /deviceInfo can
 * report it; 0 until the board has been laid out.
 */
@Singleton
public class ScreensaverSizeStoreService {
  private final Context context;

  /**
   * volatile because layout writes these values and another thread may read them. Width and height
   * are separate fields, so a reader can see one updated before the other.
   */
  private volatile int width;

  private volatile int height;

  @Inject
  public ScreensaverSizeStoreService(Context context) {
    this.context = context;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }
}
