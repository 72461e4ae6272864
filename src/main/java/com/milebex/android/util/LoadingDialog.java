package com.milebex.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.milebex.android.R;

public class LoadingDialog {

    /**
     * At most one dialog exists. While it is set, show on its own activity shows it again, and
     * show on another activity builds a new one there, as the old one's window goes with its
     * activity.
     */
    private static Dialog dialog;

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void show(Activity activity) {

        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dialog = createDialog(activity);
        }

        dialog.show();
    }

    private static Dialog createDialog(Activity activity) {

        // Assigns the static field itself as well as returning it.
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setOwnerActivity(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.loading, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling clears the field so the next show builds a fresh dialog.
                dialog = null;
            }
        });

        return dialog;
    }

}
