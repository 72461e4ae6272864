/*
 * Dagger members injector that sets the settingsModel field of an existing SettingsPresenter from
 * a Provider, calling the provider once per injection.
 */
package com.milebex.android.act.setting;

import com.milebex.android.domain.models.SettingsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
        implements MembersInjector<SettingsPresenter> {
    private final Provider<SettingsModel> settingsModelProvider;

    public SettingsPresenter_MembersInjector(Provider<SettingsModel> settingsModelProvider) {
        this.settingsModelProvider = settingsModelProvider;
    }

    /**
     * Static factory wrapping the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<SettingsPresenter> create(
            Provider<SettingsModel> settingsModelProvider) {
        return new SettingsPresenter_MembersInjector(settingsModelProvider);
    }

    @Override
    public void injectMembers(SettingsPresenter instance) {
        // The instance path rejects a null presenter with an explicit exception, while the static
        // injectSettingsModel has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites the model the presenter's constructor already created.
        instance.settingsModel = settingsModelProvider.get();
    }

    public static void injectSettingsModel(
            SettingsPresenter instance, Provider<SettingsModel> settingsModelProvider) {
        instance.settingsModel = settingsModelProvider.get();
    }
}
