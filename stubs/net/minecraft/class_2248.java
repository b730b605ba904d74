// Stand-in for Minecraft 1.19.3's class_2248 (Block).
package net.minecraft;

public class class_2248 {
    public static class_2248 method_9503(class_1792 item) {
        return item.block;
    }
}
