/*
 * Shows a list of image URLs either as one large image or as a grid of rounded, center-cropped
 * cells loaded with Glide. Nothing is laid out until a width is known. The first measure pass with
 * a positive result stores the measured width minus 50 as availableWidth and re-runs setList,
 * which derives cell and single-image sizes from that width and rebuilds every child in
 * layoutImages. Grid cells are inflated from a layout that also holds a tag view, shown only when
 * the downloaded file decodes as a GIF. Clicks on any image report its position together with the
 * array of all created image views.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.shape.view.ShapeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {
    private LinearLayout.LayoutParams otherColumnParams;
    /**
     * Zero means the width has not been measured yet; while it stays zero, layoutImages only adds
     * an empty placeholder view.
     */
    public int availableWidth = 0;
    private Context context;
    /**
     * 宫格数据的list
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * 每行的空布局
     */
    private LinearLayout rowLayout;
    private OnItemClickListener onItemClickListener;
    /**
     * Indexed by list position. Each setList call reallocates it and createImageView fills it, so
     * a click listener receives the views of the latest layout pass.
     */
    private ImageView[] imageViews;

    /**
     * Holds the last cell inflated by layoutImages, which getContentView returns.
     */
    private View contentView;

    /**
     * Pixel side of a grid cell: a third of availableWidth after two gaps, e.g. (1000 - 20) / 3 =
     * 326.
     */
    private int cellSize = 0;
    /**
     * Gap in pixels between grid cells and rows; loadImage also subtracts it from the single-image
     * bounds.
     */
    private int spacing = 10;
    /**
     * Set to 2 for exactly four images, giving a 2 x 2 grid, and to 3 otherwise.
     */
    private int columnCount = 3;
    /**
     * Bounding size of a lone image, two thirds of availableWidth, e.g. 1000 * 2 / 3 = 666.
     */
    private int imageSize;

    /**
     * Source dimensions passed to the three-argument setList. Zero in either means unknown, so the
     * aspect-ratio sizing in loadImage is skipped.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * 每行的空布局参数
     */
    private LinearLayout.LayoutParams rowLayoutParams;
    /**
     * 第一列
     */
    private LinearLayout.LayoutParams firstColumnParams;

    public MultiImageView(Context context) {
        super(context);
        this.context = context;
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Creates the view for one list position and records it in imageViews. With showExpand true it
     * builds a grid cell of fixed cellSize. Otherwise it builds the single-image view: loadImage
     * sizes it from known source dimensions, and when they are unknown it wraps its content,
     * capped at imageSize in both directions.
     */
    private ImageView createImageView(int position, final boolean showExpand) {
        final String url = imageList.get(position);
        // 初始化 imageView 并填充数据
        ImageView imageView = new RatioImageView(context);
        imageViews[position] = imageView;

        RequestOptions options = new RequestOptions();
        // 宫格模式的图片
        if (showExpand) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only cells after the first in a row carry a left margin, so a row of three is 3 *
            // cellSize + 2 * spacing wide, which fits availableWidth.
            imageView.setLayoutParams((position % columnCount == 0) ? firstColumnParams : otherColumnParams);
            if (url != null) {
                imageView.setId(R.id.displayImage);
            }
            imageView.setOnClickListener(new ImageOnClickListener(position));
            // 加载图片
            options.placeholder(R.drawable.image_loading_bg);
            options.error(R.drawable.image_error_bg);
            GlideApp.with(context).load(url).apply(options
                    .transform(new RoundedCorners(8)).transform(new CenterCrop(), new RoundedCorners(8))).into(imageView);

        } else {
            imageView.setAdjustViewBounds(true);
            // Square default bounds; loadImage or the wrap-content branch below may replace them.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));

            // 加载图片
            if (url != null) {
                imageView.setOnClickListener(new ImageOnClickListener(position));
                if (imageWidth != 0 && imageHeight != 0) {
                    // The image_key tag holds the URL last loaded into this view, so a matching
                    // value skips a repeat request.
                    if (!url.equals(imageView.getTag(R.id.image_key))) {
                        loadImage(imageView, options, url);
                    }
                } else {
                    imageView.setBackgroundColor(Color.WHITE);
                    imageView.setId(R.id.displayImage);
                    if (!url.equals(imageView.getTag(R.id.image_key))) {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        imageView.setMaxWidth(imageSize);
                        imageView.setMaxHeight(imageSize);
                        imageView.setTag(null);
                        // 加载图片
                        options.placeholder(R.drawable.image_loading_bg);
                        options.error(R.drawable.image_error_bg);
                        GlideApp.with(context).load(url).apply(options
                                .transform(new RoundedCorners(8)).transform(new CenterCrop(), new RoundedCorners(8))).into(imageView);
                        imageView.setTag(R.id.image_key, url);
                    }
                }
            }
        }
        return imageView;
    }

    /**
     * Captures the list position when the view is built; clicks are dropped while no
     * OnItemClickListener is set.
     */
    public class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, imageViews);
            }
        }
    }

    /**
     * 初始化宫格布局参数
     */
    private void initLayoutParams() {
        // Both column params share cellSize; only otherColumnParams adds the left gap.
        firstColumnParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        otherColumnParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        otherColumnParams.setMargins(spacing, 0, 0, 0);
        rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    /**
     * 布局宫格
     */
    private void layoutImages() {
        // Each call rebuilds from scratch: every child, including an earlier placeholder, is
        // removed first.
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        if (this.availableWidth == 0) {
            // Until the first measure supplies availableWidth, only an empty child is added;
            // onMeasure then calls setList again, which lands back here.
            addView(new View(context));
            return;
        }
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        // A single URL bypasses the grid and uses the large, aspect-aware image view.
        if (imageList.size() == 1) {
            addView(createImageView(0, false));
            return;
        }
        int length = imageList.size();
        if (length == 4) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        // Ceiling division: 7 images in 3 columns give 2 + 1 = 3 rows, and 4 images in 2 columns
        // give 2 rows.
        int rowCount = length / columnCount + (length % columnCount > 0 ? 1 : 0);
        // 填充数据
        for (int i = 0; i < rowCount; i++) {
            rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowLayoutParams);
            //设置间距
            if (i != 0) {
                // Top padding on every row but the first puts spacing between rows only.
                rowLayout.setPadding(0, spacing, 0, 0);
            }

            //计算每一行的列数
            int columnCount = length % this.columnCount == 0 ? this.columnCount : length % this.columnCount;
            if (i != rowCount - 1) {
                columnCount = this.columnCount;
            }
            addView(rowLayout);
            // 根据子item数量填充列数据
            int rowOffset = i * this.columnCount;
            for (int j = 0; j < columnCount; j++) {
                int position = j + rowOffset;
                // Inflated without a parent, so the layout params on the cell's XML root are not
                // applied.
                contentView = LayoutInflater.from(context).inflate(R.layout.view_multiimage_layiout, null);
                FrameLayout flImageContainer = contentView.findViewById(R.id.flImageContainer);
                final ShapeTextView tagView = contentView.findViewById(R.id.tvTag);
                flImageContainer.addView(createImageView(position, true));
                rowLayout.addView(contentView);
                String url = imageList.get(position);
                // Requests the image as a local file so its header can be read to decide whether
                // the GIF tag is shown.
                GlideApp.with(context).asFile().load(url).into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        String path = resource.getPath();
                        //只解析图片边沿，获取宽高
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads only the header: no pixels are allocated, but outMimeType is
                        // filled in, e.g. image/gif, which makes the tag visible.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // 返回的赋值给type
                        String imageType = options.outMimeType;
                        tagView.setVisibility(imageType != null && imageType.contains("gif") ? VISIBLE : GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

            }
        }
    }

    private int measureSize(int size) {
        int result = 0;
        //获取测量模式
        int modeMeasure = MeasureSpec.getMode(size);
        //获取测量大小
        int sizeMeasure = MeasureSpec.getSize(size);
        // EXACTLY and AT_MOST specs pass their size through; UNSPECIFIED gives 0.
        if (modeMeasure == MeasureSpec.EXACTLY) {
            result = sizeMeasure;
        } else {
            if (modeMeasure == MeasureSpec.AT_MOST) {
                result = sizeMeasure;
            }
        }
        return result;
    }

    /**
     * Sizes the single-image view by its source aspect ratio, width divided by height, then starts
     * the Glide request and records the URL under image_key. The bands are [0.9, 1.2] near square,
     * [0.5, 0.9) tall, (1.2, 3] wide, above 3 a strip and below 0.5 a long image. When either
     * dimension is zero no band applies: the caller's layout params stay and no placeholder or
     * error drawable is set here.
     */
    public void loadImage(final ImageView imageView, RequestOptions options, String imageUrl) {
        //待展示的图片宽高
        int dWidth = imageWidth;
        int dHeight = imageHeight;

        if (dWidth != 0 && dHeight != 0) {
            // Multiplying by 1.0 forces floating division, so 800 / 600 gives 1.33 rather than the
            // integer 1.
            float switchScale = (float) (dWidth / ((dHeight * 1.0)));
            float ratio = switchScale;
            //待显示的图片接近于正常宽高比
            if (ratio >= 0.9 && ratio <= 1.2) {
                options.placeholder(R.drawable.image_loading_bg);
                options.error(R.drawable.image_error_bg);
                // With availableWidth 1000 and imageSize 666, a near-square image gets a fixed 646
                // x 646 box and is drawn centred without scaling.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize - 2 * spacing, imageSize - 2 * spacing));
                imageView.setMaxWidth(imageSize - 2 * spacing);
                imageView.setMaxHeight(imageSize - 2 * spacing);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
            }
            // 宽高比在[0.5,0.9)之间的偏高图片
            else if (ratio >= 0.5 && ratio < 0.9) {
                options.placeholder(R.drawable.image_loading_bg);
                options.error(R.drawable.image_error_bg);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                imageView.setMaxWidth(imageSize - 2 * spacing);
                // Tall images may grow as high as the full width minus two gaps, but no wider than
                // the square box.
                imageView.setMaxHeight(availableWidth - 2 * spacing);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }
            // 宽高比在[1.2,3]之间的偏宽图片
            else if (ratio >= 1.2 && ratio <= 3f) {
                options.placeholder(R.drawable.image_loading_bg);
                options.error(R.drawable.image_error_bg);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Wide images mirror the tall case: up to the full width minus two gaps across,
                // and no taller than the square box.
                imageView.setMaxWidth(availableWidth - 2 * spacing);
                imageView.setMaxHeight(imageSize - 2 * spacing);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
            }
            // 宽高比超过3.0的长条图
            else if (ratio > 3f) {
                options.placeholder(R.drawable.image_loading_bg);
                options.error(R.drawable.image_error_bg);
                // Very wide strips, e.g. 1000 x 200 with ratio 5, are fixed at half imageSize high
                // and may span availableWidth.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, imageSize / 2));
                imageView.setMaxWidth(availableWidth);
                imageView.setMaxHeight(imageSize / 2);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
            }
            // 宽高比小于0.5的长图
            else if (ratio < 0.5f) {
                options.placeholder(R.drawable.image_loading_bg);
                options.error(R.drawable.image_error_bg);
                // Long images get a fixed box: a narrow column imageSize / 2 plus two gaps wide
                // and availableWidth high, cropped from the centre.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize / 2 + 2 * spacing, availableWidth));
                imageView.setMaxWidth(imageSize - 2 * spacing);
                imageView.setMaxHeight(availableWidth);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setTag(null);
        // 加载图片
        GlideApp.with(context).load(imageUrl).apply(options
                .transform(new RoundedCorners(8)).transform(new CenterCrop(), new RoundedCorners(8))).into(imageView);
        imageView.setTag(R.id.image_key, imageUrl);
    }

    /**
     * Returns the last grid cell inflated by layoutImages; throws while no grid cell has been
     * inflated, as after only empty or one-image lists.
     */
    public View getContentView() {
        if (contentView == null) {
            throw new IllegalArgumentException("this is view null");
        }
        return contentView;
    }

    /**
     * Returns the row created last by layoutImages, throwing while none has been created.
     */
    public LinearLayout getRowLayout() {
        if (rowLayout == null) {
            throw new IllegalArgumentException("this is view linearlayiut");
        }
        return rowLayout;
    }


    /**
     * 首次测量时记录可用宽度（测量宽度减去50），并重新布局已设置的图片
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only until a positive width is stored, so later width changes do not resize the
        // images.
        if (availableWidth == 0) {
            // 50 pixels are held back from the measured width; an UNSPECIFIED spec measures 0 and
            // leaves availableWidth unset.
            int width = measureSize(widthMeasureSpec) - 50;
            if (width > 0) {
                availableWidth = width;
                if (imageList != null && imageList.size() > 0) {
                    // Re-runs setList with the stored list now that sizes can be derived; the
                    // one-argument overload keeps any imageWidth and imageHeight set earlier.
                    setList(this.imageList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the list and rebuilds the layout. Sizes are derived only once availableWidth is
     * known; before that, layoutImages just adds the placeholder and onMeasure later calls back
     * here. The list is kept by reference, not copied.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imageList = lists;
        imageViews = new ImageView[imageList.size()];

        if (availableWidth > 0) {
            // cellSize stays based on three columns even for the 2 x 2 layout of four images.
            cellSize = (availableWidth - spacing * 2) / 3;
            imageSize = availableWidth * 2 / 3;
            initLayoutParams();
        }
        layoutImages();
    }

    /**
     * Same as setList(List), but also records the source width and height that loadImage uses to
     * size a single image.
     */
    public void setList(List<String> lists, int imageWidth, int imageHeight) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imageList = lists;
        imageViews = new ImageView[imageList.size()];
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        if (availableWidth > 0) {
            cellSize = (availableWidth - spacing * 2) / 3;
            imageSize = availableWidth * 2 / 3;
            initLayoutParams();
        }
        layoutImages();
    }

    /**
     * Receives the clicked view, its list position and the array of every image view from the
     * latest layout.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ImageView[] imageViews);
    }

}
