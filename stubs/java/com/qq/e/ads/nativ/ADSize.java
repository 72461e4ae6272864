// Stand-in for the Tencent GDT ads SDK (not served by any registry): ADSize, the width and height
// asked for a native express ad (-1 full width, -2 automatic height).
package com.qq.e.ads.nativ;

/**
 * This stub declares no FULL_WIDTH or AUTO_HEIGHT constants, unlike the GDT SDK's ADSize, which
 * names -1 and -2 with them.
 */
public class ADSize {

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
