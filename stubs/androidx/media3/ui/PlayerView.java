// Stand-in for media3's PlayerView (androidx.media3.ui); not the real library. A FrameLayout holding a TextureView as the video surface.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private final TextureView surfaceView;
    private Player player;
    private boolean useController = true;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
        // Media3 uses a SurfaceView unless the surface type is set to texture view; this stub
        // always uses a TextureView.
        surfaceView = new TextureView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public Player getPlayer() {
        return player;
    }

    /** Moves the video surface from the old player to the new one. */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.clearVideoTextureView(surfaceView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoTextureView(surfaceView);
        }
    }

    public void setUseController(boolean useController) {
        // Only stored; media3 also shows or hides its controls.
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** Shrunk library member reached from the app's glue. */
    public static void a(PlayerView playerView, Bitmap bitmap) {
    }
}
