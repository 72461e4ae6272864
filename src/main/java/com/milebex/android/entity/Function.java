/*
 * Holds one AdManager reference in ad, null until assigned.
 */
package com.milebex.android.entity;

public class Function {

    public AdManager ad;
}
