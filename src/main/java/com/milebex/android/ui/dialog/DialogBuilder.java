/*
 * Builds a full-screen dialog and lets callers fill it with a title, an HTML message, a list of
 * items and a button row before showing it. Each constructor resolves the title and then calls
 * initDialog, which inflates one container layout and keeps references to its title, message,
 * divider, progress bar and content views. Later calls append inflated views to the inner content
 * layout in the order they are made. The cancelable field and the Dialog's own cancelable flag are
 * kept in step so that tapping the root area and pressing back follow the same setting. show()
 * makes the content visible at the moment the dialog appears.
 */
package com.milebex.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.listener.Reloadable;

import java.util.ArrayList;
import java.util.List;

public class DialogBuilder {

    private LinearLayout contentLayout;
    private LinearLayout dialogContentLayout;
    private ProgressBar loadingView;
    private Dialog dialog;
    /**
     * Read by the root click listener, so a tap on the container outside the child views dismisses
     * the dialog only while this is true. It starts true to match the dialog.setCancelable(true)
     * call in initDialog.
     */
    private boolean cancelable = true;

    private String title;
    private Activity activity;
    private TextView titleView, messageView;

    private ImageView divider;

    /**
     * Private, so a builder can only be made with an activity and a title that initDialog can use.
     */
    private DialogBuilder() {
    }

    public DialogBuilder(Activity activity, int title) {
        // The string is resolved before initDialog runs, because initDialog reads title to decide
        // whether the title view is shown.
        this.title = activity.getString(title);
        this.activity = activity;
        initDialog();
    }

    public DialogBuilder(Activity activity, String title) {
        // A null title is allowed and hides the title view.
        this.title = title;
        this.activity = activity;
        initDialog();
    }

    private View inflateContainer(Activity context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_l_container, null);
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogStyle); // 添加动画
        View root = inflateContainer(activity);
        titleView = root.findViewById(R.id.tv_dialog_title);
        messageView = root.findViewById(R.id.tv_dialog_msg);
        // The message stays hidden until setMessage is called.
        messageView.setVisibility(View.GONE);
        divider = root.findViewById(R.id.iv_divider);

        // 设置标题
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        contentLayout = root.findViewById(R.id.layout_content);
        loadingView = root.findViewById(R.id.pb_loading);
        dialogContentLayout = root.findViewById(R.id.layout_dialog_content);

        // The root view fills the full-screen dialog, so this listener acts as a tap-outside
        // handler.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        // Matches the default of the cancelable field; setCancelable later changes both together.
        dialog.setCancelable(true);
    }

    /**
     * Inflates with no parent, so the view is not attached anywhere until a caller passes it to
     * addView.
     */
    public View inflateLayout(Activity context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Swaps the progress bar for the content area. show() calls this right after the dialog is
     * displayed.
     */
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setMessage(int messageId) {
        setMessage(activity.getString(messageId));
    }

    public void addSureButton(int textID, Reloadable reloadable) {
        addSureButton(activity.getString(textID), reloadable);
    }


    /**
     * Children are stacked in call order, so calling setItems before addButtons puts the list
     * above the buttons.
     */
    public void addView(View child) {
        dialogContentLayout.addView(child);
    }

    public void showList(final BaseAdapter adapter, final AdapterView.OnItemClickListener listener, final boolean dismissWhenClicked) {
        View dialogView = inflateLayout(activity, R.layout.dialog_l_list);
        ListView listView = dialogView.findViewById(R.id.listview_dialog);
        listView.setAdapter(adapter);
        // Wraps the caller's listener. That listener runs first and may be null, and the dialog is
        // dismissed afterwards only when dismissWhenClicked is set.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onItemClick(parent, view, position, id);
                if (dismissWhenClicked)
                    dismiss();
            }
        });
        addView(dialogView);
    }

    /**
     * The text is parsed as HTML, so markup such as <b> is shown styled rather than as literal
     * tags. The divider is hidden whenever a message is present.
     */
    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        messageView.setText(Html.fromHtml(message));
        divider.setVisibility(View.GONE);
    }

    public void addSureButton(String text, Reloadable reloadable) {
        // With a null cancel text, the cancel button keeps the label defined in the layout and is
        // still shown.
        addButtons(text, null, reloadable);
    }

    public void addButtons(String sureStr, String cancelStr, final Reloadable reload) {
        View buttonView = inflateLayout(activity, R.layout.dialog_l_simple);
        TextView cancel = buttonView.findViewById(R.id.tv_btn_cancel);
        TextView sure = buttonView.findViewById(R.id.tv_btn_sure);
        // A null label leaves the layout's default text in place.
        if (sureStr != null)
            sure.setText(sureStr);
        if (cancelStr != null)
            cancel.setText(cancelStr);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before reload() runs, so the callback never sees it on
                // screen. A null callback just closes the dialog.
                dismiss();
                if (reload != null)
                    reload.reload();
            }
        });
        addView(buttonView);
    }

    public void setCancelable(boolean cancelable) {
        // Sets the back-key behaviour and the root-tap dismissal together, keeping the two
        // consistent.
        dialog.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setItems(String[] items, final AdapterView.OnItemClickListener listener) {
        // Selecting an item closes the dialog by default.
        setItems(items, listener, true);
    }

    public void setItems(String[] items, final AdapterView.OnItemClickListener listener, boolean dismissWhenClicked) {
        // The array is copied into a list for the adapter. A null array throws at items.length,
        // and an empty array produces an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            list.add(items[i]);
        }
        DialogItemAdapter adapter = new DialogItemAdapter(activity, list);
        showList(adapter, listener, dismissWhenClicked);
    }

    public void show() {
        // Every public constructor assigns dialog through initDialog, so this check only matters
        // if a builder somehow exists without that call.
        if (dialog != null) {
            dialog.show();
            showContent();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
