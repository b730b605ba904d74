package com.example.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class HeldItemRendererMixinTest {
    /**
     * The text printed for an untouched pose: the identity's first three rows after the bar, so
     * any line ending in it was drawn with no transform applied.
     */
    private static final String IDENTITY = "| 1.000 0.000 0.000 0.000 0.000 1.000 0.000 0.000 0.000 0.000 1.000 0.000";

    // Runs a scene as the README's run command does, through the loader stand-in, and returns the lines it prints.
    static List<String> frame(String scene) {
        // The real stream is kept so the finally block restores it even when the launch throws;
        // the capturing stream autoflushes, so every println is in the buffer before it is read.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Each space-separated word becomes one argument; Main refuses a word it does not know
            // by printing a line rather than throwing, so such scenes still return normally.
            Launcher.main(scene.split(" "));
        } catch (Exception e) {
            // Checked exceptions from the launch, such as a failed reflective call, turn into test
            // failures.
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
        // Both the capturing PrintStream and toString use the platform charset, and the lines come
        // back in printing order.
        return printed.toString().lines().toList();
    }

    // The matrix printed on the scene's first line that starts with the given words.
    static String pose(String scene, String start) {
        // Only the first match counts, so when both hands draw, the main hand's line wins because
        // it prints first; orElseThrow fails the test when no line matches.
        String line = frame(scene).stream().filter(l -> l.startsWith(start)).findFirst().orElseThrow();
        // Keeping only the text from the bar on lets poses from different hands or items compare
        // equal when only their matrices match.
        return line.substring(line.indexOf('|'));
    }

    /**
     * Entries come out in row order, four per row, so index 3 is the x translation, 7 the y and 11
     * the z, and 6 is row one, column two.
     */
    static float[] matrix(String scene, String start) {
        // substring(2) drops the bar and the space after it, leaving the numbers as %.3f printed
        // them.
        String[] entries = pose(scene, start).substring(2).split(" ");
        float[] m = new float[12];
        for (int i = 0; i < 12; i++) {
            m[i] = Float.parseFloat(entries[i]);
        }
        return m;
    }

    // The determinant of the matrix's linear part: the draw poses end with a z stretch of 1 + 0.2 * their draw fraction.
    static float stretch(String scene) {
        float[] m = matrix(scene, "item");
        // Cofactor expansion along the first row of the 3-by-3 part at indices 0-2, 4-6 and 8-10;
        // rotations have determinant 1, so a pose built from rotations, translations and one z
        // scale gives that scale back.
        return m[0] * (m[5] * m[10] - m[6] * m[9]) - m[1] * (m[4] * m[10] - m[6] * m[8]) + m[2] * (m[4] * m[9] - m[5] * m[8]);
    }

    @Test
    void loadRunsTheModsBody() {
        assertEquals(List.of("arm right " + IDENTITY, "equip offset right", "swing offset right"), frame("main=stick").subList(0, 3));
    }

    @Test
    void spyglassDrawsNothingAndLeavesTheStack() {
        // With the spyglass in use neither hand prints anything, even with items and climbing set,
        // and renderHands' stack check passing shows the pose stack ends as it began.
        assertEquals(List.of(), frame("main=stick off=torch climbing=true spyglass=true"));
    }

    @Test
    void emptyHandsDrawTheMainArmUnlessInvisible() {
        // An empty scene would split into one empty word, which Main refuses, so pitch=0 gives a
        // scene with nothing set.
        assertEquals(List.of("arm right " + IDENTITY), frame("pitch=0"));
        assertEquals(List.of(), frame("invisible=true"));
    }

    @Test
    void climbingSwaysBothHandsAndDrawsAnEmptyOffHandOffTheGround() {
        // Off the ground at y=3.5 the two arms tilt about x in opposite directions by about 0.2
        // radians (sine 0.199, cosine 0.980); on the ground, the default, only the main arm is
        // drawn.
        assertEquals(List.of("arm right | 1.000 -0.000 0.000 0.000 0.000 0.980 0.199 0.000 -0.000 -0.199 0.980 0.000",
                "arm left | 1.000 0.000 0.000 0.000 0.000 0.980 -0.199 0.000 0.000 0.199 0.980 0.000"), frame("climbing=true ground=false y=3.5 vy=0.2"));
        assertEquals(1, frame("climbing=true y=3.5 vy=0.2").size());
    }

    @Test
    void climbingSignFollowsTheParityOfTheTruncatedHeight() {
        // Moving y from 3.5 to 4.5 changes the integer part from 3 to 4 and flips the tilt's sign,
        // while 0.9 and -0.9 both truncate to 0 and tilt alike.
        assertEquals(-matrix("climbing=true y=3.5 vy=0.2", "arm")[6], matrix("climbing=true y=4.5 vy=0.2", "arm")[6]);
        assertEquals(matrix("climbing=true y=0.9 vy=0.2", "arm")[6], matrix("climbing=true y=-0.9 vy=0.2", "arm")[6]);
    }

    @Test
    void filledMapInBothHandsOnlyWhenTheOffHandIsEmpty() {
        // With no off-hand item the map is held in both hands; otherwise each hand draws its own
        // map, and an off-hand map is the second line, after the empty main hand's arm.
        assertEquals(List.of("map in both hands " + IDENTITY), frame("main=filled_map"));
        assertEquals("map in right hand " + IDENTITY, frame("main=filled_map off=stick").get(0));
        assertEquals("map in left hand " + IDENTITY, frame("off=filled_map").get(1));
    }

    @Test
    void crossbowChargesAndRestsWithItsExtraOffsetWhenCharged() {
        // While charging, the z stretch follows the draw fraction and stops at 1.2; a charged
        // crossbow in the main hand moves to x = -0.642 and one in the off hand does not, and a
        // swing of 0.5 gives the same pose whether charged or not.
        assertEquals(1 + 0.2f * 7 / 25, stretch("main=crossbow using=main left=20"), 0.005f);
        assertEquals(1.2f, stretch("main=crossbow using=main left=1"), 0.005f);
        assertEquals("| 0.970 0.071 0.387 -0.468 -0.184 0.932 0.313 -0.093 -0.289 -0.355 0.900 0.062", pose("main=crossbow using=main left=20", "item"));
        assertEquals(-0.642f, matrix("main=crossbow charged=true", "item")[3], 0.001f);
        assertEquals(0f, matrix("off=crossbow charged=true", "item")[3], 0.001f);
        assertEquals(pose("main=crossbow swing=0.5", "item"), pose("main=crossbow charged=true swing=0.5", "item"));
    }

    @Test
    void usingAnItemPosesByItsUseAction() {
        // Using the off-hand apple still leaves the main hand its swing offset, and the off hand
        // prints eat/drink before its equip offset and item; a used shield or stick prints only
        // the equip offset, and a used goat horn draws at the identity with no offset line.
        List<String> lines = frame("main=stick off=apple using=off left=20");
        assertEquals("swing offset right", lines.get(2));
        assertEquals(List.of("eat/drink left", "equip offset left", "item item.minecraft.apple first person left hand leftHanded=true " + IDENTITY), lines.subList(4, 7));
        assertEquals(List.of("equip offset right", "item item.minecraft.shield first person right hand leftHanded=false " + IDENTITY), frame("main=shield using=main left=20"));
        assertEquals("equip offset right", frame("main=stick using=main left=20").get(0));
        assertEquals(List.of("item item.minecraft.goat_horn first person right hand leftHanded=false " + IDENTITY), frame("main=goat_horn using=main left=20"));
    }

    @Test
    void bowCurveAndTridentRampEndAtOne() {
        // 1.25 / 3 is the bow curve (f*f + 2f) / 3 at f = 0.5; thirty more ticks reach the 1.2
        // cap, and the trident needs only five more ticks to go from half to full.
        assertEquals(1 + 0.2f * 1.25f / 3, stretch("main=bow using=main left=71989"), 0.005f);
        assertEquals(1.2f, stretch("main=bow using=main left=71959"), 0.005f);
        assertEquals("| 1.059 0.139 -0.078 -0.255 -0.047 0.933 0.380 0.195 0.310 -0.333 1.034 0.188", pose("main=bow using=main left=71959", "item"));
        assertEquals(1.1f, stretch("main=trident using=main left=71994"), 0.005f);
        assertEquals(1.2f, stretch("main=trident using=main left=71989"), 0.005f);
        assertEquals("| 1.059 0.139 -0.078 -0.384 0.169 0.485 0.966 0.834 0.265 -0.864 0.530 0.193", pose("main=trident using=main left=71989", "item"));
    }

    @Test
    void riptidePose() {
        // The scene has no using word, so the trident is posed by the riptide flag alone.
        assertEquals("| 0.037 0.421 0.906 -0.400 -0.996 0.087 0.000 0.800 -0.079 -0.903 0.423 0.300", pose("main=trident riptide=true", "item"));
    }

    @Test
    void idleItemsAreHeldUprightOrLaidFlat() {
        // All four idle items must give four distinct poses, and the shield moves its arm to y =
        // -0.1.
        assertEquals("| -0.505 -0.787 -0.354 -0.864 0.131 0.335 -0.933 0.074 0.853 -0.518 -0.066 -0.957", pose("main=stick", "item"));
        Set<String> poses = new HashSet<>();
        for (String item : List.of("stick", "apple", "trident", "shield")) {
            poses.add(pose("main=" + item, "item"));
        }
        assertEquals(4, poses.size());
        assertEquals(-0.1f, matrix("main=shield", "arm")[7]);
    }

    @Test
    void idleBlocksArePlacedByKind() {
        Set<String> poses = new HashSet<>();
        // Torch, stone, lantern and rail each get their own pose; redstone_block shares stone's,
        // and every listed thin or small placeable shares rail's.
        for (String item : List.of("torch", "stone", "lantern", "rail")) {
            poses.add(pose("main=" + item, "item"));
        }
        assertEquals(4, poses.size());
        assertEquals(pose("main=stone", "item"), pose("main=redstone_block", "item"));
        for (String item : List.of("redstone", "ladder", "repeater", "comparator", "oak_door", "wheat_seeds", "oak_sapling", "small_amethyst_bud", "sculk_vein", "vine", "turtle_egg")) {
            assertEquals(pose("main=rail", "item"), pose("main=" + item, "item"), item);
        }
    }

    @Test
    void nameRulesOfTheIdlePose() {
        for (String item : List.of("egg", "iron_leggings", "bucket")) {
            assertEquals(pose("main=apple", "item"), pose("main=" + item, "item"), item);
        }
        assertEquals(pose("main=stick", "item"), pose("main=blaze_rod", "item"));
        assertEquals(pose("main=torch", "item"), pose("main=redstone_torch", "item"));
        String lower = pose("main=oak_trapdoor", "item");
        assertNotEquals(pose("main=stone", "item"), lower);
        assertEquals(lower, pose("main=oak_pressure_plate", "item"));
        assertEquals(lower, pose("main=stone_button", "item"));
        float[] lantern = matrix("main=lantern", "arm");
        // The exact float checks hold because the %.3f text parses back to the same float as the
        // literal; the off-hand soul lantern mirrors the lantern's x to -0.15.
        assertArrayEquals(new float[] {0.15f, 0.2f}, new float[] {lantern[3], lantern[7]});
        assertEquals(-0.15f, matrix("off=soul_lantern", "arm left")[3]);
    }

    @Test
    void leftHandedPlayerMirrorsArmsModesAndOffsets() {
        // For a left-handed player the main hand is the left one: its equip offset and item print
        // for the left side, the charged crossbow's x offset turns positive, and empty hands draw
        // only the left arm.
        List<String> lines = frame("main=crossbow charged=true arm=left");
        assertEquals("equip offset left", lines.get(0));
        assertTrue(lines.get(1).startsWith("item item.minecraft.crossbow first person left hand leftHanded=true | 0.985 0.174 0.000 0.642 "));
        assertEquals(List.of("arm left " + IDENTITY), frame("arm=left"));
    }

    @Test
    void unknownWordsAndItemsAreRefused() {
        // An unknown item stops the frame with one message line and nothing drawn, whichever hand
        // names it.
        assertEquals(List.of("unknown item id: no_such_item"), frame("main=no_such_item off=stick"));
        assertEquals(List.of("unknown scene word: hand=stick"), frame("hand=stick"));
    }
}
