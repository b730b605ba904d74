// Stand-in for Minecraft 1.19.3's class_243 (Vec3d): only the height is read.
package net.minecraft;

public class class_243 {
    private final double y;

    public class_243(double y) {
        this.y = y;
    }

    public double method_10214() {
        return y;
    }
}
