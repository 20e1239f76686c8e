// Stand-in for Minecraft's Blocks (1.20.1): air and the plain blocks a world is built of.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * AIR is a plain Block here, not Minecraft's AirBlock.
     */
    public static final Block AIR = register("air");
    public static final Block f_50705_ = register("oak_planks");
    public static final Block STONE = register("stone");

    private static Block register(String name) {
        Block block = new Block(new BlockBehaviour.Properties());
        ForgeRegistries.BLOCKS.put(new ResourceLocation(name), block);
        return block;
    }
}
