/*
 * Holds one User object in a public field set by the constructor.
 */
package com.milebex.android.event;

import com.milebex.android.entity.User;

public class UserHolder {

    public User user;

    public UserHolder(User user) {
        this.user = user;
    }
}
