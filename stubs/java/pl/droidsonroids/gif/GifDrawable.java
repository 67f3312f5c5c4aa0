// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the real one decodes in a native library that cannot load under Robolectric), written from this app's calls.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * An animated GIF drawable decoded on the JVM (with Glide's pure-Java GIF decoder): all frames are
 * decoded up front, drawn scaled to the bounds, and advanced by their own delays while running.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final List<Bitmap> mFrames = new ArrayList<>();
    private final List<Integer> mDelays = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Rect mSrc = new Rect();
    private final int mWidth;
    private final int mHeight;
    private int mFrameIndex;
    private boolean mRunning;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (!mRunning || mFrames.isEmpty()) {
                return;
            }
            // Playback wraps to frame 0 without end, whereas the library's drawable stops after
            // the loop count stored in the GIF.
            mFrameIndex = (mFrameIndex + 1) % mFrames.size();
            invalidateSelf();
            scheduleNext();
        }
    };

    public GifDrawable(File file) throws IOException {
        // Every frame is decoded here, when the drawable is made, and each is kept as its own
        // ARGB_8888 bitmap. The library decodes natively, one frame at a time, as it plays.
        byte[] data = Files.readAllBytes(file.toPath());
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmaps());
        int status = decoder.read(data);
        if (status != GifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            throw new IOException("Not a readable GIF (status " + status + "): " + file);
        }
        mWidth = decoder.getWidth();
        mHeight = decoder.getHeight();
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                break;
            }
            mFrames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            mDelays.add(Math.max(20, decoder.getDelay(decoder.getCurrentFrameIndex())));
        }
        decoder.clear();
        if (mFrames.isEmpty()) {
            throw new IOException("GIF has no decodable frame: " + file);
        }
        mSrc.set(0, 0, mWidth, mHeight);
    }

    /** Number of frames. */
    public int getNumberOfFrames() {
        return mFrames.size();
    }

    /** Duration of one loop in milliseconds: the sum of the frame delays. */
    public int getDuration() {
        int duration = 0;
        for (int delay : mDelays) {
            duration += delay;
        }
        return duration;
    }

    /** Shows the given frame and returns a copy of it. */
    public Bitmap seekToFrameAndGet(int frameIndex) {
        if (frameIndex < 0 || frameIndex >= mFrames.size()) {
            throw new IndexOutOfBoundsException("Frame index is not in range [0.." + mFrames.size() + ")");
        }
        mFrameIndex = frameIndex;
        invalidateSelf();
        return mFrames.get(frameIndex).copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        scheduleNext();
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(mAdvance);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    private void scheduleNext() {
        if (mFrames.size() > 1) {
            scheduleSelf(mAdvance, SystemClock.uptimeMillis() + mDelays.get(mFrameIndex));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mFrames.get(mFrameIndex), mSrc, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Plain allocation for the decoder's buffers and frames. */
    private static final class FrameBitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
