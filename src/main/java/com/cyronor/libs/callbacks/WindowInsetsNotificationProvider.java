package com.cyronor.libs.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import io.flutter.plugins.webviewflutter.ViewProxyApi;

/**
 * Implements two unrelated callbacks over one stored int. Both pass that value on unchanged with
 * their own arguments, and neither reads any other state.
 */
public final class WindowInsetsNotificationProvider implements OnApplyWindowInsetsListener, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int value;

    public WindowInsetsNotificationProvider(int value) {
        this.value = value;
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(this.value, mediaSession);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ViewProxyApi.b(this.value, view, windowInsetsCompat);
    }
}
