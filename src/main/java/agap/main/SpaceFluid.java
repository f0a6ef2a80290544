/*
 * A flowing-fluid type whose hooks return fixed values: it never makes new sources, uses constants
 * 4, 1 and 8 for its flow settings and 0.0 for resistance, and reports null for both fluid
 * variants, its bucket item and its block state. When it breaks a block, drops are spawned only if
 * that position has a block entity.
 */
package agap.main;

import net.minecraft.class_4538;

public class SpaceFluid extends net.minecraft.class_3609
{
    public SpaceFluid() {
    }

    public net.minecraft.class_3611 method_15750() {
        return null;
    }

    public net.minecraft.class_3611 method_15751() {
        return null;
    }

    protected boolean method_15737() {
        return false;
    }

    /**
     * Drops are passed together with the block entity so its contents can be included. A position
     * without a block entity gets no drops from this hook.
     */
    protected void method_15730(net.minecraft.class_1936 world, net.minecraft.class_2338 pos, net.minecraft.class_2680 state) {
        net.minecraft.class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity != null) {
            net.minecraft.class_2248.method_9610(state, world, pos, blockEntity);
        }
    }

    protected int method_15733(net.minecraft.class_4538 worldView) {
        return 4;
    }

    protected int method_15739(net.minecraft.class_4538 worldView) {
        return 1;
    }

    public net.minecraft.class_1792 method_15774() {
        return null;
    }

    protected boolean method_15777(net.minecraft.class_3610 fluidState, net.minecraft.class_1922 blockView, net.minecraft.class_2338 blockPos, net.minecraft.class_3611 fluid, net.minecraft.class_2350 direction) {
        return false;
    }

    public int method_15789(class_4538 worldView) {
        return 8;
    }

    protected float method_15784() {
        return 0.0F;
    }

    protected net.minecraft.class_2680 method_15790(net.minecraft.class_3610 state) {
        return null;
    }

    public boolean method_15793(net.minecraft.class_3610 fluidState) {
        return false;
    }

    public int method_15779(net.minecraft.class_3610 state) {
        return 0;
    }

    /**
     * Both variant getters return null, so this is true only when the fluid passed in is null.
     */
    public boolean method_15780(net.minecraft.class_3611 fluid) {
        return fluid == this.method_15751() || fluid == this.method_15750();
    }
}
