/*
 * Shows a banner either as an image loaded with Glide or as a looping video played with ExoPlayer.
 * Callers set the banner and then call showBanner, which hides both views and shows the one that
 * matches the banner type. A tap posts an OpenBannerLinkEvent for image banners, or starts a
 * prepared video, which is not set to play on its own. The view owns its player, replaces it on
 * every playVideo and frees it in releasePlayer.
 */
package app.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.FramePlayerBinding;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.bumptech.glide.load.engine.GlideException;
import org.greenrobot.eventbus.EventBus;
import events.OpenBannerLinkEvent;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import resources.AppStrings;
import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;

import com.bumptech.glide.request.target.Target;
public class BannerView extends FrameLayout {

    private Context context;


    /**
     * Null until setData; showBanner and playVideo read it without a check, so setData must come
     * first.
     */
    private MobileBannerModel banner;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    private FramePlayerBinding binding;

    public void init(Context context) {

        this.context = context;
        final View.OnClickListener onClickListener = this::onClick;

        binding = FramePlayerBinding.inflate(LayoutInflater.from(context), this, true);
        imageView = binding.image;
        playerView = binding.playerView;
        // Taps are taken on the frame, so they cover both the image and the player area.
        binding.frame.setOnClickListener(onClickListener);

    }


    public void setData(MobileBannerModel banner) {
        this.banner = banner;
    }

    public ImageView imageView;

    public PlayerView playerView;

    protected SimpleExoPlayer player;

    private void onClick(View v) {
        handleClick();
    }

    private void handleClick() {
        // A tap before any data is set is ignored.
        if (banner != null) {

            // An image banner without a link ignores taps.
            if (banner.isImage() && banner.getUrl() != null) {

                EventBus.getDefault().post(new OpenBannerLinkEvent(banner.getUrl()));

            } else if (banner.isVideo()) {

                // play only sets playWhenReady. With no player, because no video was shown or it
                // was released, nothing happens.
                play();
            }
        }
    }

    public void showBanner() {

        // Both views are hidden first so a reused view never shows the other type. A banner that
        // is neither type leaves both hidden.
        imageView.setVisibility(GONE);
        playerView.setVisibility(GONE);

        if (banner.isImage()) {
            loadImage();
        } else if (banner.isVideo()) {
            playVideo();
        }
    }

    private void loadImage() {

        imageView.setVisibility(VISIBLE);

        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(banner.getImage())
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean firstResource) {
                        // Returning false lets Glide go on with its usual failure handling for the
                        // target.
                        imageView.setAdjustViewBounds(false);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean firstResource) {
                        // Glide's default load type yields a Drawable, so the cast holds for this
                        // request.
                        return adjustBounds((Drawable) resource, model, target, dataSource, firstResource);
                    }

                    public boolean adjustBounds(Drawable resource, Object model, Target target, DataSource dataSource, boolean firstResource) {
                        // With adjustViewBounds on, the ImageView can resize to the loaded image's
                        // aspect ratio.
                        imageView.setAdjustViewBounds(true);
                        return false;
                    }
                })
                .placeholder(GlideDefaults.defaultBanner)
                .fitCenter())
                .into(imageView);
    }

    protected void createPlayer() {
        player = new SimpleExoPlayer.Builder(context).build();
    }

    protected void prepareVideo(String videoUrl) {

        // A null or empty URL sets no media source, so the player stays idle and the area stays
        // blank.
        if (videoUrl != null && !videoUrl.isEmpty()) {

            final MediaSource videoSource = createMediaSource(videoUrl);
            player.setMediaSource(videoSource);
            player.prepare();
        }
    }

    protected void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void playVideo() {

        playerView.setVisibility(VISIBLE);

        // The old player is freed before a new one is built, so repeated showBanner calls keep
        // only one player.
        releasePlayer();

        createPlayer();
        playerView.setPlayer(player);

        prepareVideo(banner.getVideo());

        // REPEAT_MODE_ALL restarts the video each time it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // The width stays fixed and the height follows the video's aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
    }

    protected MediaSource createMediaSource(String url) {

        // The user agent sent with requests is built from the app name string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getApplicationContext().getString(AppStrings.appName)));
        // Create a media source using the supplied URI.
        Uri uri = Uri.parse(url);

        // A progressive source fetches a single media file rather than an adaptive stream.
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    public void releasePlayer() {

        if (player != null) {
            // Stopping, releasing and clearing the field make later play and releasePlayer calls
            // no-ops.
            player.stop();
            player.release();
            player = null;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }
}
