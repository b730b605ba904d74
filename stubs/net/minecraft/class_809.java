// Stand-in for Minecraft 1.19.3's class_809 (ModelTransformation) and its render modes.
package net.minecraft;

public class class_809 {
    public enum class_811 { field_4321, field_4322 }
}
