/*
 * Opens the PictureSelector library for image or video picking, through either the camera or the
 * gallery. Each public entry point fixes the media type, the crop flags and the compress size,
 * then calls openSelector. openSelector picks a Fragment or Activity host, configures a shared
 * builder chain and starts the picker with forResult(requestCode).
 */
package com.dalvano.nest_tree.common.utils.camera;

import android.app.Activity;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.dalvano.nest_tree.common.impl.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class PictureSelectorUtils implements OnResultCallbackListener<LocalMedia> {

    private static final int COMPRESS_SIZE = 200;
    private static final int MAX_SELECT_NUM = 15;

    /**
     * These constants expose the library's media-type values, so callers can choose a type without
     * importing PictureMimeType.
     */
    public static final int TYPE_ALL = PictureMimeType.ofAll();
    public static final int TYPE_IMAGE = PictureMimeType.ofImage();
    public static final int TYPE_VIDEO = PictureMimeType.ofVideo();
    public static final int TYPE_AUDIO = PictureMimeType.ofAudio();

    /**
     * mkdirs returns false both when the folder already exists and when creation fails. The result
     * is ignored, so the path is returned either way.
     */
    public static String getImageDir() {
        String dir = Environment.getExternalStorageDirectory() + "/add_note/image/";
        if (new File(dir).mkdirs()) {
        }
        return dir;
    }

    /**
     * Gallery-only image picking hosted by the Activity. No fragment is passed, and the camera
     * flag is false.
     */
    public static void openGallery(Activity mActivity, int requestCode, int maxNum, List<LocalMedia> selectList) {
        //启动相册
        openSelector(null, mActivity, PictureMimeType.ofImage(), requestCode, false, false, maxNum, 0, 0, getImageDir(), COMPRESS_SIZE, 0, 0, 0, selectList, false);
    }

    public static void openImageOrCamera(Activity mActivity, Fragment mFragment, int requestCode, int maxNum, List<LocalMedia> selectList, boolean isCallCameralSingle) {
        openSelector(mFragment, mActivity, PictureMimeType.ofImage(), requestCode, false, false, maxNum, 0, 0, getImageDir(), COMPRESS_SIZE, 0, 0, 0, selectList, isCallCameralSingle);
    }

    //打开相册选器
    private static void openSelector(Fragment mFragment, Activity mActivity, int type, int requestCode, boolean isCanCrop, boolean isCircleCrop, int maxNum, int aspectX, int aspectY, String compressPath, int compressSize, int recordVideoSecond, int cropWidth, int cropHeight, List<LocalMedia> selectList, boolean isCallCameralSingle) {
        PictureSelectionModel model;
        PictureSelector selector;
        // A non-null fragment takes priority, so the result goes back to the fragment instead of
        // the activity.
        if (mFragment == null) {
            selector = PictureSelector.create(mActivity);
        } else {
            selector = PictureSelector.create(mFragment);
        }
        // When the flag is true, the camera is opened instead of the gallery listing, using the
        // same type and options.
        if (isCallCameralSingle) {
            model = selector.openCamera(type);
        } else {
            model = selector.openGallery(type);
        }
        // maxVideoSelectNum stays at 1 whatever maxNum is. selectionData marks items from an
        // earlier selection as already chosen.
        model.rotateEnabled(false)//图片是否允许旋转
                .imageEngine(GlideEngine.getInstance())
                .isUseCustomCamera(false)
                .isWithVideoImage(true)
                .maxSelectNum(maxNum)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)//设置每一行显示几张图
                .isReturnEmpty(false)
                .compressQuality(80)//压缩质量80
                .isCompress(true)
                .synOrAsy(true)
                .isGif(true)
                .isEnableCrop(isCanCrop)
                .circleDimmedLayer(isCircleCrop)
                .withAspectRatio(aspectX, aspectY)
                .cropImageWideHigh(cropWidth, cropHeight)
                .minimumCompressSize(compressSize)
                .recordVideoSecond(recordVideoSecond)
                .selectionData(selectList);
        // The requestCode is how the host tells this picker's returned selection apart from other
        // results.
        model.forResult(requestCode);
    }

    //调用裁剪选择器
    public static void openCropImage(Activity mActivity, Fragment mFragment, int requestCode, int maxNum, List<LocalMedia> selectList, boolean isCallCameralSingle) {
        // Enables cropping with a circular dimmed overlay for image picking.
        openSelector(mFragment, mActivity, PictureMimeType.ofImage(), requestCode, true, true, maxNum, 0, 0, getImageDir(), COMPRESS_SIZE, 0, 0, 0, selectList, isCallCameralSingle);
    }

    public static void openVideo(Activity mActivity, Fragment mFragment, int requestCode, int maxNum, int recordVideoSecond, List<LocalMedia> selectList, boolean isCallCameralSingle) {
        // Only this entry point passes a recording limit through to recordVideoSecond; all others
        // pass 0.
        openSelector(mFragment, mActivity, PictureMimeType.ofVideo(), requestCode, false, false, maxNum, 0, 0, getImageDir(), COMPRESS_SIZE, recordVideoSecond, 0, 0, selectList, isCallCameralSingle);
    }

    @Override
    public void onResult(List<LocalMedia> result) {

    }

    @Override
    public void onCancel() {

    }
}
