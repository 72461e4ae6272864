/*
 * Dagger builds this presenter with its view and model. start forwards the activity to the model,
 * and loadMainMenu reads items using the given context.
 */
package com.milebex.android.act.main;

import android.app.Activity;
import android.content.Context;

import com.milebex.android.domain.models.MainModel;

import javax.inject.Inject;

/**
 * Passes MainModel's menu items to the MainView it was built with.
 */
public class MainPresenter {

    private MainContract.MainView view;

    /**
     * MainPresenter_Factory passes a model to the constructor, then its members injector assigns
     * this field again from the model provider.
     */
    @Inject
    MainModel mMainModel;

    @Inject
    public MainPresenter(MainContract.MainView view, MainModel mainModel) {
        this.view = view;
        this.mMainModel = mainModel;
    }

    public void start(Activity activity) {
        mMainModel.start(activity);
    }

    public void loadMainMenu(Context context) {
        view.showMenu(mMainModel.getMenuItems(context));
    }
}
