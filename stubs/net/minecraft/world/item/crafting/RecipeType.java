// Minecraft stand-in.
package net.minecraft.world.item.crafting;

public final class RecipeType<T extends Recipe<?>> {
	public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>();
}
