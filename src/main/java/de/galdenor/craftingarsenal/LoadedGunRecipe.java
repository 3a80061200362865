/*
 * A shaped-pattern recipe whose result is a loaded weapon instead of the pattern's own output. The
 * serializer reads the JSON form, builds the pattern through vanilla ShapedRecipe.Serializer, and
 * keeps weaponId and loadedAmmo beside it. Matching and size checks go to that shaped base, while
 * both output methods call CraftingArsenal.createLoadedGun. The network form is the shaped recipe
 * followed by the weapon id and the ammo count.
 */
package de.galdenor.craftingarsenal;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public final class LoadedGunRecipe extends CustomRecipe {
    private final ShapedRecipe baseRecipe;
    private final String weaponId;
    private final int loadedAmmo;

    public LoadedGunRecipe(ResourceLocation id, ShapedRecipe baseRecipe, String weaponId, int loadedAmmo) {
        super(id, CraftingBookCategory.MISC);
        this.baseRecipe = baseRecipe;
        this.weaponId = weaponId;
        this.loadedAmmo = loadedAmmo;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.baseRecipe.m_5818_(container, level);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return CraftingArsenal.createLoadedGun(this.weaponId, this.loadedAmmo);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return this.baseRecipe.m_8004_(width, height);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return CraftingArsenal.createLoadedGun(this.weaponId, this.loadedAmmo);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CraftingArsenal.LOADED_GUN_RECIPE.get();
    }

    public static final class Serializer implements RecipeSerializer<LoadedGunRecipe> {
        @Override
        public LoadedGunRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // For example {"weapon":"ak_47","loaded_ammo":30,"pattern":[...],"key":{...}} gives
            // weapon "ak_47" and ammo 30; a missing or mistyped field makes GsonHelper throw and
            // the recipe fails to load.
            String weapon = GsonHelper.m_13906_(json, "weapon");
            int ammo = GsonHelper.m_13927_(json, "loaded_ammo");
            // Working on a deep copy keeps the removals below from changing the JSON object passed
            // in.
            JsonObject shapedJson = json.deepCopy();
            shapedJson.remove("weapon");
            shapedJson.remove("loaded_ammo");
            // The type is forced so the copy reads as a plain shaped recipe, whatever type the
            // recipe file declared.
            shapedJson.addProperty("type", "minecraft:crafting_shaped");
            // Placeholder result so the shaped serializer accepts the pattern; the real output is built in assemble
            shapedJson.add("result", new JsonObject());
            shapedJson.getAsJsonObject("result").addProperty("item", "minecraft:stick");

            return new LoadedGunRecipe(recipeId, new ShapedRecipe.Serializer().m_6729_(recipeId, shapedJson), weapon, ammo);
        }

        @Override
        public LoadedGunRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            ShapedRecipe baseRecipe = new ShapedRecipe.Serializer().m_8005_(recipeId, buffer);
            // Reads in exactly the order m_6178_ writes: shaped base first, then the weapon id
            // string, then the ammo int; changing one side alone would misalign the buffer.
            return new LoadedGunRecipe(recipeId, baseRecipe, buffer.m_130277_(), buffer.m_130242_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, LoadedGunRecipe recipe) {
            new ShapedRecipe.Serializer().m_6178_(buffer, recipe.baseRecipe);
            buffer.m_130070_(recipe.weaponId);
            buffer.m_130130_(recipe.loadedAmmo);
        }
    }
}
