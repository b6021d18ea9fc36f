/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the
 * player's callback type. The app only ever clears it (passes null), so it declares no callbacks.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
