// Stand-in for Minecraft 1.19.3's class_310 (MinecraftClient).
package net.minecraft;

public class class_310 {}
