/*
 * Checks a remote configuration for a newer Android build and, when the running version is behind,
 * shows a non-cancelable dialog whose confirm button enqueues the APK with the system
 * DownloadManager. checkUpdate drives the flow: it may show a loading dialog, fetches the
 * configures through ConfigService, compares versions with isVersionAtLeast, and saves the ad
 * settings from the same response. Call setSilent before checkUpdate to hide the loading dialog
 * and the up-to-date toast.
 */
package com.milebex.android.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.liuguangqiang.framework.utils.AppUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.config.DeviceInfo;
import com.milebex.android.net.api.ConfigService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Configures;
import com.milebex.android.listener.Reloadable;
import com.milebex.android.ui.dialog.DialogBuilder;
import com.milebex.android.util.AdHelper;
import com.milebex.android.util.LoadingDialog;

import rx.Observer;

public class UpdateChecker {

    private Activity activity;
    private ConfigService client;
    private boolean silent = false;
    /**
     * Built on the first showUpdateDialog call and kept for the life of this instance.
     */
    private DialogBuilder dialog;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        client = new ConfigService();
    }

    private void showUpdateDialog(final Configures configures) {
        String title = activity.getString(R.string.update_title);
        String message = String.format(activity.getString(R.string.update_message), configures.upgrade.android.ver);
        // A non-empty server message replaces both the resource title and the formatted resource
        // message.
        if (!TextUtils.isEmpty(configures.upgrade.android.message)) {
            title = "发现新版本" + configures.upgrade.android.ver;
            message = configures.upgrade.android.message;
        }
        String sure = activity.getString(R.string.update_sure);
        String cancel = activity.getString(R.string.update_cancel);

        // Because the dialog is created only once, its button keeps the first configures, so later
        // calls reshow the original title, message and URL.
        if (dialog == null) {
            dialog = new DialogBuilder(activity, title);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.addButtons(sure, cancel, new Reloadable() {
                @Override
                public void reload() {
                    downloadApk(activity.getApplicationContext(), configures.upgrade.android.url, configures.upgrade.android.ver);
                }
            });
        }
        dialog.show();
    }

    /**
     * Suppresses the loading dialog and the "already latest" toast.
     */
    public void setSilent() {
        silent = true;
    }


    public void downloadApk(Context context, String url, String versionName) {
        DownloadManager dm = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Mobile and Wi-Fi are both allowed, the download stays out of the Downloads UI, and the
        // APK MIME type is set.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/vnd.android.package-archive");
        // The title is app_name followed by " v" and the version, as in "Name v2.1.0".
        request.setTitle(String.format(context.getString(R.string.app_name) + " v%s", versionName));
        // The static DeviceInfo.downloadId takes the new id, replacing any earlier one.
        DeviceInfo.downloadId = dm.enqueue(request);
    }

    /**
     * 是否大于或等于某个高版本
     */
    public boolean isVersionAtLeast(String myVersion, String thanVersion) {
        // A null or empty current version counts as older. thanVersion must not be null. Identical
        // strings return true before any parsing.
        if (myVersion == null || myVersion.length() == 0) return false;
        if (myVersion.equals(thanVersion)) return true;
        // Dots and hyphens both split segments, so "1.2-3" gives 1, 2, 3. A non-numeric segment
        // makes Integer.parseInt throw NumberFormatException.
        String[] myVersions = myVersion.replace(".", "-").split("-");
        String[] thanVersions = thanVersion.replace(".", "-").split("-");
        if (myVersions.length == 0) return false;
        if (thanVersions.length == 0) return false;

        // The shorter list is padded with zeros. For "1.10" against "1.9", 1 equals 1 and then 10
        // > 9, so the result is true. For "1.2" against "1.2.1", the third step compares 0 < 1, so
        // the result is false.
        int length = Math.max(myVersions.length, thanVersions.length);

        for (int i = 0; i < length; i++) {
            int one = i < myVersions.length ? Integer.parseInt(myVersions[i]) : 0;
            int two = i < thanVersions.length ? Integer.parseInt(thanVersions[i]) : 0;
            if (one > two) {
                return true;
            } else if (one < two) {
                return false;
            }
        }
        // Every segment is equal, as in 1.0 and 1.0.0 or 3.08 and 3.8.
        return true;

    }

    public void checkUpdate() {
        if (activity == null) {
            return;
        }

        if (!silent) {
            LoadingDialog.show(activity);
        }

        client.getConfigures(new Observer<AbsResult<Configures>>() {
            @Override
            public void onNext(final AbsResult<Configures> res) {
                // When the version is behind, the dialog opens. When it is current, only a
                // non-silent check shows a toast. A response without a result or upgrade skips
                // both.
                if (res.result != null && res.result.upgrade != null) {
                    if (isVersionAtLeast(AppUtils.getVersionName(activity.getApplicationContext()), res.result.upgrade.android.ver)) {
                        Logger.i("current version is latest");
                        if (!silent) {
                            ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.update_current_is_latest));
                        }
                    } else {
                        showUpdateDialog(res.result);
                    }
                }
                // The ad config is saved whenever functions is present, whatever the update
                // outcome.
                if (res.result != null && res.result.functions != null) {
                    AdHelper.saveConfig(res.result.functions.ad);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors show nothing to the user; they only close the loading dialog.
                if (!silent) {
                    LoadingDialog.dismiss();
                }
            }

            @Override
            public void onCompleted() {
                if (!silent) {
                    LoadingDialog.dismiss();
                }
            }
        });
    }
}
