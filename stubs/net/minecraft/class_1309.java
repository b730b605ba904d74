// Stand-in for Minecraft 1.19.3's class_1309 (LivingEntity).
package net.minecraft;

public abstract class class_1309 {}
