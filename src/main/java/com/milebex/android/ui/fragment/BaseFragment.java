/*
 * Base class for fragments that declare a layout ID, bind views with ButterKnife and then
 * initialise views and data in a fixed order. onCreateView inflates and binds the layout.
 * onActivityCreated calls initViews and then initData with the fragment arguments. When the view
 * is destroyed, a field named presenter in the concrete subclass is looked up by reflection and
 * its onDestroy is invoked. Helper methods open activities, with or without extras.
 */
package com.milebex.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.liuguangqiang.support.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseFragment extends Fragment {

    // 通过反射调用子类 presenter 的 onDestroy()
    private void releasePresenter() {
        Logger.d("chkPresenter");
        try {
            // getDeclaredField searches only the concrete subclass's own fields, not inherited
            // ones. Any failure, including a missing field, a null presenter or a presenter class
            // that does not itself declare onDestroy, ends in the catch block and is only logged.
            Field field = this.getClass().getDeclaredField("presenter");
            if (null != field) {
                field.setAccessible(true);
                Object presenter = field.get(this);
                Method onDestroyMethod = presenter.getClass().getDeclaredMethod("onDestroy");
                onDestroyMethod.invoke(presenter);
            }
        } catch (Exception e) {
            Logger.d("chkPresenter invoke e:" + e.getMessage());
        }

    }

    /**
     * Receives getArguments(), which is null when no arguments were set, so implementations must
     * handle null.
     */
    public abstract void initData(Bundle bundle);

    /**
     * 开启新的activity
     */
    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // The bundle's entries are copied into the intent as extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound the views, so subclasses can use bound fields here.
        // Views are set up before initData.
        initViews();
        initData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A zero or negative ID skips inflation and binding and defers to Fragment's own
        // onCreateView.
        if (layoutId > 0) {
            View view = inflater.inflate(layoutId, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, and releases the presenter together
        // with the view rather than the fragment.
        releasePresenter();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
