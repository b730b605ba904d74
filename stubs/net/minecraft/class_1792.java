// Stand-in for Minecraft 1.19.3's class_1792 (Item): the few properties the mixin reads.
package net.minecraft;

public class class_1792 {
    final String id;
    final int maxCount;
    final class_1839 useAction;
    final class_2248 block;

    class_1792(String id, int maxCount, class_1839 useAction, boolean block) {
        this.id = id;
        this.maxCount = maxCount;
        this.useAction = useAction;
        this.block = block ? new class_2248() : class_2246.field_10124;
    }
}
