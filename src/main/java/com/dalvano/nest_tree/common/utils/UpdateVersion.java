/*
 * Shows a new-version dialog, downloads the APK for that version into the app's external
 * Downloads/apk folder, reports progress in a notification and opens the system package installer.
 * show() must run first: it derives apkDir, apkName, apkPath and apkFile, which showDialog and
 * bindViews read to label the confirm button. A confirm tap either installs a file already on disk
 * or sets the downloading flag and starts the download in showDownloadNotification. That
 * download's success callback relabels the button and launches the installer; its failure callback
 * deletes the partial file. installSilently is static and separate: it installs through a root
 * shell instead of the installer UI.
 */
package com.dalvano.nest_tree.common.utils;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.api.chart.ChartApiUtil;
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver;
import com.dalvano.nest_tree.common.utils.http.CommonInvokUtil;
import com.blankj.utilcode.util.AppUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class UpdateVersion {
    private Context context;
    /**
     * Part of the cached file name, so each version gets its own APK, e.g. versionCode 12 gives
     * "/chart_v12.apk".
     */
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String updateApkUrl;
    private File apkFile;
    private int updateStatus = 1; // 默认可取消
    /**
     * When true, download progress is revealed inside the dialog; when false, the dialog is
     * dismissed as the download starts.
     */
    private boolean showUpdateDialog;
    /**
     * Set when a download starts and cleared in both the success and failure callbacks;
     * onSureClick ignores taps while it is set, so one tap cannot start a second download.
     */
    private boolean downloading;

    private AlertDialog dialog;
    private RelativeLayout downloadLayout;
    private ProgressBar downloadProgressBar;
    private TextView downloadNumber;
    private TextView cancelButton;
    private TextView sureButton;
    private TextView websiteButton;
    /**
     * apkDir, apkName (which carries a leading separator) and apkPath are all null until show()
     * fills them.
     */
    private String apkDir;
    private String apkName;
    private String apkPath;
    /**
     * Highest progress already pushed by updateDownloadNotification; equal or lower values are
     * skipped.
     */
    private int downloadProgress;

    /**
     * @param updateStatus 2强制更新，其他可取消
     */
    public UpdateVersion(Context context, int versionCode, String versionName, String updateContent,
                         String updateAPKUrl, int updateStatus, boolean isShowUpdateDialog) {
        // Only stores values; file paths are derived later in show().
        this.context = context;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.updateApkUrl = updateAPKUrl;
        this.updateStatus = updateStatus;
        this.showUpdateDialog = isShowUpdateDialog;
    }

    /**
     * Needs apkPath set, because bindViews checks whether the APK already exists. With
     * updateStatus 2 the dialog cannot be left: outside taps and cancel are off, the cancel button
     * is hidden and keyListener swallows Back.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.bklistDialog);
        // 获取视图布局
        View dialogView = LayoutInflater.from(context).inflate(R.layout.common_update_dialog_layout, null);
        // Must run before the status branch, since cancelButton is only assigned here.
        bindViews(dialogView);
        builder.setView(dialogView);
        //创建并显示dialog
        dialog = builder.create();
        if (updateStatus == 2) {
            dialog.setCanceledOnTouchOutside(false);
            cancelButton.setVisibility(View.GONE);
            dialog.setOnKeyListener(keyListener);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    private Intent buildInstallIntent() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址   参数3  共享的文件
            uri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() +".provider", apkFile);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    private void bindViews(View dialogView){
        TextView newVersion = (TextView) dialogView.findViewById(R.id.new_version_value);
        // This local shadows the field of the same name, so the field is read through this.
        TextView updateContent = (TextView) dialogView.findViewById(R.id.update_content);
        downloadLayout = (RelativeLayout) dialogView.findViewById(R.id.update_download_layout);
        downloadProgressBar = (ProgressBar) dialogView.findViewById(R.id.update_download_progressbar);
        downloadNumber = (TextView) dialogView.findViewById(R.id.update_download_number);
        cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
        sureButton = (TextView) dialogView.findViewById(R.id.sure);
        websiteButton = (TextView) dialogView.findViewById(R.id.tvOfficialWebsite);
        newVersion.setText("V" + versionName);
        // Null or empty content falls back to a default message.
        if (!TextUtils.isEmpty(this.updateContent)) {
            updateContent.setText(this.updateContent);
        } else {
            updateContent.setText("有新版本请及时更新");
        }
        // The label matches the branch onSureClick will take: install the existing file or
        // download it.
        if (new File(apkPath).exists()) {
            sureButton.setText("立即安装");
        } else {
            sureButton.setText("立即更新");
        }
    }

    /**
     * When the progress layout is hidden, the notification with id 1 is cancelled before the
     * installer opens.
     */
    private void installApk(String filePath) {
        // 下载进度布局隐藏时，进度显示在通知栏中，先取消该通知
        if (downloadLayout.getVisibility() == View.GONE) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file),
                    "application/vnd.android.package-archive");
            // Checking for a matching activity avoids ActivityNotFoundException; with no installer
            // present nothing happens.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            }
        }
    }

    private void dismissDialog(View view) {
        // The null and showing checks make repeated calls harmless.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void onSureClick(View view) {
        if (downloading) return;
        File destinationFile = new File(apkPath);
        // An APK for this version already on disk is installed directly without downloading again.
        if (destinationFile.exists()) {
            this.dialog.dismiss();
            launchInstall();
        } else {
            // Set before the download starts so a second tap returns at the guard above.
            downloading = true;
            if(showUpdateDialog){
                downloadLayout.setVisibility(View.VISIBLE);
            }else {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
            showDownloadNotification();
        }
    }

    private void launchInstall() {
        context.startActivity(buildInstallIntent());
    }

    /**
     * Needs root: it pipes a chmod and a "pm install -r" (replace the installed app) into a su
     * shell and waits for it to exit. It returns true only when the file exists and the exit code
     * is 0; an IOException, such as a missing su binary, or an interruption gives false.
     */
    public static boolean installSilently(File file) {
        if (file.exists()) {
            System.out.println(file.getPath() + "==");
            Process process = null;
            OutputStream out = null;
            boolean result = false;
            try {
                process = Runtime.getRuntime().exec("su");
                out = process.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(out);
                String command = "chmod 777 " + file.getPath() + "\n" + "LD_LIBRARY_PATH=/vendor/lib:/system/lib " +
                        "pm install -r " + file.getPath();
                dataOutputStream.writeBytes(command);
                dataOutputStream.flush();
                // Closing stdin ends the shell's input, so it exits after the commands and waitFor
                // can return.
                dataOutputStream.close();
                out.close();
                int value = process.waitFor();

                // 代表成功
                if (value == 0) {
                    result = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (result) {
                return true;
            }
        }
        return false;
    }

    public void show() {
        // For example, versionCode 12 gives <external files>/Download/apk/chart_v12.apk.
        String packRootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator+"apk";
        apkDir = packRootPath;
        apkName = File.separator + "chart_v"+versionCode+".apk";
        apkPath = apkDir+apkName;
        apkFile = new File(apkPath);
        showDialog();
        // Listeners are attached after showDialog because bindViews assigns the buttons there.
        cancelButton.setOnClickListener((View view) -> dismissDialog(view));
        sureButton.setOnClickListener((View view) -> onSureClick(view));
        websiteButton.setOnClickListener((View view) -> {//官网入口暂无处理
        });
    }

    /**
     * Consumes Back events with repeat count 0, so a forced-update dialog cannot be closed with
     * Back; other keys pass through.
     */
    private DialogInterface.OnKeyListener keyListener = (dialogInterface, i, keyEvent) -> {
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            return true;
        }
        return false;
    };

    private void showDownloadNotification() {
        NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
        // The app uid is used as the id, so each progress update replaces one notification rather
        // than adding more.
        int notificationId = context.getApplicationInfo().uid; // 采用应用级别区分
        // Below Android O it stays empty; NotificationCompat ignores the channel there.
        String channelId = "";
        //适配8.0通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A low-importance channel with lights, vibration and sound off, so frequent progress
            // updates stay silent. Creating it again on a later download does not duplicate it.
            NotificationChannel notificationChannel = new NotificationChannel(
                    context.getString(R.string.update_notification_channel_id),
                    context.getString(R.string.update_notification_channel_name), NotificationManager
                    .IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            channelId = notificationChannel.getId();
        }
        // One builder is reused by all three callbacks, so each update changes only the text and
        // progress fields.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(AppUtils.getAppName())
                .setSmallIcon(R.mipmap.ic_chart_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_chart_logo))
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setPriority(0);
        CommonInvokUtil.downloadFile(ChartApiUtil.recommedApi().downloadStream(updateApkUrl), apkDir, apkName, 0L, new FileDownLoadObserver<File>() {
            @Override
            public void onProgress(int currentProgress, long total) {
                // The percent goes into the formatted string resource and onto a bar whose maximum
                // is 100.
                notificationManager.notify(notificationId, notificationBuilder.setContentText(
                        String.format(context.getString(R.string.update_status_running), currentProgress))
                        .setProgress(100, currentProgress, false)
                        .setAutoCancel(false)
                        .setOngoing(false)
                        .build());
            }
            @Override
            public void onSuccess(File file) {
                downloading = false;
                notificationManager.notify(notificationId, notificationBuilder.setContentText(
                        String.format(context.getString(R.string.update_status_success), 100))
                        .setProgress(100, 100, false)
                        .setContentIntent(PendingIntent.getActivity(context, 1, buildInstallIntent(), 1))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .build());
                // Relabelled so a later tap takes the file-exists branch in onSureClick.
                sureButton.setText("立即安装");
                launchInstall();
            }
            @Override
            public void onFailure(Throwable e) {
                downloading = false;
                // Deleting the partial file stops bindViews and onSureClick from treating a
                // truncated APK as complete.
                new File(apkPath).delete();
                notificationManager.notify(notificationId, notificationBuilder.setContentText("下载失败，请重试")
                        .setProgress(0, 0, false)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .build());
                // Reset so the next tap downloads again.
                sureButton.setText("立即更新");
            }
        });
    }

    /**
     *
     * notification更新下载进度
     * @param progress  下载进度
     */
    private void updateDownloadNotification(int progress) {
        // Nothing is posted while the user has notifications turned off for the app.
        if(NotificationManagerCompat.from(context).areNotificationsEnabled()){
            // Only a strict increase is posted, e.g. 40 after 40 is skipped, which limits how
            // often the notification is rebuilt.
            if(progress > downloadProgress) {
                downloadProgress = progress;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                //8.0和以上需要兼容到新的notification
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channel "1" uses high importance with no sound or badge and public
                    // lock-screen visibility.
                    NotificationChannel notificationChannel = new NotificationChannel("1", "update",
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setSound(null, null);
                    notificationChannel.enableLights(false);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                //加载自定义的notification布局view
                RemoteViews updateView = new RemoteViews(context.getPackageName(), R.layout.common_download_progress_state_view);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
                builder.setCustomContentView(updateView);
                builder.setAutoCancel(false);
                builder.setSmallIcon(R.mipmap.ic_chart_logo);
                builder.setPriority(2);
                Notification notification = builder.build();
                // The custom view and icon are also set directly on the built Notification.
                notification.contentView = updateView;
                notification.icon = R.mipmap.ic_chart_logo;
                updateView.setImageViewResource(R.id.download_progress_img, R.mipmap.ic_chart_logo);
                updateView.setTextViewText(R.id.download_progress_name, "下载中...");// 设置 notification 里应用描述信息
                updateView.setProgressBar(R.id.download_progressbar, 100, downloadProgress, false);
                updateView.setTextViewText(R.id.download_progress_text, downloadProgress + "%");
                // Uses id 1, the same id installApk cancels when the in-dialog progress layout is
                // hidden.
                notificationManager.notify(1, notification);
            }
        }
    }
}
