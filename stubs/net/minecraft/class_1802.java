// Stand-in for Minecraft 1.19.3's class_1802 (Items): a small registry of vanilla items, enough to reach every branch of the mod.
package net.minecraft;

import static net.minecraft.class_1839.*;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
    /**
     * Holds only the ids added below, so any other id gives null from get and Main refuses the
     * scene; Minecraft's Items class has no lookup by name, and the game reads its item registry
     * by identifier.
     */
    private static final Map<String, class_1792> REGISTRY = new HashMap<>();

    public static final class_1792 field_8204 = add("filled_map", 64, field_8952, false);
    public static final class_1792 field_8399 = add("crossbow", 1, field_8947, false);
    public static final class_1792 field_16539 = add("lantern", 64, field_8952, true);
    public static final class_1792 field_22016 = add("soul_lantern", 64, field_8952, true);
    public static final class_1792 field_8255 = add("shield", 1, field_8949, false);
    public static final class_1792 field_8547 = add("trident", 1, field_8951, false);
    public static final class_1792 field_8251 = add("compass", 64, field_8952, false);
    public static final class_1792 field_38747 = add("recovery_compass", 64, field_8952, false);
    public static final class_1792 field_8543 = add("snowball", 16, field_8952, false);
    public static final class_1792 field_8634 = add("ender_pearl", 16, field_8952, false);
    public static final class_1792 field_8600 = add("stick", 64, field_8952, false);
    public static final class_1792 field_8606 = add("bone", 64, field_8952, false);
    public static final class_1792 field_8884 = add("flint_and_steel", 1, field_8952, false);
    public static final class_1792 field_8793 = add("redstone_block", 64, field_8952, true);
    public static final class_1792 field_8121 = add("ladder", 64, field_8952, true);
    public static final class_1792 field_8619 = add("repeater", 64, field_8952, true);
    public static final class_1792 field_8857 = add("comparator", 64, field_8952, true);

    static {
        add("bow", 1, field_8953, false);
        add("goat_horn", 1, field_39058, false);
        add("apple", 64, field_8950, false);
        add("potion", 1, field_8946, false);
        add("diamond_sword", 1, field_8952, false);
        add("blaze_rod", 64, field_8952, false);
        add("egg", 16, field_8952, false);
        add("bucket", 16, field_8952, false);
        add("book", 64, field_8952, false);
        add("iron_helmet", 1, field_8952, false);
        add("iron_leggings", 1, field_8952, false);
        for (String block : new String[] {"torch", "redstone_torch", "stone", "oak_planks", "oak_trapdoor", "stone_button", "oak_pressure_plate",
                "redstone", "rail", "oak_door", "wheat_seeds", "oak_sapling", "small_amethyst_bud", "sculk_vein", "vine", "turtle_egg"}) {
            add(block, 64, field_8952, true);
        }
    }

    private static class_1792 add(String id, int maxCount, class_1839 useAction, boolean block) {
        class_1792 item = new class_1792(id, maxCount, useAction, block);
        REGISTRY.put(id, item);
        return item;
    }

    // The item of a registry id, or null when there is none.
    public static class_1792 get(String id) {
        return REGISTRY.get(id);
    }
}
