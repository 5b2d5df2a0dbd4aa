/*
 * Receives the outcome of a PixelCopy of the screen. On success it passes the bitmap, file name
 * and Flutter result to the activity's saveBitmap; on failure it frees the bitmap and answers
 * Flutter with an error.
 */
package com.cyronor.libs.channel;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.weltano.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * 处理截屏复制完成的回调，根据结果保存图片或上报错误。
 *
 * <p>参数：</p>
 * <ul>
 *   <li>activity - Activity 供保存图片使用。</li>
 *   <li>bitmap - 待保存的截屏。</li>
 *   <li>fileName - 保存的文件名。</li>
 *   <li>result - Flutter MethodCall 结果回调。</li>
 * </ul>
 *
 * <p>返回值：</p>
 * <ul>
 *   <li>无返回值，通过回调结果通知 Flutter。</li>
 * </ul>
 */
public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final MainActivity activity;
  public final Bitmap bitmap;
  public final String fileName;
  public final MethodChannel.Result result;

  public ScreenshotCopyListener(MainActivity activity, Bitmap bitmap, String fileName, MethodChannel.Result result) {
    this.activity = activity;
    this.bitmap = bitmap;
    this.fileName = fileName;
    this.result = result;
  }

  /**
   * After success the bitmap belongs to saveBitmap, which also answers the result; this listener
   * must not recycle it.
   */
  @Override
  public final void onPixelCopyFinished(int copyResult) {
    if (copyResult == PixelCopy.SUCCESS) {
      activity.saveBitmap(bitmap, fileName, result);
      return;
    }
    // Frees the unused bitmap before the error reply; the message carries the raw PixelCopy result
    // code.
    bitmap.recycle();
    result.error(/* errorCode= */ "CAPTURE_FAILED", "Screen capture failed: " + copyResult, /* details= */ null);
  }
}
