/*
 * A FrameLayout that forwards setAdSize and a() to the delegate held in a, whenever that delegate
 * is present.
 */
package com.qq.e.ads.b;

import android.widget.FrameLayout;

public class c_2 extends FrameLayout {
    private com.qq.e.comm.e.c_2 a;
    private volatile int c;
    private boolean b;

    public void setAdSize(a_2 adSize) {
        if (a != null) {
            a.a(adSize);
        }
    }

    /**
     * If b is set but a is null, an init error is logged instead of forwarding.
     */
    public void a() {
        // Before initialization the request is only counted
        if (!b) {
            c++;
        } else if (a != null) {
            a.a();
        } else {
            com.qq.e.comm.g.c_2.d("Native Express AD View Init Error");
        }
    }

    protected c_2() {
        super(null);
    }
}
