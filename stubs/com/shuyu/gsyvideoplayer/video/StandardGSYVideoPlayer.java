/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: a
 * video view on Android's own VideoView. setUp takes the address; the thumbnail and a play
 * button cover the video until the button is tapped, which plays it (tapping again pauses and
 * resumes). At the end of the video, or on onVideoReset, the thumbnail comes back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private String url;
    private boolean started;
    /** onVideoPause 时正在播放，onVideoResume 时接着播 */
    private boolean pausedByOwner;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        startButton.setOnClickListener(v -> clickStart());
        videoView.setOnCompletionListener(mp -> onVideoReset());
    }

    /** cacheWithPlay 和 title 在这里不起作用：视频边下边播，不显示标题 */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        onVideoReset();
        this.url = url;
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The callback is only stored here and never called, unlike GSYVideoPlayer, which reports
     * playback events such as preparing, completion and errors through it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    private void clickStart() {
        if (!started) {
            started = true;
            thumbContainer.setVisibility(GONE);
            videoView.setVideoURI(Uri.parse(url));
            GSYVideoManager.onPlayerStart(this);
            play();
        } else if (videoView.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    private void pause() {
        videoView.pause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** 停止播放，回到显示封面的初始状态 */
    public void onVideoReset() {
        videoView.stopPlayback();
        started = false;
        pausedByOwner = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pause();
            pausedByOwner = true;
        }
    }

    public void onVideoResume() {
        if (pausedByOwner) {
            pausedByOwner = false;
            play();
        }
    }
}
