// Stand-in for Minecraft 1.19.3's class_4597 (VertexConsumerProvider).
package net.minecraft;

public interface class_4597 {}
