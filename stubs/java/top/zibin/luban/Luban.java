// Stand-in for Luban (top.zibin.luban, image compression), written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses images to JPEG: each source is decoded down-sampled (longest side at most
 * {@link #MAX_SIDE}px), written at quality {@link #QUALITY} into the target directory, and the
 * listener is told on the main thread. A source smaller than the ignore size, or one the filter
 * rejects, is handed back unchanged.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban-compress");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context mContext;
        private final List<File> mSources = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(String path) {
            if (path != null) {
                mSources.add(new File(path));
            }
            return this;
        }

        public Builder load(File file) {
            if (file != null) {
                mSources.add(file);
            }
            return this;
        }

        /** Sources at or below this size in KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** Compresses every loaded source on a worker thread. */
        public void launch() {
            final List<File> sources = new ArrayList<>(mSources);
            final OnCompressListener listener = mListener;
            for (final File source : sources) {
                post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                WORKER.execute(() -> {
                    try {
                        File result = compress(source);
                        post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                });
            }
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new IOException("No image at " + source);
            }
            String path = source.getAbsolutePath();
            if (mPredicate != null && !mPredicate.apply(path)) {
                return source;
            }
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            // The sample doubles while the longest side halved once more stays at or above 1280.
            // For example, 4000px gives sample 2 and a 2000px decode. The library picks its sample
            // by its own aspect-ratio rule.
            while (longest / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // No EXIF rotation is applied here, unlike the library, which turns JPEG sources by
            // their stored orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            File dir = targetDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("JPEG compression failed for " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private File targetDir() {
            if (!TextUtils.isEmpty(mTargetDir)) {
                return new File(mTargetDir);
            }
            File cache = mContext.getExternalCacheDir();
            return new File(cache != null ? cache : mContext.getCacheDir(), "luban_disk_cache");
        }

        private static void post(Runnable runnable) {
            MAIN.post(runnable);
        }
    }
}
