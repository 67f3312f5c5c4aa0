/*
 * Builds an update dialog that downloads a new APK, checks it against an optional MD5 and hands it
 * to the system installer. Setters supply the URL, the checksum, the version code and whether the
 * update is forced. setVersionCode rebuilds the APK path, so it must run before the confirm button
 * is tapped for the file name to carry the real version. Tapping confirm either installs a file
 * already on disk that passes the checksum, or starts one download. The download drives the
 * in-dialog progress bar and a progress notification, then checks the file and launches the
 * installer.
 */
package com.dalvano.nest_tree.common.dialog;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.api.chart.ChartApiUtil;
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver;
import com.dalvano.nest_tree.common.utils.http.CommonInvokUtil;
import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.blankj.utilcode.util.AppUtils;
import com.xuexiang.xaop.annotation.SingleClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能描述：更新弹窗
 */
public class UpdateDialog {

    public UpdateDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {
        // 确定
        private TextView sureView;
        // 取消
        private TextView cancelView;
        // 下载进度条布局
        private RelativeLayout downloadLayout;
        // 下载进度条
        private ProgressBar downloadProgressBar;
        // 下载进度数值
        private TextView downloadNumber;
        // 官网
        private TextView officialWebsiteView;

        private Context context;

        private String url;
        private String md5;

        // 安装包路径
        private String apkPath;
        /**
         * apkDir, apkFileName, apkPath and apkFile are kept in step. apkFileName starts with a
         * separator, so plain concatenation with apkDir gives a full path.
         */
        private String apkDir;
        private String apkFileName;
        private File apkFile;

        private AlertDialog dialog;

        /**
         * Set when a download starts and cleared by both the success and the failure callbacks.
         * While it is true, onClick returns early, so only one download runs at a time.
         */
        private boolean downloading;

        /**
         * 是否强制更新
         */
        private boolean forceUpdate;

        private String updateLog;

        private boolean autoInstall = false;
        private boolean ignorable;

        private int versionCode;
        private int currentProgress;
        private int downloadCount = 1;

        private String versionName;

        private String chartId;

        public Builder(Context context) {
            super(context);
            this.context = context;
            setContentView(R.layout.common_update_dialog_layout);
            setAnimStyle(AnimAction.ANIM_DIALOG);
            // 触摸屏幕不能消失
            setCancelable(false);

            downloadLayout = findViewById(R.id.update_download_layout);
            downloadProgressBar = findViewById(R.id.update_download_progressbar);
            downloadNumber = findViewById(R.id.update_download_number);
            cancelView = findViewById(R.id.cancel);
            sureView = findViewById(R.id.sure);
            officialWebsiteView = findViewById(R.id.tvOfficialWebsite);
            setOnClickListeners(sureView, cancelView);

            // 设置APK文件下载地址
            apkDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + "apk";
            // versionCode is still 0 here, so the name is "/chart_v0.apk" until setVersionCode
            // replaces it.
            apkFileName = File.separator + "chart_v" + versionCode + ".apk";
            apkPath = apkDir + apkFileName;
            apkFile = new File(apkPath);
        }

        /**
         * 构建Intent
         */
        private Intent createInstallIntent() {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            //判断是否是AndroidN以及更高的版本
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(), AppUtils.getAppPackageName() + ".provider", apkFile);
                //加入读写权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity launch the installer even when the context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        /**
         * 开始安装
         */
        private void startInstall() {
            getContext().startActivity(createInstallIntent());
        }

        /**
         * 校验安装包的md5
         */
        private boolean matchesMd5(File file) {
            // With no expected checksum, every file is accepted, both before installing and after
            // downloading.
            if (TextUtils.isEmpty(md5)) {
                return true;
            }
            try (InputStream in = new FileInputStream(file)) {
                // The file is read in 8 KB chunks, so the whole APK never sits in memory. Each
                // digest byte becomes two lowercase hex digits, and the result is compared
                // case-insensitively with the trimmed expected value. A read error or a missing
                // algorithm counts as a mismatch, and callers then delete the file.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString().equalsIgnoreCase(md5.trim());
            } catch (IOException | NoSuchAlgorithmException e) {
                return false;
            }
        }


        @SingleClick
        @Override
        public void onClick(View v) {
            if (v == cancelView) {
                // For a forced update, cancel does nothing, and setForceUpdate also turns off
                // cancelling, so the dialog stays open.
                if (!forceUpdate) {
                    dismiss();
                }
            } else if (v == sureView) { // 点击更新
                final File apkFile = new File(apkPath);
                // A leftover file that fails the checksum is removed, so the branch below
                // downloads it again instead of installing it.
                if (apkFile.exists() && !matchesMd5(apkFile)) {
                    apkFile.delete();
                }
                if (apkFile.exists()) {
                    // 安装APK
                    startInstall();
                } else {
                    // Taps that arrive while a download is running are ignored.
                    if (downloading) {
                        return;
                    }
                    downloading = true;
                    downloadLayout.setVisibility(View.VISIBLE);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // 下载APK
                    downloadApk();
                }
            }
        }

        /**
         * 创建通知渠道并返回渠道id
         */
        private String getNotificationBuilderId(Context context, NotificationManager notificationManager) {
            // 8.0 以上需要特殊处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel uses low importance with lights, vibration and sound turned off, so
                // progress updates appear silently. Below O, an empty id is returned because
                // channels do not exist there.
                NotificationChannel channel = new NotificationChannel(context.getString(R.string.update_notification_channel_id), context.getString(R.string.update_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                return channel.getId();
            }
            return "";
        }


        /**
         * 下载APK更新文件
         */
        private void downloadApk() {
            NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
            // The app's uid serves as the notification id, so each progress update replaces the
            // same notification and one cancel call removes it.
            final int notifyId = context.getApplicationInfo().uid;
            String channelId = getNotificationBuilderId(context, notificationManager);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(AppUtils.getAppName())
                    .setSmallIcon(R.mipmap.ic_chart_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_chart_logo))
                    .setDefaults(8)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setPriority(0);

            // Streams the file at url into apkDir under apkFileName. The callbacks below update
            // both the dialog views and the notification.
            CommonInvokUtil.downloadFile(ChartApiUtil.recommedApi().downloadStream(url), apkDir, apkFileName, 0L, new FileDownLoadObserver<File>() {
                @Override
                public void onFailure(Throwable e) {
                    // Clearing the flag lets the user tap again to retry. The partial file, the
                    // notification and the progress layout are all removed.
                    downloading = false;
                    apkFile.delete();
                    notificationManager.cancel(notifyId);
                    downloadLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(File response) {
                    downloading = false;
                    // A downloaded file that fails the checksum is deleted and nothing is
                    // installed, so the next tap starts a fresh download.
                    if (!matchesMd5(apkFile)) {
                        apkFile.delete();
                        notificationManager.cancel(notifyId);
                        return;
                    }
                    //下载完成后更改Notification
                    builder.setContentText(String.format(context.getString(R.string.update_status_success), 100))
                            .setProgress(100, 100, false)
                            .setContentIntent(PendingIntent.getActivity(context, 1, createInstallIntent(), 1))
                            .setAutoCancel(true).setOngoing(false);
                    //通过Intent 进行安装传递
                    notificationManager.notify(notifyId, builder.build());
                    // After success, the file stays on disk, so a later tap finds it, passes the
                    // checksum and goes straight to installing.
                    sureView.setText("立即安装");
                    startInstall();
                }

                @Override
                public void onProgress(int progress, long downloadSoFar) {
                    // Example: progress 42 shows "42%" in the dialog and a notification bar at 42
                    // of 100. The notification is ongoing, so it cannot be swiped away until
                    // success makes it auto-cancel.
                    downloadProgressBar.setProgress(progress);
                    String number = progress + "%";
                    downloadNumber.setText(number);
                    //进度改变时，重新以该Builder构建一个Notification
                    notificationManager.notify(notifyId, builder.setContentText(String.format(context.getString(R.string.update_status_running), progress))
                            .setProgress(100, progress, false).setAutoCancel(false)
                            .setOngoing(true).build());
                }

            });

        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            // Rebuilds the file fields from apkDir. For example, 12 gives ".../apk/chart_v12.apk".
            // onClick and downloadApk read these fields, so this must be called before the user
            // taps.
            apkFileName = File.separator + "chart_v" + versionCode + ".apk";
            apkPath = apkDir + apkFileName;
            apkFile = new File(apkPath);
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            // A non-forced update becomes cancelable again, overriding the setCancelable(false)
            // from the constructor. A forced one stays non-cancelable.
            setCancelable(!forceUpdate);
            return this;
        }

    }

}
