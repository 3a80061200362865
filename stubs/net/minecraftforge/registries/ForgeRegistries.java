// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.*;

public final class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>();

	static { RECIPE_SERIALIZERS.register(new ResourceLocation("crafting_shaped"), new ShapedRecipe.Serializer()); }
}
