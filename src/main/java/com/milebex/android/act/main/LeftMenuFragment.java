/*
 * Side-menu fragment that shows the logged-in user's avatar and name and turns six button clicks
 * into navigation. Each click either switches a tab of the hosting MainActivity or starts another
 * screen through Navigator. Views are bound in onCreateView, and the kept Unbinder releases them
 * in onDestroyView.
 */
package com.milebex.android.act.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;
import com.milebex.android.act.feedback.FeedbackActivity;
import com.milebex.android.act.rank.RankActivity;
import com.milebex.android.act.setting.SettingActivity;
import com.milebex.android.entity.User;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.util.Navigator;
import com.milebex.android.util.UserSession;

public class LeftMenuFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    private Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_left_menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class returns; the Unbinder is kept so onDestroyView can
        // release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so this depends on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A logged-out user gets nothing here, so the layout's own avatar and name stay.
        if (UserSession.isLoggedIn()) showUser(UserSession.getCurrentUser());
    }

    private void showUser(User user) {
        ImageLoader.getInstance().load(user.avatar, ivAvatar);
        tvUsername.setText(user.username);
    }

    /**
     * Casts the host to MainActivity, so a click throws ClassCastException under any other host;
     * it selects tab index 0.
     */
    @OnClick(R.id.btn_books)
    public void books() {
        ((MainActivity) getActivity()).selectTab(0);
    }

    @OnClick(R.id.btn_rank)
    public void rank() {
        Navigator.getInstance().startActivity(getActivity(), RankActivity.class);
    }

    /**
     * The label passed with the list comes from a string resource.
     */
    @OnClick(R.id.btn_recommend)
    public void recommend() {
        // List type 1 is the recommended books.
        Navigator.getInstance().openBookList(getActivity(), 1, getString(R.string.left_menu_recommend));
    }

    /**
     * Has the same MainActivity host requirement as books(); it selects tab index 2.
     */
    @OnClick(R.id.btn_category)
    public void category() {
        ((MainActivity) getActivity()).selectTab(2);
    }

    @OnClick(R.id.btn_feedback)
    public void feedback() {
        Navigator.getInstance().startActivity(getActivity(), FeedbackActivity.class);
    }

    @OnClick(R.id.btn_setting)
    public void setting() {
        Navigator.getInstance().startActivity(getActivity(), SettingActivity.class);
    }

}
