// Stand-in for Minecraft 1.19.3's class_1764 (CrossbowItem).
package net.minecraft;

public class class_1764 {
    public static boolean method_7781(class_1799 stack) {
        return stack.charged;
    }

    public static int method_7775(class_1799 stack) {
        return 25;
    }
}
