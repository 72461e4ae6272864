/*
 * Holds a width and a height, stored in fields a and b.
 */
package com.qq.e.ads.b;

public class a_2 {
    public a_2(int width, int height) {
        this.b = height;
        this.a = width;
    }

    private int b;
    private int a;
}
