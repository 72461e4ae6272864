/*
 * Builds sort specifications in which unset fields stay null and each factory sets its chosen
 * fields to -1.
 */
package com.milebex.android.entity;

public class Sort {
    public Integer created;
    public Integer published;
    public Integer view_total;
    public Integer search_total;

    public static Sort created() {
        Sort sort = new Sort();
        sort.created = -1;
        return sort;
    }

    /**
     * Unlike the other factories, sets two fields: created as well as published.
     */
    public static Sort published() {
        Sort sort = new Sort();
        sort.created = -1;
        sort.published = -1;
        return sort;
    }

    public static Sort viewTotal() {
        Sort sort = new Sort();
        sort.view_total = -1;
        return sort;
    }

    public static Sort searchTotal() {
        Sort sort = new Sort();
        sort.search_total = -1;
        return sort;
    }
}
