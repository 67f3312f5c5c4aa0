// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, microshow/RxFFmpeg), written from this app's calls.
package io.microshow.rxffmpeg;

/** One progress report of a running command: percent done and media time reached (microseconds). */
public class RxFFmpegProgress {

    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
