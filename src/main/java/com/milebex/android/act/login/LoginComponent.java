/*
 * Dagger component that fills a LoginDialog's injected members from the LoginModule bindings.
 */
package com.milebex.android.act.login;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginDialog dialog);
}
