// Stand-in for Minecraft 1.19.3's start: draws one first-person frame of the scene given in key=value words.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_918;

public class Main {
    private static final List<String> KEYS = List.of("main", "off", "charged", "arm", "spyglass", "climbing", "invisible", "ground",
            "riptide", "using", "left", "y", "vy", "swing", "equip", "delta", "pitch");

    /**
     * Stops at the first word that lacks an = or has an unlisted key, printing it and drawing
     * nothing; Minecraft's Main parses its options with joptsimple and lets unrecognized ones
     * through.
     */
    public static void main(String[] args) {
        Map<String, String> scene = new HashMap<>();
        for (String word : args) {
            String[] pair = word.split("=", 2);
            if (pair.length < 2 || !KEYS.contains(pair[0])) {
                System.out.println("unknown scene word: " + word);
                return;
            }
            scene.put(pair[0], pair[1]);
        }
        try {
            class_1799 mainHand = stack(scene, "main");
            class_759 renderer = new class_759(new class_310(), new class_918(), stack(scene, "off"), number(scene, "equip"));
            renderer.renderHands(new class_742(scene), mainHand, number(scene, "delta"), number(scene, "pitch"), number(scene, "swing"), new class_4587());
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }

    private static class_1799 stack(Map<String, String> scene, String hand) {
        String id = scene.get(hand);
        class_1792 item = id == null ? null : class_1802.get(id);
        if (id != null && item == null) {
            throw new IllegalArgumentException("unknown item id: " + id);
        }
        return new class_1799(item, Boolean.parseBoolean(scene.get("charged")));
    }

    private static float number(Map<String, String> scene, String key) {
        return Float.parseFloat(scene.getOrDefault(key, "0"));
    }
}
