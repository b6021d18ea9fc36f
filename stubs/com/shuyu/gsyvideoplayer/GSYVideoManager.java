/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: keeps
 * the one player that is playing, since only one video plays at a time, and releases it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    /** 播放器开始播放时调用：之前在播的那个被重置 */
    public static void onPlayerStart(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.onVideoReset();
        }
        current = player;
    }

    /** 停止并释放正在播放的视频 */
    public static void releaseAllVideos() {
        if (current != null) {
            StandardGSYVideoPlayer player = current;
            current = null;
            player.onVideoReset();
        }
    }
}
