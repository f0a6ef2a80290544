// Stand-in for Fabric API: a block entity whose client copy is filled from the server's client tag.
package net.fabricmc.fabric.api.block.entity;

import net.minecraft.class_2487;

/**
 * No sync() here, unlike Fabric API.
 */
public interface BlockEntityClientSerializable {
    void fromClientTag(class_2487 tag);
    class_2487 toClientTag(class_2487 tag);
}
