/*
 * Profile screen that shows the saved user's name, avatar and level, and starts a WeChat sign-in
 * when the user area is tapped while logged out. The sign-in result arrives as an EventBus
 * IdHolder, and a matching state sends its id to MinePresenter.login. The presenter answers
 * through onLoginSucceeded or onLoginFailed. Success saves the user and token, rebuilds the API
 * client, loads the reading list and redraws the header. The EventBus registration lasts from
 * onArgumentsReady to onDestroyView, and onDestroy cancels the presenter's requests.
 */
package com.milebex.android.act.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liuguangqiang.framework.utils.IntentUtils;
import com.liuguangqiang.framework.utils.RandomUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.liuguangqiang.support.utils.Logger;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;
import com.milebex.android.act.feedbacks.FeedbacksActivity;
import com.milebex.android.act.setting.SettingActivity;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.base.InjectableFragment;
import com.milebex.android.entity.LoginOutEvent;
import com.milebex.android.entity.User;
import com.milebex.android.entity.UserLevel;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.util.EventBusHelper;
import com.milebex.android.util.LoadingDialog;
import com.milebex.android.util.UserSession;
import com.milebex.android.event.IdHolder;
import com.milebex.android.event.UserHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

public class MineFragment extends InjectableFragment implements MineContract.MineView {

    @Inject
    MinePresenter presenter;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * The state of the pending WeChat auth request; only a result that brings it back signs in.
     */
    private String state;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onArgumentsReady(Bundle args) {
        // Registration lets this fragment receive LoginOutEvent, UserHolder and IdHolder posts;
        // onDestroyView undoes it.
        EventBusHelper.register(this);
        initView();
        if (UserSession.isLoggedIn()) {
            showUser(UserSession.getCurrentUser());
        }
    }

    private void initView() {
    }

    private void showUser(User user) {
        // A null user leaves the header unchanged.
        if (user != null) {
            tvUsername.setText(user.username);
            ImageLoader.getInstance().load(user.avatar, R.drawable.ic_default_avatar, ivAvatar);

            UserLevel level = user.level;
            if (level != null) {
                // For example, rank 3, exp 120 and next 200 give "LV.3 (120/200)"; when level is
                // null, the level line is not touched.
                tvLevel.setText(String.format("LV.%s (%s/%s)",
                        level.rank, level.exp, level.next));
                tvLevel.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_feed_back)
    public void feedback() {
        // A logged-out user is sent into the WeChat sign-in instead of the feedback screen.
        if (UserSession.isLoggedIn()) {
            startActivityClass(FeedbacksActivity.class);
        } else {
            login();
        }
    }

    @OnClick(R.id.tv_rating)
    public void rating() {
        skipToMarket();
    }

    private void skipToMarket() {
        // Any exception from opening the store is caught and shown as a toast, so the click never
        // crashes the screen.
        try {
            IntentUtils.skipToMarket(getActivity());
        } catch (Exception e) {
            ToastUtils.show(getActivity(), getString(R.string.error_not_find_market));
        }
    }

    @OnClick(R.id.layout_user)
    public void login() {
        // Does nothing once logged in. Each call replaces state, so only the newest request's
        // result is accepted.
        if (!UserSession.isLoggedIn()) {
            // A random 16-letter state goes with the auth request and is kept to check the result.
            state = RandomUtils.randomAlphabet(16);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            // The reply does not come back here; it is checked later, when an IdHolder event
            // reaches onWXLoginSucceeded.
            ReadApplication.getIwxapi().sendReq(req);
        }
    }

    @OnClick(R.id.tv_set)
    public void setting() {
        startActivityClass(SettingActivity.class);
    }

    @Override
    public void onLoginSucceeded(String token, User user) {
        Logger.d("onLoginSucceeded:" + token);
        // Closes the dialog that onWXLoginSucceeded opened.
        LoadingDialog.dismiss();
        UserSession.saveUser(getContext(), user);
        UserSession.saveAuthToken(getContext(), token);
        // Runs after the token is saved. loadReadingList then reads the current user from
        // UserSession, so saveUser must come before it.
        ApiClient.getInstance().initRetrofit();
        presenter.loadReadingList();
        showUser(user);
    }

    @Override
    public void onLoginFailed() {
        LoadingDialog.dismiss();
        ToastUtils.show(getContext(), R.string.error_login);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded in case presenter was never set; unsubscribing cancels any login or reading-list
        // request still running.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered along with the view, so handlers that touch views do not run against a
        // destroyed layout.
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public void onLoginOut(LoginOutEvent event) {
        // Restores the logged-out prompts; the visibility of tvLevel is left as it was.
        tvUsername.setText(R.string.choose_login_type);
        tvLevel.setText(R.string.login_desc);
        ivAvatar.setImageResource(R.drawable.ic_default_avatar);
    }

    /**
     * Posted by the e-mail and third-party login screen after it saved the session.
     */
    @Subscribe
    public void onUserChanged(UserHolder holder) {
        showUser(holder.user);
    }

    @Subscribe
    public void onWXLoginSucceeded(IdHolder holder) {
        Logger.d("onWXLoginSucceeded:" + holder.id);
        // A result without the pending request's state is forged or replayed; a state counts once.
        if (state == null || !state.equals(holder.state)) {
            return;
        }
        // Cleared before the request, so a repeated event with the same state is dropped.
        state = null;
        // onLoginSucceeded or onLoginFailed dismisses this dialog. holder.id reaches the presenter
        // as the code sent to the token API.
        LoadingDialog.show(getActivity());
        presenter.login(holder.id);
    }
}
