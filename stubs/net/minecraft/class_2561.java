// Stand-in for Minecraft 1.19.3's class_2561 (Text): a translatable name, shown as its key.
package net.minecraft;

public class class_2561 {
    private final String key;

    public class_2561(String key) {
        this.key = key;
    }

    public String toString() {
        return key;
    }
}
