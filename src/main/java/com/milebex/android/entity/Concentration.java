/*
 * Holds six separate book lists, each starting empty rather than null.
 */
package com.milebex.android.entity;

import java.util.ArrayList;
import java.util.List;

public class Concentration {
    public List<Book> recommend = new ArrayList<>();
    public List<Book> top = new ArrayList<>();
    public List<Book> arrival = new ArrayList<>();
    public List<Book> search = new ArrayList<>();
    public List<Book> finish = new ArrayList<>();
    public List<Book> might = new ArrayList<>();
}
