// Replacement for RxFFmpeg (io.microshow.rxffmpeg, microshow/RxFFmpeg), written from this app's calls: it runs the
// ffmpeg executable that jave (ws.schild:jave-core with its nativebin jars) serves for this machine.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import ws.schild.jave.process.ProcessWrapper;
import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * Runs ffmpeg commands on an IO thread and reports on the main thread: the stream completes when ffmpeg exits
 * with 0 and errors with ffmpeg's last line of output otherwise. No progress is reported.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** command[0] is "ffmpeg"; the rest are its arguments. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>fromAction(() -> {
            try (ProcessWrapper ffmpeg = new DefaultFFMPEGLocator().createExecutor()) {
                for (int i = 1; i < command.length; i++) {
                    ffmpeg.addArgument(command[i]);
                }
                ffmpeg.execute();
                String[] log = new String(ffmpeg.getErrorStream().readAllBytes()).trim().split("[\r\n]+");
                if (ffmpeg.getProcessExitCode() != 0) {
                    throw new IOException(log[log.length - 1]);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
