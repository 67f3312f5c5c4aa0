// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, microshow/RxFFmpeg), written from this app's calls.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Runs ffmpeg commands. The ffmpeg engine (a native library) is not available here, so every
 * command ends at once with an error saying so.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        String line = command == null ? "" : String.join(" ", command);
        return Flowable.error(new UnsupportedOperationException(
                "ffmpeg is not available here; command not run: " + line));
    }
}
