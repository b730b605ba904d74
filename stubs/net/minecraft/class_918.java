// Stand-in for Minecraft 1.19.3's class_918 (ItemRenderer).
package net.minecraft;

public class class_918 {}
