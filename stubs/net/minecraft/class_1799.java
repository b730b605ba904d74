// Stand-in for Minecraft 1.19.3's class_1799 (ItemStack); a null item is the empty stack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    final boolean charged;

    public class_1799(class_1792 item, boolean charged) {
        this.item = item;
        this.charged = charged;
    }

    /**
     * Empty only for a null item; Minecraft also counts air and a count below one.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public int method_7935() {
        return item.useAction.maxUseTime;
    }

    public class_2561 method_7964() {
        return new class_2561((item.block == class_2246.field_10124 ? "item" : "block") + ".minecraft." + item.id);
    }

    public class_1839 method_7976() {
        return item.useAction;
    }
}
