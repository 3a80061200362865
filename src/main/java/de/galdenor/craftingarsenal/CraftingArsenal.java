/*
 * Registers a recipe serializer for the mod and turns selected crafted items into weapons from the
 * superbwarfare namespace, each carrying a GunData compound with a fresh UUID and a loaded ammo
 * count. createLoadedGun is the single builder, used by the crafting-event handler here and by
 * both recipe classes. onCraft looks the crafted item up in FALLBACK_REWARDS and swaps one crafted
 * copy for the built weapon: first in the stack from m_142621_(), otherwise in the first matching
 * inventory slot. RECIPE_REWARDS holds the same rewards keyed by item registry id.
 */
package de.galdenor.craftingarsenal;

import com.mojang.logging.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(CraftingArsenal.MOD_ID)
public final class CraftingArsenal {
    public static final String MOD_ID = "craftingarsenal";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String SBW = "superbwarfare";

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MOD_ID);

    public static final RegistryObject<RecipeSerializer<LoadedGunRecipe>> LOADED_GUN_RECIPE =
            RECIPE_SERIALIZERS.register("loaded_gun", LoadedGunRecipe.Serializer::new);

    public CraftingArsenal() {
        // Attaching the deferred register to the mod event bus is what gets the "loaded_gun" entry
        // registered; LOADED_GUN_RECIPE.get() in the recipe classes depends on it.
        RECIPE_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Keys must be distinct items, since Map.ofEntries throws on a duplicate key during class
     * initialisation; each Reward names a weapon id inside SBW and the ammo written into its
     * GunData.
     */
    private static final Map<Item, Reward> FALLBACK_REWARDS = Map.<Item, Reward>ofEntries(
            Map.entry(Items.f_41962_, new Reward("homemade_shotgun", 2)),
            Map.entry(Items.f_42422_, new Reward("glock_17", 17)),
            Map.entry(Items.f_42427_, new Reward("mp_443", 18)),
            Map.entry(Items.f_42385_, new Reward("m_1911", 7)),
            Map.entry(Items.f_42423_, new Reward("glock_18", 33)),
            Map.entry(Items.f_42428_, new Reward("mp_5", 30)),
            Map.entry(Items.f_42386_, new Reward("vector", 25)),
            Map.entry(Items.f_42420_, new Reward("ak_47", 30)),
            Map.entry(Items.f_42425_, new Reward("ak_12", 30)),
            Map.entry(Items.f_42383_, new Reward("sks", 10)),
            Map.entry(Items.f_42436_, new Reward("m_4", 30)),
            Map.entry(Items.f_42407_, new Reward("hk_416", 30)),
            Map.entry(Items.f_42408_, new Reward("qbz_95", 30)),
            Map.entry(Items.f_42462_, new Reward("qbz_191", 30)),
            Map.entry(Items.f_42463_, new Reward("insidious", 20)),
            Map.entry(Items.f_42468_, new Reward("mk_14", 20)),
            Map.entry(Items.f_42469_, new Reward("ql_1031", 20)),
            Map.entry(Items.f_42470_, new Reward("marlin", 8)),
            Map.entry(Items.f_42471_, new Reward("k_98", 5)),
            Map.entry(Items.f_42473_, new Reward("super_star_shooter", 300)),
            Map.entry(Items.f_42474_, new Reward("minigun", 100)),
            Map.entry(Items.f_42421_, new Reward("mosin_nagant", 5)),
            Map.entry(Items.f_42426_, new Reward("svd", 10)),
            Map.entry(Items.f_42384_, new Reward("awm", 5)),
            Map.entry(Items.f_42424_, new Reward("m_98b", 5)),
            Map.entry(Items.f_42429_, new Reward("sentinel", 5)),
            Map.entry(Items.f_42387_, new Reward("hunting_rifle", 5))
    );

    /**
     * Must stay below FALLBACK_REWARDS: static fields initialise in source order, so moving it up
     * would run createRecipeRewards while FALLBACK_REWARDS is still null.
     */
    public static final Map<ResourceLocation, Reward> RECIPE_REWARDS = createRecipeRewards();

    private static Map<ResourceLocation, Reward> createRecipeRewards() {
        Map<ResourceLocation, Reward> rewards = new LinkedHashMap<>();
        FALLBACK_REWARDS.forEach((item, reward) -> {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // Items without a registry key are skipped silently, so the result can hold fewer
            // entries than FALLBACK_REWARDS; Map.copyOf then makes it unmodifiable.
            if (id != null) {
                rewards.put(id, reward);
            }
        });
        return Map.copyOf(rewards);
    }

    /**
     * Looks up SBW:weaponId; for example ("glock_17", 17) resolves superbwarfare:glock_17 and
     * yields one such stack whose GunData has Ammo 17. A weaponId that is not a valid resource
     * path makes the ResourceLocation constructor throw.
     */
    public static ItemStack createLoadedGun(String weaponId, int loadedAmmo) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(SBW, weaponId));

        // A missing item, or a lookup that returns Items.f_41852_, is logged and answered with
        // ItemStack.f_41583_ instead of a weapon; onCraft tests for this with m_41619_() and
        // stops.
        if (item == null || item == Items.f_41852_) {
            LOGGER.warn("Superb Warfare item {}:{} was not found; crafting result is empty.", SBW, weaponId);
            return ItemStack.f_41583_;
        }

        ItemStack stack = new ItemStack(item);
        CompoundTag gunData = new CompoundTag();
        // A new random UUID is drawn on every call, so separately built stacks get separate UUIDs.
        gunData.m_128362_("UUID", UUID.randomUUID());
        gunData.m_128405_("Ammo", loadedAmmo);
        stack.m_41784_().m_128365_("GunData", gunData);
        return stack;
    }

    public record Reward(String weaponId, int loadedAmmo) {
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class CraftingFallback {
        @SubscribeEvent
        public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
            // Nothing is changed when the crafting entity's level has f_46443_ set, when the
            // crafted item has no FALLBACK_REWARDS entry, or when the weapon could not be built.
            if (event.getEntity().m_9236_().f_46443_) {
                return;
            }

            Reward reward = FALLBACK_REWARDS.get(event.getCrafting().m_41720_());
            if (reward == null) {
                return;
            }

            ItemStack gun = createLoadedGun(reward.weaponId(), reward.loadedAmmo());
            if (gun.m_41619_()) {
                return;
            }

            // If the stack from f_36096_.m_142621_() is the crafted item, it is converted there as
            // below and the inventory is never scanned.
            ItemStack carried = event.getEntity().f_36096_.m_142621_();
            if (carried.m_150930_(event.getCrafting().m_41720_())) {
                // Takes one crafted item away; if that leaves the stack m_41619_, the gun becomes
                // the new m_142503_ stack, otherwise it goes to m_36054_ and, when that returns
                // false, to m_36176_(gun, false). For example, a carried stack of 3 becomes 2 and
                // the gun is placed separately.
                carried.m_41774_(1);
                if (carried.m_41619_()) {
                    event.getEntity().f_36096_.m_142503_(gun);
                } else if (!event.getEntity().m_150109_().m_36054_(gun)) {
                    event.getEntity().m_36176_(gun, false);
                }
                return;
            }

            // Only the first matching slot of f_35974_, in index order, is converted: a single
            // item is replaced in place, a larger stack loses one and the gun is placed as above.
            // If no slot matches, the crafted item is left as it is.
            for (int slot = 0; slot < event.getEntity().m_150109_().f_35974_.size(); slot++) {
                ItemStack stack = event.getEntity().m_150109_().f_35974_.get(slot);
                if (!stack.m_150930_(event.getCrafting().m_41720_())) {
                    continue;
                }

                if (stack.m_41613_() == 1) {
                    event.getEntity().m_150109_().f_35974_.set(slot, gun);
                } else {
                    stack.m_41774_(1);
                    if (!event.getEntity().m_150109_().m_36054_(gun)) {
                        event.getEntity().m_36176_(gun, false);
                    }
                }
                return;
            }
        }
    }
}
