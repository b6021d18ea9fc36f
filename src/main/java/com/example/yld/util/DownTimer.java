/*
 * Wraps Android's CountDownTimer so that a countdown can pause and resume. Each start builds a new
 * CountDownTimer from remainTime, and each tick stores the latest remaining time. Finishing or
 * cancel resets remainTime to totalTime. Set the total and the interval before calling start,
 * because start reads them at that moment.
 */
package com.example.yld.util;

import android.os.CountDownTimer;

/**
 * 倒计时：setTotalTime 总时长、setIntervalTime 间隔（毫秒），每个间隔回调 onInterval(剩余毫秒)，结束回调 onFinish。
 * pause 后再 start 从剩余时间继续；cancel 后再 start 从头开始。
 */
public class DownTimer {
    private long totalTime;
    private long intervalTime;
    private long remainTime;
    private CountDownTimer countDownTimer;
    private TimeListener timeListener;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        this.remainTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public void start() {
        // While a countdown is running, start does nothing, so repeated calls cannot stack two
        // countdowns.
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(remainTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is saved only on ticks, so resuming starts from the last
                // tick. For example, with a total of 10000 and an interval of 1000, a pause 2.5 s
                // in resumes from about 8000.
                remainTime = millisUntilFinished;
                if (timeListener != null) {
                    timeListener.onInterval(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                remainTime = totalTime;
                if (timeListener != null) {
                    timeListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    //暂停，保留剩余时间
    public void pause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //取消，剩余时间复位
    public void cancel() {
        pause();
        remainTime = totalTime;
    }

    public interface TimeListener {
        void onInterval(long remainTime);

        void onFinish();
    }
}
