// Stand-in for Luban (top.zibin.luban, image compression), written from this app's calls.
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when a compression starts and how it ends. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
