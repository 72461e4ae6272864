/*
 * A list of Mirror objects, empty by default, plus a total count.
 */
package com.milebex.android.entity;

import java.util.ArrayList;
import java.util.List;

public class MirrorList {
    public List<Mirror> result = new ArrayList<>();
    public int total;
}
