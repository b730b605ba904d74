/*
 * Replaces class_759's method_3228 through the Mixin library, building transforms on a class_4587
 * for one hand and its item and drawing through method_3219 and method_3233. The shadowed fields
 * and methods bind to class_759's own members. method_3224, method_3217 and method_3218, along
 * with direct translate, rotate and scale calls, shape the pose. Control runs from a skip check on
 * the player, through an optional sway while method_6101 holds, to one branch chosen by the item:
 * empty, field_8204, field_8399, or any other item, which is split by use state and then by item
 * type and display-name words. Every transform lies between method_22903 and method_22909, so the
 * order of calls inside a branch sets the final pose.
 */
package com.example.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_809;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

/**
 * The Mixin library applies this class to class_759; it is abstract because the shadowed methods
 * have bodies only in the target class.
 */
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @Shadow private float field_4043;
    @Shadow @Final private class_918 field_4044;
    @Shadow @Final private class_310 field_4050;
    @Shadow private float field_4052;
    /**
     * field_4048 is read only in the field_8204 branch, to choose between method_3231 and
     * method_3222.
     */
    @Shadow private class_1799 field_4048;

    @Shadow protected abstract void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm);

    @Shadow protected abstract void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm);

    @Shadow public abstract void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light);

    @Shadow protected abstract void method_3224(class_4587 matrices, class_1306 arm, float equipProgress);

    @Shadow protected abstract void method_3217(class_4587 matrices, class_1306 arm, float swingProgress);

    @Shadow protected abstract void method_3231(class_4587 matrices, class_4597 vertexConsumers, int light, float pitch, float equipProgress, float swingProgress);

    @Shadow protected abstract void method_3222(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, class_1306 arm, float swingProgress, class_1799 item);

    @Shadow protected abstract void method_3218(class_4587 matrices, float tickDelta, class_1306 arm, class_1799 item);

    @Overwrite
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matricesHand, class_4597 vertexConsumers, int light) {
        // When method_31550 is true nothing is pushed, drawn or popped, so the stack is left
        // untouched.
        if (!player.method_31550()) {
            // mainHand marks field_5808; that hand uses method_6068 as its arm and the other uses its
            // method_5928.
            boolean mainHand = hand == class_1268.field_5808;
            // method_5928 turns the arm from method_6068 into the opposite one, so the two hands
            // always get different arms.
            class_1306 arm = mainHand ? player.method_6068() : player.method_6068().method_5928();
            // This call comes before any transform and method_22909 after the last one; no return
            // sits in between, so both run on every path past the outer check.
            matricesHand.method_22903();
            if (player.method_6101()) {
                // sway the hands while climbing, alternating direction every block
                float swayAngle = player.method_18798().method_10214() > 0.0 ? -((float)player.method_18798().method_10214() * 2.0F) * Math.abs((float)player.method_19538().method_10214() % 1.0F) : -(float)player.method_18798().method_10214() * Math.abs((float)player.method_19538().method_10214() % 1.0F);
                // Worked example: with a method_18798 component of 0.2 and a method_19538
                // component of 64.5, the fraction is 0.5 and swayAngle = -(0.4) * 0.5 = -0.2. A
                // negative component of -0.2 uses factor 1 and gives 0.2 * 0.5 = 0.1. The parity
                // test on (int)64.5 = 64 picks the else branch, so -swayAngle is applied.
                if (mainHand) {
                    // Math.abs(...) % 10 % 2 equals the parity of the integer part, so the
                    // rotation sign flips each time that part changes by one.
                    if (Math.abs((int)player.method_19538().method_10214())%10%2>0) {
                        // The sway rotation is never undone before method_22909, so every later
                        // translate and draw in this call inherits it.
                        matricesHand.method_22907(class_7833.field_40714.rotation(swayAngle));
                    } else {
                        matricesHand.method_22907(class_7833.field_40714.rotation(-swayAngle));
                    }
                } else {
                    if (Math.abs((int)player.method_19538().method_10214())%10%2>0 ) {
                        // The non-main hand rotates about field_40713 while the main hand uses
                        // field_40714, with the same angle and sign rule.
                        matricesHand.method_22907(class_7833.field_40713.rotation(swayAngle));
                    } else {
                        matricesHand.method_22907(class_7833.field_40713.rotation(-swayAngle));
                    }
                }
            
                // This needs !mainHand and the empty-item call below needs mainHand, so an empty hand is never
                // drawn twice.
                if (item.method_7960() && !mainHand && !player.method_5767() && !player.method_24828()) {
                    // This draw happens before the item branches, so it carries the sway but none
                    // of the item-specific transforms.
                    this.method_3219(matricesHand, vertexConsumers, light, equipProgress, swingProgress, arm);
                }
            }
            
            // For an empty item the non-main hand draws nothing here, and method_3233 is not
            // called on this path.
            if (item.method_7960()) {
                if (mainHand && !player.method_5767()) {
                    this.method_3219(matricesHand, vertexConsumers, light, equipProgress, swingProgress, arm);
                }
            } else if (item.method_31574(class_1802.field_8204)) {
                // field_4048 is checked for emptiness only for the main hand; the other hand always
                // takes method_3222.
                if (mainHand && this.field_4048.method_7960()) {
                    this.method_3231(matricesHand, vertexConsumers, light, pitch, equipProgress, swingProgress);
                } else {
                    this.method_3222(matricesHand, vertexConsumers, light, equipProgress, arm, swingProgress, item);
                }
            } else if (item.method_31574(class_1802.field_8399)) {
                // charged is read only in the swing path below, for the extra main-hand offset.
                boolean charged = class_1764.method_7781(item);
                // rightArm drives both side and the render mode passed to method_3233.
                boolean rightArm = arm == class_1306.field_6183;
                // side mirrors every x offset and rotation for the other arm.
                int side = rightArm ? 1 : -1;
                // All three conditions must hold and method_6058 must equal this hand; otherwise
                // the swing path runs, even while the other hand is in use.
                if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand) {
                    // method_3224 runs first here, so the fixed offset and rotations below are
                    // applied inside its transform.
                    this.method_3224(matricesHand, arm, equipProgress);
                    // Only the x offset is multiplied by side; y and z are the same for both arms.
                    matricesHand.method_46416(side * -0.4785682F, -0.094387F, 0.05731531F);
                    // The field_40714 angle is not multiplied by side, so this tilt is identical
                    // for both arms, unlike the two rotations after it.
                    matricesHand.method_22907(class_7833.field_40714.rotation((float)Math.toRadians(-11.935F)));
                    matricesHand.method_22907(class_7833.field_40716.rotation((float)Math.toRadians(side * 65.3F)));
                    matricesHand.method_22907(class_7833.field_40718.rotation((float)Math.toRadians(side * -9.785F)));
                    // Worked example: with method_7935 = 100, method_6014 = 90 and tickDelta 0.5,
                    // useTicks = 100 - 90.5 = 9.5; a divisor of 25 gives pull = 0.38.
                    float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F);
                    // pull grows linearly with useTicks over the method_7775 result; no curve is
                    // applied, unlike the field_8953 case below.
                    float pull = useTicks / class_1764.method_7775(item);
                    // The clamp caps the z shift at 0.04 and the z scale at 1.2.
                    if (pull > 1.0F) {
                        pull = 1.0F;
                    }

                    // Below 0.1 the factor (pull - 0.1) would be negative or zero, so no shake is
                    // applied; above it the amplitude grows from zero.
                    if (pull > 0.1F) {
                        float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F) * (pull - 0.1F);
                        // Only the y component moves, scaled by 0.004; the x and z factors are
                        // zero.
                        matricesHand.method_46416(shake * 0.0F, shake * 0.004F, shake * 0.0F);
                    }
                    matricesHand.method_46416(pull * 0.0F, pull * 0.0F, pull * 0.04F);
                    // At pull = 1 the z axis is stretched by 1.2.
                    matricesHand.method_22905(1.0F, 1.0F, 1.0F + pull * 0.2F);
                    // The 45 degree field_40715 rotation is applied last, after the scale, so it
                    // is not stretched by it.
                    matricesHand.method_22907(class_7833.field_40715.rotation((float)Math.toRadians(side * 45.0F)));
                } else {
                    // swingX and swingZ are built from swingProgress alone; swingX and swingY pass
                    // it through method_15355 first, while swingZ uses it directly.
                    float swingX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927F);
                    float swingY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855F);
                    float swingZ = -0.2F * class_3532.method_15374(swingProgress * 3.1415927F);
                    // Only swingX is mirrored by side; in this path the swing translation comes
                    // before method_3224, the reverse of the use path.
                    matricesHand.method_46416(side * swingX, swingY, swingZ);
                    this.method_3224(matricesHand, arm, equipProgress);
                    // This extra offset applies only to the main hand, when the crossbow is charged and the swing
                    // has not started.
                    if (charged && swingProgress < 0.001F && mainHand) {
                        matricesHand.method_46416(side * -0.641864F, 0.0F, 0.0F);
                        // The offset and the field_40718 rotation both mirror with side, so the
                        // left arm gets -0.641864 and -10 degrees.
                        matricesHand.method_22907(class_7833.field_40718.rotation((float)Math.toRadians(side * 10.0F)));
                    }
                }
                // rightArm selects field_4322 or field_4321, and !rightArm is passed as leftHanded.
                this.method_3233(player, item, rightArm ? class_809.class_811.field_4322 : class_809.class_811.field_4321, !rightArm, matricesHand, vertexConsumers, light);
            } else { // not a filled map or crossbow
                boolean rightArm = arm == class_1306.field_6183;
                if (player.method_6115() && player.method_6014() > 0 && player.method_6058() == hand) {
                    int side = rightArm ? 1 : -1;
                    // Cases not listed fall to default and add no transform, so the item is drawn
                    // with only the outer transforms.
                    switch (item.method_7976()) {
                        case field_8952: {
                            this.method_3224(matricesHand, arm, equipProgress);
                            break;
                        }
                        case field_8950:
                        case field_8946: {
                            // For field_8950 and field_8946, method_3218 is applied before
                            // method_3224, so its transform sits outside the method_3224 one.
                            this.method_3218(matricesHand, tickDelta, arm, item);
                            this.method_3224(matricesHand, arm, equipProgress);
                            break;
                        }
                        case field_8949: {
                            this.method_3224(matricesHand, arm, equipProgress);
                            break;
                        }
                        case field_8953: { // bow anim
                            this.method_3224(matricesHand, arm, equipProgress);
                            // These constants differ from the field_8399 use pose in x, y, z and
                            // the first two angles; the last rotation, -9.785 degrees, is shared.
                            matricesHand.method_46416(side * -0.2785682F, 0.18344387F, 0.15731531F);
                            matricesHand.method_22907(class_7833.field_40714.rotation((float)Math.toRadians(-13.935F)));
                            matricesHand.method_22907(class_7833.field_40716.rotation((float)Math.toRadians(side * 35.3F)));
                            matricesHand.method_22907(class_7833.field_40718.rotation((float)Math.toRadians(side * -9.785F)));
                            // useTicks is computed as in the field_8399 branch, but here pull uses
                            // a fixed divisor of 20 instead of method_7775.
                            float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F);
                            // The curve reaches 1 at useTicks = 20. For useTicks = 10, pull = 0.5 becomes
                            // (0.25 + 1) / 3, about 0.417. The clamp holds pull at 1 beyond that.
                            float pull = useTicks / 20.0F;
                            pull = (pull * pull + pull * 2.0F) / 3.0F;
                            if (pull > 1.0F) {
                                pull = 1.0F;
                            }

                            if (pull > 0.1F) {
                                float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F) * (pull - 0.1F);
                                matricesHand.method_46416(shake * 0.0F, shake * 0.004F, shake * 0.0F);
                            }

                            // As in the field_8399 branch, the z shift reaches at most 0.04 at
                            // pull = 1.
                            matricesHand.method_46416(pull * 0.0F, pull * 0.0F, pull * 0.04F);
                            matricesHand.method_22905(1.0F, 1.0F, 1.0F + pull * 0.2F);
                            matricesHand.method_22907(class_7833.field_40715.rotation((float)Math.toRadians(side * 45.0F)));
                            break;
                        }
                        case field_8951: {//trident anim
                            this.method_3224(matricesHand, arm, equipProgress);
                            // The trident pose lifts the item higher (y 0.7) and tilts it further
                            // (-55 degrees) than the field_8953 pose.
                            matricesHand.method_46416(side * -0.5F, 0.7F, 0.1F);
                            matricesHand.method_22907(class_7833.field_40714.rotation((float)Math.toRadians(-55.0F)));
                            matricesHand.method_22907(class_7833.field_40716.rotation((float)Math.toRadians(side * 35.3F)));
                            matricesHand.method_22907(class_7833.field_40718.rotation((float)Math.toRadians(side * -9.785F)));
                            float useTicks = item.method_7935() - (player.method_6014() - tickDelta + 1.0F);
                            // The linear ramp reaches 1 at useTicks = 10, twice as fast as the bow curve.
                            float pull = useTicks / 10.0F;
                            if (pull > 1.0F) {
                                pull = 1.0F;
                            }
                            if (pull > 0.1F) {
                                float shake = class_3532.method_15374((useTicks - 0.1F) * 1.3F) * (pull - 0.1F);
                                matricesHand.method_46416(shake * 0.0F, shake * 0.004F, shake * 0.0F);
                            }

                            // The z shift here reaches 0.2 at pull = 1, five times the 0.04 used
                            // for field_8953 and field_8399.
                            matricesHand.method_46416(0.0F, 0.0F, pull * 0.2F);
                            matricesHand.method_22905(1.0F, 1.0F, 1.0F + pull * 0.2F);
                            matricesHand.method_22907(class_7833.field_40715.rotation((float)Math.toRadians(side * 45.0F)));
                            break;
                        }
                        default:
                            break;
                    }
                } else if (player.method_6123()) {
                    this.method_3224(matricesHand, arm, equipProgress);
                    int side = rightArm ? 1 : -1;
                    // With side = -1 the left arm gets x = 0.4 and angles of -65 and 85 degrees.
                    matricesHand.method_46416(side * -0.4F, 0.8F, 0.3F);
                    matricesHand.method_22907(class_7833.field_40716.rotation((float)Math.toRadians(side * 65.0F)));
                    matricesHand.method_22907(class_7833.field_40718.rotation((float)Math.toRadians(side * -85.0F)));
                } else { // idle: item is held in the hand model
                    
                    // This offset is applied before method_3219, so it moves the drawn hand as
                    // well as the item; the same two items get their own pose further down.
                    if (item.method_31574(class_1802.field_16539) || item.method_31574(class_1802.field_22016)) {
                        matricesHand.method_46416(mainHand ? 0.15f : -0.15f, 0.2f, 0);
                    }
                    // field_8255 is shifted here and again, with a 0.8 scale, in its own case
                    // below.
                    if (item.method_31574(class_1802.field_8255)) {
                        matricesHand.method_46416(0.0f, -0.1f, 0);
                    }

                    // In the idle path the hand is drawn here, before the rotations and placement
                    // below, so those change only the item.
                    this.method_3219(matricesHand, vertexConsumers, light, equipProgress, swingProgress, arm);
                    matricesHand.method_46416(0.0f, 0.0f, 0.0f);
                    if(mainHand) {
                        // The angles are in radians, since rotation takes radians elsewhere after
                        // Math.toRadians; 1.5 rad is about 86 degrees.
                        matricesHand.method_22907(class_7833.field_40713.rotation(1.5f));
                        matricesHand.method_22907(class_7833.field_40715.rotation(2.78f));
                        matricesHand.method_22907(class_7833.field_40717.rotation(1.0f));
                    } else {
                        // The non-main hand uses the same angles but turns about field_40716 and
                        // field_40718 instead of field_40715 and field_40717.
                        matricesHand.method_22907(class_7833.field_40713.rotation(1.5f));
                        matricesHand.method_22907(class_7833.field_40716.rotation(2.78f));
                        matricesHand.method_22907(class_7833.field_40718.rotation(1.0f));
                    }

                    // placement is chosen by item type and by words in the item's display name
                    if (class_2248.method_9503(item.method_7909()) == class_2246.field_10124) {
                        // Items whose method_9503 result is field_10124 are tested by item first;
                        // the rest go through the display-name checks after this block.
                        if (item.method_31574(class_1802.field_8547)) {
                            matricesHand.method_22907(class_7833.field_40714.rotation(0.5f));
                            matricesHand.method_46416(mainHand ? -0.67f : 0.67f,1.00f,-0.00f);
                        } else if (item.method_31574(class_1802.field_8255)) {
                            matricesHand.method_22905(0.80f,0.80f,0.80f);
                            matricesHand.method_22904(mainHand ? -0.27f : 0.27f,1.55,0.15f);
                        } else if(!item.method_31574(class_1802.field_8251) && !item.method_31574(class_1802.field_38747) && item.method_7976() != class_1839.field_8950 && item.method_7976() != class_1839.field_8946 && !item.method_7964().toString().toLowerCase().contains("egg") && !item.method_31574(class_1802.field_8543) && !item.method_31574(class_1802.field_8634) && (item.method_7914() <= 1 || item.method_31574(class_1802.field_8600) || item.method_7964().toString().toLowerCase().contains("rod") || item.method_31574(class_1802.field_8606)) && !item.method_7964().toString().toLowerCase().contains("bucket") && !item.method_7964().toString().toLowerCase().contains("book") && !item.method_31574(class_1802.field_8884) && !item.method_7964().toString().toLowerCase().contains("plate") && !item.method_7964().toString().toLowerCase().contains("boots") && !item.method_7964().toString().toLowerCase().contains("helmet")) {
                            matricesHand.method_22904(mainHand ? -0.37f : 0.37f, 1.2, 0.3f);
                        } else {
                            if(mainHand) {
                                matricesHand.method_22907(class_7833.field_40716.rotation(1.45f));
                            } else {
                                matricesHand.method_22907(class_7833.field_40715.rotation(1.45f));
                            }
                            matricesHand.method_22907(class_7833.field_40714.rotation(0.35f));
                            matricesHand.method_22905(0.80f,0.80f,0.80f);
                            matricesHand.method_46416(mainHand ? 0.0f : -0.00f,1.35f,0.48f);
                        }
                    } else if (item.method_7964().toString().toLowerCase().contains("torch")) {
                        matricesHand.method_22907(class_7833.field_40714.rotation(0.6f));
                        matricesHand.method_46416(mainHand ? -0.37f : 0.37f,0.90f,-0.20f); 

                    } else if (item.method_31574(class_1802.field_8793)) {
                        matricesHand.method_22904(mainHand ? -0.30f : 0.30f, 1.35, 0.2f);
                        matricesHand.method_22905(0.95f, 0.95f, 0.95f);

                    } else if (!item.method_31574(class_1802.field_8121) && !item.method_7964().toString().toLowerCase().contains("redstone") && !item.method_7964().toString().toLowerCase().contains("rail")
                            && !item.method_31574(class_1802.field_8619) && !item.method_31574(class_1802.field_8857) && !item.method_7964().toString().toLowerCase().contains("_door") && !item.method_7964().toString().toLowerCase().contains("seed")
                                && !item.method_7964().toString().toLowerCase().contains("sapling") && !item.method_7964().toString().toLowerCase().contains("_bud") && !item.method_7964().toString().toLowerCase().contains("vein")
                                    && !item.method_7964().toString().toLowerCase().contains("vine") && !item.method_7964().toString().toLowerCase().contains("egg")) {
                        if (!item.method_31574(class_1802.field_16539) && !item.method_31574(class_1802.field_22016)) {
                            // "_door" needs an underscore, so names with "trapdoor" pass the
                            // earlier check and get the lower 1.15 y offset here.
                            if (!item.method_7964().toString().toLowerCase().contains("trapdoor") && !item.method_7964().toString().toLowerCase().contains("plate") && !item.method_7964().toString().toLowerCase().contains("button")) {
                                matricesHand.method_22904(mainHand ? -0.30f : 0.30f, 1.35, 0.2f);
                                matricesHand.method_22905(0.95f, 0.95f, 0.95f);
                            } else {
                                matricesHand.method_22904(mainHand ? -0.30f : 0.30f, 1.15, 0.2f);
                                matricesHand.method_22905(0.95f, 0.95f, 0.95f);
                            }
                        } else {
                            // field_16539 and field_22016, already shifted before the hand draw,
                            // get this turned pose instead of the plain offset.
                            if(mainHand) {
                                matricesHand.method_22907(class_7833.field_40716.rotation(1.45f));
                            } else {
                                matricesHand.method_22907(class_7833.field_40715.rotation(1.45f));
                            }
                            matricesHand.method_22907(class_7833.field_40714.rotation(0.55f));
                            matricesHand.method_22905(1.00f,1.00f,1.00f);
                            matricesHand.method_46416(mainHand ? -0.2f : 0.2f,0.60f,0.48f);
                        }
                    } else {
                        if(mainHand) {
                            matricesHand.method_22907(class_7833.field_40716.rotation(1.45f));
                        } else {
                            matricesHand.method_22907(class_7833.field_40715.rotation(1.45f));
                        }
                        matricesHand.method_22907(class_7833.field_40714.rotation(0.5f));
                        matricesHand.method_22905(0.80f,0.80f,0.80f);
                        matricesHand.method_46416(mainHand ? 0.05f : -0.05f,1.50f,0.42f);
                    }
                    // Here method_3224 and then method_3217 run after the placement, unlike the
                    // use paths, where method_3224 runs first.
                    this.method_3224(matricesHand, arm, equipProgress);
                    this.method_3217(matricesHand, arm, swingProgress);
                }

                // rightArm selects the render mode and !rightArm is passed as leftHanded, as in the crossbow
                // branch.
                this.method_3233(player, item, rightArm ? class_809.class_811.field_4322 : class_809.class_811.field_4321, !rightArm, matricesHand, vertexConsumers, light);
            }
            // This closes the state opened by method_22903, undoing the sway and every branch
            // transform before the method returns.
            matricesHand.method_22909();
        }
    }
}
