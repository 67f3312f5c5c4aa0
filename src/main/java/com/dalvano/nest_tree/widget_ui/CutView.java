/*
 * A crop frame view that draws a white rectangle, 3×3 guide lines and thick L-shaped corner
 * handles, and lets the user move or resize that frame by touch. The frame is first fitted by
 * computeCropRect, which runs from onMeasure whenever the measured size changes: it fills the view
 * in free mode (-1), or is the largest centered frame of the set ratio. onTouchEvent classifies
 * each down point into a third of the frame and sets touch flags. Later move events then translate
 * the frame, drag one ratio-locked edge, or drag edges freely, and up or cancel clears every flag.
 * getCutArr with getRectWidth/getRectHeight expose the frame in view pixels together with the size
 * it is relative to, and setAspect only stores the ratio until computeCropRect next runs.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    public CutView(Context context) {
        super(context);
        initPaint();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Ratio is width divided by height, so 1.5 means a frame 1.5 times as wide as tall; it is
     * compared exactly against -1f to pick free mode.
     */
    private float aspectRatio = -1f; // 裁剪比例，设为-1即不指定比例
    private int borderWidth; // 边框的宽度
    private int handleWidth; // 四个角L型的宽度
    private Paint paint;
    private int viewWidth; // View的宽度
    private int viewHeight; // View的高度
    /**
     * Set to one sixth of the view width or height in computeCropRect, and twice this value is the
     * smallest width or height a drag may reach, e.g. 1080 / 6 = 180 gives a 360 px minimum.
     */
    private int minCropSize; // 取景边框最小长宽的一半，也是四角L型的长度
    public float cropLeft; // 取景边框的坐标变量，比如左上角的就是cropLeft和cropTop
    public float cropTop;
    public float cropRight;
    public float cropBottom;

    /**
     * Last pointer position; each move computes its delta from here and then stores the new
     * position, so edges follow the finger incrementally.
     */
    public float lastTouchX;
    public float lastTouchY;
    public boolean moving;
    /**
     * Set on ACTION_DOWN from which third of the frame the finger lands in; left and right exclude
     * each other, as do top and bottom, so a corner cell sets one of each.
     */
    public boolean touchLeft;
    public boolean touchTop;
    public boolean touchRight;
    public boolean touchBottom;
    /**
     * Used only with a fixed ratio: the one edge that drives the resize for the rest of the
     * gesture, chosen on the first moves and cleared on up or cancel.
     */
    public boolean resizingLeft;
    public boolean resizingTop;
    public boolean resizingRight;
    public boolean resizingBottom;

    private void drawCropGuides(Canvas canvas, float l, float t, float r, float b) {
        // 画取景的九宫格辅助线
        paint.setStrokeWidth(1); // 细线的宽度
        // Width and height of one grid cell; the two inner lines on each axis sit at one and two
        // cells from the left or top.
        float dx = (r - l) / 3.0f;
        float dy = (b - t) / 3.0f;
        // 垂直方向2根辅助线
        canvas.drawLine(l + dx, t, l + dx, b, paint);
        canvas.drawLine(l + 2 * dx, t, l + 2 * dx, b, paint);
        // 水平方向2根辅助线
        canvas.drawLine(l, t + dy, r, t + dy, paint);
        canvas.drawLine(l, t + 2 * dy, r, t + 2 * dy, paint);
        paint.setStrokeWidth(handleWidth); // 画L型的宽度
        // 四个角的L型，共八条线
        canvas.drawLine(l - handleWidth / 2, t, l + minCropSize, t, paint);
        canvas.drawLine(l, t, l, t + minCropSize, paint);
        canvas.drawLine(r + handleWidth / 2, t, r - minCropSize, t, paint);
        canvas.drawLine(r, t, r, t + minCropSize, paint);
        canvas.drawLine(l, b, l, b - minCropSize, paint);
        canvas.drawLine(l - handleWidth / 2, b, l + minCropSize, b, paint);
        canvas.drawLine(r + handleWidth / 2, b, r - minCropSize, b, paint);
        canvas.drawLine(r, b, r, b - minCropSize, paint);
    }

    private void initPaint() {
        // Dimensions resolve to pixels for the current density and are truncated to whole pixels.
        handleWidth = (int) getResources().getDimension(R.dimen.dp_3);
        borderWidth = (int) getResources().getDimension(R.dimen.dp_1);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void computeCropRect() {
        // Zero before the first measure pass, which is why this only runs from onMeasure.
        viewWidth = getMeasuredWidth(); // view的宽和高，在onMeasure这个方法回调之前都是0
        viewHeight = getMeasuredHeight();
        float viewAspectRatio = viewWidth * 1.0f / viewHeight;// view的宽高比

        // Free mode: the frame starts as the whole view.
        if (aspectRatio == -1f) {
            // 取景边框的宽度和高度与整个View的尺寸保持相同
            minCropSize = viewWidth / 6;
            cropLeft = 0;
            cropTop = 0;
            cropRight = viewWidth;
            cropBottom = viewHeight;
        } else {
            // 根据比例以view宽或高的1/6作为最小尺寸基准
            if (aspectRatio > 1) {
                // The minimum is based on the frame's longer side: width for wide ratios, height
                // for tall ones.
                minCropSize = viewWidth / 6;
            } else {
                minCropSize = viewHeight / 6;
            }

            // Example: a 1080×1440 view has ratio 0.75. With ratio 16/9 ≈ 1.78 the frame is 1080
            // wide and 607.5 high, top 416.25 and bottom 1023.75. With ratio 0.5 the second branch
            // gives height 1440 and width 720, left 180 and right 900.
            if (aspectRatio > viewAspectRatio) {
                // 裁剪比例比view更宽，取景边框的宽度与view保持一致
                cropLeft = 0;
                cropRight = viewWidth;
                float h = cropRight / aspectRatio; // 确定取景的高度
                cropTop = (viewHeight - h) / 2f; // 确定取景框的上下坐标
                cropBottom = cropTop + h;

            } else {
                // 否则取景边框的高度与view保持一致
                cropTop = 0;
                cropBottom = viewHeight;
                float w = cropBottom * aspectRatio; // 确定取景框的宽度
                cropLeft = (viewWidth - w) / 2f;
                cropRight = cropLeft + w;
            }
        }
    }

    /**
     * Returns a new array of left, top, right, bottom in view pixels, read from the public fields
     * at call time.
     */
    public float[] getCutArr() {
        return new float[]{cropLeft, cropTop, cropRight, cropBottom,};
    }

    /**
     * Size the crop coordinates refer to, stored by the last computeCropRect; 0 before the first
     * measure.
     */
    public int getRectHeight() {
        return viewHeight;
    }

    public int getRectWidth() {

        return viewWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The border width has to be set on every draw because drawCropGuides leaves the paint at
        // handleWidth.
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, paint);
        drawCropGuides(canvas, cropLeft, cropTop, cropRight, cropBottom);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes only on a size change, so a re-measure at the same size keeps the frame the
        // user has already adjusted.
        if (viewWidth != getMeasuredWidth() || viewHeight != getMeasuredHeight()) {
            computeCropRect();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so secondary-pointer actions match no case and leave the state
        // unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded even when the touch is outside the frame; then no flag is set and later
                // moves only update nothing but the redraw.
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // 为了方便处理, 假设取景框被分割为3*3的九宫格, 处理9个宫格相关的触摸操作
                if (lastTouchX >= cropLeft && lastTouchX <= cropRight && lastTouchY >= cropTop
                        && lastTouchY <= cropBottom) {
                    // 触点在取景框内部.
                    // X方向每格的宽度
                    int dx = (int) ((cropRight - cropLeft) / 3.0f);
                    // Example: a frame from 0 to 900 gives dx = 300, so x = 250 sets touchLeft, x
                    // = 700 sets touchRight and x = 450 sets neither.
                    if (lastTouchX >= cropLeft && lastTouchX <= cropLeft + dx) {
                        touchLeft = true;
                    } else if (lastTouchX <= cropRight && lastTouchX >= cropRight - dx) {
                        touchRight = true;
                    }

                    // Y方向每格的高度
                    int dy = (int) ((cropBottom - cropTop) / 3.0f);
                    if (lastTouchY >= cropTop && lastTouchY <= cropTop + dy) {
                        touchTop = true;
                    } else if (lastTouchY <= cropBottom && lastTouchY >= cropBottom - dy) {
                        touchBottom = true;
                    }

                    // 触点在九宫格的中间格子
                    if (!touchLeft && !touchTop && !touchRight && !touchBottom) {
                        // Only the center cell moves the whole frame; every outer cell resizes.
                        moving = true;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Offset since the previous handled move, or since the down event if no earlier
                // move updated lastTouchX.
                float dX = x - lastTouchX; // x方向的偏移量
                float dY = y - lastTouchY;

                if (moving) {
                    // 取景框平移
                    cropLeft += dX;
                    cropRight += dX;
                    cropTop += dY;
                    cropBottom += dY;
                    // Each axis is reverted rather than clamped when it would leave the view, so
                    // the frame stops at its previous position on that axis while the other axis
                    // still moves.
                    if (cropLeft < 0 || cropRight > viewWidth) {
                        cropLeft -= dX;
                        cropRight -= dX;
                    }
                    if (cropTop < 0 || cropBottom > viewHeight) {
                        cropTop -= dY;
                        cropBottom -= dY;
                    }

                    invalidate();

                    lastTouchX = x;
                    lastTouchY = y;

                    return true;
                }

                // Ratio-locked resizing: one edge is moved and the perpendicular size is derived
                // from it.
                if (aspectRatio != -1) {
                    // 按指定比例调整
                    // 触点在左上或者左下角，根据滑动方向决定调整哪条边
                    if (touchLeft && (touchTop || touchBottom)) {
                        // The driving edge is chosen once, when travel along one axis exceeds 10
                        // px and dominates the other. Example: dX = 12, dY = 3 picks the left
                        // edge. Until then lastTouchX/Y are not updated, so dX and dY keep growing
                        // from the down point and slow drags still cross the threshold.
                        if (!resizingLeft && !resizingTop && !resizingBottom) {
                            float adX = Math.abs(dX);
                            float adY = Math.abs(dY);

                            if (adX > adY && adX > 10f) {
                                resizingLeft = true; // 调整左边界
                            } else if (adX < adY && adY > 10f) {
                                if (touchTop) {
                                    resizingTop = true;
                                } else {
                                    resizingBottom = true;
                                }
                            }
                        }
                    } else if (touchRight && (touchTop || touchBottom)) { // 触点在右上或者右下角
                        if (!resizingRight && !resizingTop && !resizingBottom) {
                            float adX = Math.abs(dX);
                            float adY = Math.abs(dY);

                            if (adX > adY && adX > 10f) {
                                resizingRight = true;
                            } else if (adX < adY && adY > 10f) {
                                if (touchTop) {
                                    resizingTop = true;
                                } else {
                                    resizingBottom = true;
                                }
                            }
                        }
                    } else {
                        // 触点只在某一条边上
                        if (touchLeft && !resizingLeft) {
                            resizingLeft = true;
                        } else if (touchRight && !resizingLeft) {
                            resizingRight = true;
                        } else if (touchTop && !resizingTop) {
                            resizingTop = true;
                        } else if (touchBottom && !resizingBottom) {
                            resizingBottom = true;
                        }
                    }

                    // Left edge drives: clamp it to the view, enforce the minimum width, then
                    // derive the height. Example: ratio 1.5, right edge 900 and left moved to 300
                    // give w = 600 and h = 400.
                    if (resizingLeft) {
                        cropLeft += dX;
                        if (cropLeft < 0) {
                            cropLeft = 0;
                        }

                        float w = cropRight - cropLeft;
                        if (w < (minCropSize * 2)) {
                            w = (minCropSize * 2);
                            cropLeft = cropRight - w;
                        }
                        float h = w / aspectRatio;
                        // The height minimum is applied after the width one, moving the left edge
                        // again so width stays h × ratio.
                        if (h < (minCropSize * 2)) {
                            h = (minCropSize * 2);
                            cropLeft = cropRight - h * aspectRatio;
                        }

                        // A corner drag keeps the opposite horizontal edge fixed, while a side
                        // drag shrinks or grows the height equally about its center by cY = (old
                        // height − h) / 2.
                        if (touchTop) { // 从左上角滑动
                            cropBottom = cropTop + h;
                        } else if (touchBottom) { // 从左下角滑动
                            cropTop = cropBottom - h;
                        } else { // 从左侧边滑动，高度向中心缩进
                            float cY = (cropBottom - cropTop - h) / 2f;
                            cropTop += cY;
                            cropBottom -= cY;
                        }

                        // If the derived height pushed past the top or bottom, the height is
                        // capped to what fits and the left edge is recomputed from it, so the
                        // ratio still holds.
                        if (cropTop < 0) { // 上边超出边界，限制高度并按比例重算左边界
                            cropTop = 0;
                            cropBottom = h;
                            if (h > viewHeight) {
                                cropBottom = viewHeight;
                            }
                            cropLeft = cropRight - cropBottom * aspectRatio;

                        } else if (cropBottom > viewHeight) { // 下边超出边界，
                            // 限制高度并按比例重算左边界
                            cropBottom = viewHeight;
                            cropTop = cropBottom - h;
                            if (cropTop < 0) {
                                cropTop = 0;
                            }

                            cropLeft = cropRight - (cropBottom - cropTop) * aspectRatio;
                        }

                        invalidate();

                        lastTouchX = x;
                        lastTouchY = y;

                        return true;
                    } else if (resizingRight) {
                        cropRight += dX;
                        if (cropRight > viewWidth) {
                            cropRight = viewWidth;
                        }

                        float w = cropRight - cropLeft;
                        if (w < (minCropSize * 2)) {
                            w = (minCropSize * 2);
                            cropRight = cropLeft + w;
                        }
                        float h = w / aspectRatio;
                        if (h < (minCropSize * 2)) {
                            h = (minCropSize * 2);
                            cropRight = cropLeft + h * aspectRatio;
                        }

                        if (touchTop) { // 从右上角滑动
                            cropBottom = cropTop + h;
                        } else if (touchBottom) { //  从右下角滑动
                            cropTop = cropBottom - h;
                        } else {
                            float cY = (cropBottom - cropTop - h) / 2f;
                            cropTop += cY;
                            cropBottom -= cY;
                        }

                        if (cropTop < 0) { // 上边超出边界，限制高度并按比例重算右边界
                            cropTop = 0;
                            cropBottom = h;
                            if (h > viewHeight) {
                                cropBottom = viewHeight;
                            }
                            cropRight = cropLeft + cropBottom * aspectRatio;

                        } else if (cropBottom > viewHeight) { // 下边超出边界，
                            // 限制高度并按比例重算右边界
                            cropBottom = viewHeight;
                            cropTop = cropBottom - h;
                            if (cropTop < 0) {
                                cropTop = 0;
                            }

                            cropRight = cropLeft + (cropBottom - cropTop) * aspectRatio;
                        }

                        invalidate();

                        lastTouchX = x;
                        lastTouchY = y;

                        return true;
                    } else if (resizingTop) {
                        cropTop += dY;
                        if (cropTop < 0) {
                            cropTop = 0;
                        }

                        float h = cropBottom - cropTop;
                        if (h < (minCropSize * 2)) {
                            h = (minCropSize * 2);
                            cropTop = cropBottom - h;
                        }
                        float w = h * aspectRatio;
                        if (w < (minCropSize * 2)) {
                            w = (minCropSize * 2);
                            cropTop = cropBottom - w / aspectRatio;
                        }

                        if (touchLeft) { // 从左上角滑动
                            cropRight = cropLeft + w;
                        } else if (touchRight) { //  从右上角滑动
                            cropLeft = cropRight - w;
                        } else {
                            float cX = (cropRight - cropLeft - w) / 2f;
                            cropLeft += cX;
                            cropRight -= cX;
                        }

                        // On horizontal overflow the width is capped to the view and the top edge
                        // is recomputed from it to keep the ratio.
                        if (cropLeft < 0) { // 左边超出边界，限制宽度并按比例重算上边界
                            cropLeft = 0;
                            cropRight = w;
                            if (w > viewWidth) {
                                cropRight = viewWidth;
                            }
                            cropTop = cropBottom - cropRight / aspectRatio;

                        } else if (cropRight > viewWidth) { // 右边超出边界，
                            // 限制宽度并按比例重算上边界
                            cropRight = viewWidth;
                            cropLeft = cropRight - w;
                            if (cropLeft < 0) {
                                cropLeft = 0;
                                // When even the clamped width starts left of 0, the frame spans
                                // the full view width and the height follows from that width.
                                w = viewWidth;
                            }

                            cropTop = cropBottom - w / aspectRatio;
                        }

                        invalidate();

                        lastTouchX = x;
                        lastTouchY = y;

                        return true;
                    } else if (resizingBottom) {
                        cropBottom += dY;
                        if (cropBottom > viewHeight) {
                            cropBottom = viewHeight;
                        }

                        float h = cropBottom - cropTop;
                        if (h < (minCropSize * 2)) {
                            h = (minCropSize * 2);
                            cropBottom = cropTop + h;
                        }
                        float w = h * aspectRatio;
                        if (w < (minCropSize * 2)) {
                            w = (minCropSize * 2);
                            cropBottom = cropTop + w / aspectRatio;
                        }

                        if (touchLeft) { // 从左下角滑动
                            cropRight = cropLeft + w;
                        } else if (touchRight) { // 从右下角滑动
                            cropLeft = cropRight - w;
                        } else {
                            float cX = (cropRight - cropLeft - w) / 2f;
                            cropLeft += cX;
                            cropRight -= cX;
                        }

                        if (cropLeft < 0) { // 左边超出边界，限制宽度并按比例重算下边界
                            cropLeft = 0;
                            cropRight = w;
                            if (w > viewWidth) {
                                cropRight = viewWidth;
                            }
                            cropBottom = cropTop + cropRight / aspectRatio;

                        } else if (cropRight > viewWidth) { // 右边超出边界，
                            // 限制宽度并按比例重算下边界
                            cropRight = viewWidth;
                            cropLeft = cropRight - w;
                            if (cropLeft < 0) {
                                cropLeft = 0;
                                w = viewWidth;
                            }

                            cropBottom = cropTop + w / aspectRatio;
                        }

                        invalidate();

                        lastTouchX = x;
                        lastTouchY = y;
                    }

                    // Consumes the move even when no driving edge has been chosen yet, so nothing
                    // changes until the threshold is passed.
                    return true;
                }

                // 自由调整比例，水平和垂直方向独立调节
                if (touchLeft) { // 左边调整
                    cropLeft += dX;
                    if (cropLeft < 0) {
                        cropLeft = 0;
                    }
                    if (cropLeft > cropRight - (minCropSize * 2)) {
                        cropLeft = cropRight - (minCropSize * 2);
                    }
                } else if (touchRight) { // 右边调整
                    cropRight += dX;
                    if (cropRight > viewWidth) {
                        cropRight = viewWidth;
                    }
                    if (cropRight < cropLeft + (minCropSize * 2)) {
                        cropRight = cropLeft + (minCropSize * 2);
                    }
                }
                if (touchTop) { // 上边调整
                    cropTop += dY;
                    if (cropTop < 0) {
                        cropTop = 0;
                    }
                    if (cropTop > cropBottom - (minCropSize * 2)) {
                        cropTop = cropBottom - (minCropSize * 2);
                    }
                } else if (touchBottom) { // 下边调整
                    cropBottom += dY;
                    if (cropBottom > viewHeight) {
                        cropBottom = viewHeight;
                    }
                    if (cropBottom < cropTop + (minCropSize * 2)) {
                        cropBottom = cropTop + (minCropSize * 2);
                    }
                }

                invalidate();

                lastTouchX = x;
                lastTouchY = y;

                break;
            // Cancel shares the up handling so an interrupted gesture does not leave flags set for
            // the next one; it then falls through to default's break.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchLeft = false;
                touchTop = false;
                touchRight = false;
                touchBottom = false;
                moving = false;
                resizingLeft = false;
                resizingRight = false;
                resizingTop = false;
                resizingBottom = false;
            default:
                break;
        }
        // Every event is consumed; returning true from ACTION_DOWN is what keeps later move and up
        // events coming to this view.
        return true;
    }

    /**
     * Only stores the value; the frame is refitted only when computeCropRect runs again from
     * onMeasure.
     */
    public void setAspect(float aspect) {
        this.aspectRatio = aspect;
    }
}
