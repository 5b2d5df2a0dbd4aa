package com.cyronor.libs.channel;

import android.view.View;
import android.view.ViewTreeObserver;

import com.weltano.app.MainActivity;

/**
 * 方向切换后监听布局变换，确认生效后通知 Activity。
 *
 * <p>参数：</p>
 * <ul>
 *   <li>[revision] - 切换周期 ID。</li>
 *   <li>[orientation] - 目标方向。</li>
 * </ul>
 *
 * <p>返回值：</p>
 * <ul>
 *   <li>无返回值，布局生效后回流通知。</li>
 * </ul>
 */
public final class OrientationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View view;
  public final String orientation;
  public final int revision;
  public final MainActivity activity;

  public OrientationLayoutListener(View view, String orientation, int revision, MainActivity activity) {
    this.view = view;
    this.orientation = orientation;
    this.revision = revision;
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    int width = view.getWidth();
    int height = view.getHeight();
    boolean matches;
    // Landscape needs a strictly wider view, while portrait accepts a square one. Any other
    // orientation string never matches, and the listener stays attached.
    if ("landscape".equals(orientation)) {
      matches = width > height;
    } else {
      matches = "portrait".equals(orientation) && height >= width;
    }
    // A listener from an earlier switch, whose revision no longer equals orientationChangeCount,
    // reports nothing.
    if (matches && revision == activity.orientationChangeCount) {
      activity.detachLayoutListener();
      activity.notifyOrientationTransition(revision, "completed", orientation);
    }
  }
}
