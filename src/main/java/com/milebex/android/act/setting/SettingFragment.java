/*
 * Once initData runs, the fragment creates and attaches its presenter and draws both switches from
 * the stored settings. Each switch click reads the stored value, flips it, saves it and redraws
 * the icon, so the icon follows storage rather than its own state. Other clicks open the update
 * check, the market page, the legal screen or a logout dialog whose confirm action calls the
 * presenter. The SettingView methods set the version name and the user section's visibility.
 */
package com.milebex.android.act.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liuguangqiang.framework.utils.IntentUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.milebex.android.R;
import com.milebex.android.act.legal.LegalActivity;
import com.milebex.android.listener.Reloadable;
import com.milebex.android.ui.dialog.DialogBuilder;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.update.UpdateChecker;
import com.milebex.android.util.LoaderManager;
import com.milebex.android.utils.SettingUtils;

/**
 * 设置界面: update check, save-data and notification switches, rating, legal statement, log out.
 */
public class SettingFragment extends BaseFragment implements SettingContract.SettingView {

    @BindView(R.id.set_tv_update)
    TextView tvCheckUpdate;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.layout_set_user)
    LinearLayout layoutUser;
    @BindView(R.id.iv_save_model)
    ImageView ivSaveModel;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;

    private SettingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        presenter = new SettingPresenter(getContext());
        // The presenter is attached before any click can reach it, since the logout action calls
        // it.
        presenter.attachView(this);
        showSwitch(ivSaveModel, SettingUtils.isSaveData(getContext()));
        showSwitch(ivNotify, LoaderManager.isNotifyEnabled(getContext()));
    }

    private void showSwitch(ImageView view, boolean on) {
        view.setImageResource(on ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    @OnClick(R.id.set_tv_update)
    public void chkVersionUpdate() {
        new UpdateChecker(getActivity()).checkUpdate();
    }

    @OnClick(R.id.iv_save_model)
    public void switchSaveModel() {
        // The new value comes from storage, not from the icon, so both can't drift apart; setting
        // then redrawing keeps them equal.
        boolean on = !SettingUtils.isSaveData(getContext());
        SettingUtils.setSaveData(getContext(), on);
        showSwitch(ivSaveModel, on);
    }

    @OnClick(R.id.iv_notify)
    public void switchNotify() {
        boolean on = !LoaderManager.isNotifyEnabled(getContext());
        LoaderManager.setNotifyEnabled(getContext(), on);
        showSwitch(ivNotify, on);
    }

    @OnClick(R.id.set_tv_rating)
    public void skipToMarket() {
        // Any exception from opening the market shows the no-market message instead of ending the
        // screen.
        try {
            IntentUtils.skipToMarket(getActivity());
        } catch (Exception e) {
            ToastUtils.show(getActivity(), getString(R.string.error_not_find_market));
        }
    }

    @OnClick(R.id.set_tv_legal)
    public void skipToLegal() {
        openActivity(LegalActivity.class);
    }

    @OnClick(R.id.set_tv_logout)
    public void showLogoutDialog() {
        DialogBuilder dialog = new DialogBuilder(getActivity(), R.string.set_logout);
        dialog.setMessage(R.string.set_logout_confirm);
        // Only the third argument is given; its reload callback runs presenter.logout.
        dialog.addButtons(null, null, new Reloadable() {
            @Override
            public void reload() {
                presenter.logout();
            }
        });
        dialog.show();
    }

    @Override
    public void showVersionName(String versionName) {
        tvVersionName.setText(versionName);
    }

    @Override
    public void showUserLayout(int visibility) {
        // Takes a View visibility constant and applies it unchanged.
        layoutUser.setVisibility(visibility);
    }
}
