// Stand-in for Minecraft 1.19.3's class_4587 (MatrixStack): a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Keeps position matrices only; Minecraft's MatrixStack entries also carry a normal matrix
     * that scaling and rotating update.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    public boolean isEmpty() {
        return stack.size() == 1;
    }

    // The top matrix's affine part, row by row.
    public String toString() {
        StringBuilder entries = new StringBuilder();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                entries.append(String.format(Locale.ROOT, " %.3f", stack.peek().get(column, row)));
            }
        }
        return entries.toString();
    }
}
