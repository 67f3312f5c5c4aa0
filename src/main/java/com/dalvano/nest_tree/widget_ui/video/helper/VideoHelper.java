/*
 * Holds the geometry for showing one bitmap inside a window: a content rect and a crop rect that
 * are scaled and centred together to fit the window, plus a rotation snapped to right angles. The
 * window size drives setup: the first non-zero setWindowSize fits the current bitmap, and
 * setBitmap clears that state so the next usable size fits again. It also keeps lists of texture
 * views, of which drawFrame draws the first selected one.
 */
package com.dalvano.nest_tree.widget_ui.video.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.dalvano.nest_tree.widget_ui.stick.sticker.helper.EditClipWindow;
import com.dalvano.nest_tree.widget_ui.stick.sticker.imp.ISticker;
import com.dalvano.nest_tree.widget_ui.video.CustomTextureView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视图的旋转 缩放 位移
 */
public class VideoHelper {

    /**
     * Shared by every instance; it stands in as the current bitmap from construction, so getScale
     * and initCropRect always have a size to read.
     */
    private static Bitmap placeholderBitmap;

    public List<CustomTextureView> textureViews = new ArrayList<>();
    /**
     * drawFrame reads index 0 of this list; setSelectedViews swaps in the caller's list by
     * reference.
     */
    public List<CustomTextureView> selectedViews = new ArrayList<>();
    public List<Bitmap> frames = new ArrayList<>();
    private ISticker sticker;

    private Bitmap bitmap;
    private Bitmap currentBitmap;
    private Matrix matrix = new Matrix();
    private float rotation = 0;
    private float snappedRotation = 0;
    private RectF contentRect = new RectF();
    private RectF cropRect = new RectF();
    private RectF tempRect = new RectF();
    private EditClipWindow clipWindow = new EditClipWindow();
    private final RectF windowRect = new RectF();
    /**
     * Stays false until a fit succeeds; while false, each non-zero setWindowSize tries the fit
     * again.
     */
    private boolean initialized = false;

    public VideoHelper() {
        currentBitmap = ensurePlaceholderBitmap();
    }


    private Bitmap ensurePlaceholderBitmap() {
        // A recycled shared bitmap is replaced with a fresh 100x100 one rather than handed out.
        if (placeholderBitmap == null || placeholderBitmap.isRecycled()) {
            placeholderBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        return placeholderBitmap;
    }


    // Scales the crop rect to fit the window and centers it there
    private void fitCropToWindow() {
        // An empty crop would give a zero divisor and an infinite scale.
        if (cropRect.isEmpty()) return;
        float offsetX = cropRect.centerX();
        float offsetY = cropRect.centerY();
        float scaleX = windowRect.width() / cropRect.width();
        float scaleY = windowRect.height() / cropRect.height();
        // The smaller ratio keeps the whole crop inside the window; for example a 100x100 crop in
        // a 1080x1920 window gives min(10.8, 19.2) = 10.8.
        float scale = Math.min(scaleX, scaleY);
        // setScale resets the matrix, so each fit starts fresh; scaling about the crop centre
        // keeps that point fixed, which is why the translate measures from it.
        matrix.setScale(scale, scale, cropRect.centerX(), cropRect.centerY());
        matrix.postTranslate(windowRect.centerX() - offsetX, windowRect.centerY() - offsetY);
        // Both rects go through the same matrix so the content stays aligned with the crop; in the
        // example the crop becomes (0, 420, 1080, 1500).
        matrix.mapRect(contentRect);
        matrix.mapRect(cropRect);
    }

    public void selectView(CustomTextureView sticker) {
        selectedViews.clear();
        if (sticker != null) {
            selectedViews.add(sticker);
        }
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        // After the fit above, 1080 / 100 gives 10.8.
        return contentRect.width() * 1f / currentBitmap.getWidth();
    }

    public float getSnappedRotation() {
        return snappedRotation;
    }

    public void drawCurrentBitmap(Canvas canvas) {
        if (currentBitmap == null) return;
        // A null source rect draws the whole bitmap, stretched into contentRect.
        canvas.drawBitmap(currentBitmap, null, contentRect, null);
    }


    public void drawFrame(Canvas canvas, Bitmap bmp) {

        if (frames.isEmpty()) {
            return;
        }
        if (frames.size() > 0) {
            // Draws the first selected view, passing it the given bitmap.
            selectedViews.get(0).draw(canvas, bmp);
        }
    }

    public void initCropRect(float width, float height) {
        // Both rects start at the bitmap's pixel size at the origin, so the initial crop covers
        // the whole bitmap.
        contentRect.set(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
        cropRect.set(contentRect);
        // Returning here leaves initialized false, so a later call retries.
        if (cropRect.isEmpty()) return;
        fitCropToWindow();
        initialized = true;
    }

    public void setWindowSize(float width, float height) {

        // Zero sizes, such as before layout, are ignored and the old window rect is kept.
        if (width == 0f || height == 0f) {
            return;
        }
        windowRect.set(0, 0, width, height);
        // Only the first usable size triggers a fit; later resizes just update windowRect.
        if (!initialized) {
            initCropRect(width, height);
        }

    }


    public void reverseViews() {
        // Reverses the list in place.
        Collections.reverse(textureViews);
    }


    // Snaps the rotation to the nearest multiple of 90 degrees
    public void rotate(int rotate) {
        // Adds the step to the stored rotation and rounds to the nearest 90: rotation 30 plus 50
        // gives 80 / 90 ≈ 0.89, which rounds to 1, so 90.
        snappedRotation = (int) (Math.round((float) (rotation + rotate) / 90) * 90);
        clipWindow.updateClipRect(cropRect, getSnappedRotation());
    }

    public void setBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored and the previous one stays.
        if (bitmap == null || bitmap.isRecycled()) return;
        this.currentBitmap = bitmap;
        initialized = false;
        // Reuses the last window size; if none was ever set, setWindowSize returns early and the
        // fit waits for a real size.
        setWindowSize(windowRect.width(), windowRect.height());
    }


    public void setFrames(List<Bitmap> bmpList) {
        this.frames = bmpList;
    }

    public void setSelectedViews(List<CustomTextureView> selectedViews) {
        // Because the list is stored, not copied, selectView later clears and refills the caller's
        // own list.
        this.selectedViews = selectedViews;
    }

    public void setRotation(float rotation) {
        // Only sets the base that rotate adds to; snappedRotation is unchanged until rotate runs.
        this.rotation = rotation;
    }
}
