// Stand-in for Minecraft 1.19.3's class_742 (AbstractClientPlayerEntity): a player read from the scene's words.
package net.minecraft;

import java.util.Map;

public class class_742 extends class_1309 {
    private final Map<String, String> scene;

    public class_742(Map<String, String> scene) {
        this.scene = scene;
    }

    private boolean is(String key) {
        return Boolean.parseBoolean(scene.get(key));
    }

    private double number(String key) {
        return Double.parseDouble(scene.getOrDefault(key, "0"));
    }

    public boolean method_31550() {
        return is("spyglass");
    }

    public class_1306 method_6068() {
        return "left".equals(scene.get("arm")) ? class_1306.field_6182 : class_1306.field_6183;
    }

    public boolean method_6101() {
        return is("climbing");
    }

    /**
     * Only the vertical speed comes from the scene; Minecraft's getVelocity gives all three
     * components.
     */
    public class_243 method_18798() {
        return new class_243(number("vy"));
    }

    public class_243 method_19538() {
        return new class_243(number("y"));
    }

    public boolean method_5767() {
        return is("invisible");
    }

    public boolean method_24828() {
        return !"false".equals(scene.get("ground"));
    }

    public boolean method_6115() {
        return scene.containsKey("using");
    }

    public int method_6014() {
        return (int) number("left");
    }

    public class_1268 method_6058() {
        return "off".equals(scene.get("using")) ? class_1268.field_5810 : class_1268.field_5808;
    }

    public boolean method_6123() {
        return is("riptide");
    }
}
