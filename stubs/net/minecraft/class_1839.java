// Stand-in for Minecraft 1.19.3's class_1839 (UseAction), with the ticks that the game's items of each action are used for at most.
package net.minecraft;

public enum class_1839 {
    field_8952(0), field_8950(32), field_8946(32), field_8949(72000), field_8953(72000), field_8951(72000), field_8947(28), field_39058(140);

    final int maxUseTime;

    class_1839(int maxUseTime) {
        this.maxUseTime = maxUseTime;
    }
}
