/*
 * Wraps an existing crafting recipe so that matching, remainders and size checks all go to that
 * base recipe. The output is instead a loaded weapon built from the stored Reward through
 * CraftingArsenal.createLoadedGun.
 */
package de.galdenor.craftingarsenal;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class ForcedLoadedGunRecipe extends CustomRecipe {
    private final CraftingRecipe baseRecipe;

    private final CraftingArsenal.Reward reward;

    public ForcedLoadedGunRecipe(ResourceLocation id, CraftingRecipe baseRecipe, CraftingArsenal.Reward reward) {
        super(id, CraftingBookCategory.MISC);
        this.baseRecipe = baseRecipe;
        this.reward = reward;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.baseRecipe.m_5818_(container, level);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        // Both output methods build a new stack on each call, each with its own random UUID, and
        // yield ItemStack.f_41583_ when the weapon is not registered.
        return CraftingArsenal.createLoadedGun(this.reward.weaponId(), this.reward.loadedAmmo());
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return this.baseRecipe.m_7457_(container);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return this.baseRecipe.m_8004_(width, height);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return CraftingArsenal.createLoadedGun(this.reward.weaponId(), this.reward.loadedAmmo());
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // This is the serializer registered as "loaded_gun", shared with LoadedGunRecipe.
        return CraftingArsenal.LOADED_GUN_RECIPE.get();
    }
}
