package agap.main.mobs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_604;
import net.minecraft.class_927;

/**
 * Client-only renderer that draws SpaceMite with a class_604 model baked from the field_27598
 * layer, passes 0.3F to the superclass, and uses one fixed texture.
 */
@Environment(EnvType.CLIENT)
public class SpaceMiteRenderer extends class_927<SpaceMite, class_604<SpaceMite>> {
    private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_mite.png");

    public SpaceMiteRenderer(class_5617.class_5618 context) {
        super(context, new class_604(context.method_32167(class_5602.field_27598)), 0.3F);
    }

    /**
     * Returns the same 180.0F for every entity, whatever its state.
     */
    protected float method_4039(SpaceMite entity) {
        return 180.0F;
    }

    @Override
    public class_2960 method_3931(SpaceMite entity) {
        return TEXTURE;
    }
}
