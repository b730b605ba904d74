// Stand-in for Minecraft 1.19.3's class_759 (HeldItemRenderer): draws nothing, and prints a line for what it would draw.
package net.minecraft;

public class class_759 {
    private float field_4043;
    private final class_918 field_4044;
    private final class_310 field_4050;
    private float field_4052;
    private class_1799 field_4048;

    public class_759(class_310 client, class_918 itemRenderer, class_1799 offHand, float equipProgress) {
        field_4050 = client;
        field_4044 = itemRenderer;
        field_4048 = offHand;
        field_4043 = field_4052 = equipProgress;
    }

    // The game's part of a frame: the main hand, then the off hand; the pose stack must end as it began.
    public void renderHands(class_742 player, class_1799 mainHand, float tickDelta, float pitch, float swingProgress, class_4587 matrices) {
        // Both hands are always drawn, with the same swing and the stored equip progress;
        // Minecraft's renderItem picks which hands to draw, gives the swing only to the swinging
        // hand and interpolates each hand's equip progress with tickDelta.
        method_3228(player, tickDelta, pitch, class_1268.field_5808, swingProgress, mainHand, field_4043, matrices, null, 0);
        method_3228(player, tickDelta, pitch, class_1268.field_5810, swingProgress, field_4048, field_4052, matrices, null, 0);
        if (!matrices.isEmpty()) {
            throw new IllegalStateException("Pose stack not empty");
        }
    }

    private static String side(class_1306 arm) {
        return arm == class_1306.field_6182 ? "left" : "right";
    }

    private void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {
        System.out.println("arm " + side(arm) + " |" + matrices);
    }

    private void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        System.out.println("bare arm " + side(arm) + " |" + matrices);
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        String mode = renderMode == class_809.class_811.field_4321 ? "left" : "right";
        System.out.println("item " + stack.method_7964() + " first person " + mode + " hand leftHanded=" + leftHanded + " |" + matrices);
    }

    private void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
        System.out.println("equip offset " + side(arm));
    }

    private void method_3217(class_4587 matrices, class_1306 arm, float swingProgress) {
        System.out.println("swing offset " + side(arm));
    }

    private void method_3231(class_4587 matrices, class_4597 vertexConsumers, int light, float pitch, float equipProgress, float swingProgress) {
        System.out.println("map in both hands |" + matrices);
    }

    private void method_3222(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, class_1306 arm, float swingProgress, class_1799 item) {
        System.out.println("map in " + side(arm) + " hand |" + matrices);
    }

    private void method_3218(class_4587 matrices, float tickDelta, class_1306 arm, class_1799 item) {
        System.out.println("eat/drink " + side(arm));
    }

    // The mod's mixin overwrites this; the game's own body is not stood in for.
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
