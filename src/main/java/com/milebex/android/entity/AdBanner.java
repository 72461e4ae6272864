package com.milebex.android.entity;

/**
 * Has no members of its own; it only fills a slot typed as Item.
 */
public class AdBanner implements Item {
}
