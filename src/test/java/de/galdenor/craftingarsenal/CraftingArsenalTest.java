package de.galdenor.craftingarsenal;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

class CraftingArsenalTest {
	static final Level SERVER = new Level(false);
	static final RecipeManager RECIPES = new RecipeManager();
	static final Item AIR = Items.f_41852_, INGOT = Items.IRON_INGOT, PICKAXE = Items.f_42385_, SWORD = Items.f_42383_;
	static final CraftingContainer GLOCK_GRID = grid(INGOT, INGOT, AIR, Items.STICK);
	static final CraftingContainer SWORD_GRID = grid(AIR, INGOT, AIR, AIR, INGOT, AIR, AIR, Items.STICK);

	// The game's part, once: the gun mod's items, the mod as FML loads it, recipes as in a datapack.
	@BeforeAll
	static void loadGame() throws ReflectiveOperationException {
		assertThrows(NullPointerException.class, CraftingArsenal.LOADED_GUN_RECIPE::get);
		for (String gun : List.of("glock_17", "sks", "m_1911")) {
			ForgeRegistries.ITEMS.register(new ResourceLocation("superbwarfare", gun), new Item());
		}
		FMLJavaModLoadingContext.load(CraftingArsenal.class);
		String recipe = "{'key': {'I': {'item': 'iron_ingot'}, 'S': {'item': 'stick'}}, 'type': ";
		RECIPES.load(Map.of(new ResourceLocation("craftingarsenal:glock"), json(recipe + "'craftingarsenal:loaded_gun', 'weapon': 'glock_17', 'loaded_ammo': 17, 'pattern': ['II', 'S ']}"),
				new ResourceLocation("craftingarsenal:broken"), json(recipe + "'craftingarsenal:loaded_gun', 'loaded_ammo': 17, 'pattern': ['S']}"),
				new ResourceLocation("iron_sword"), json(recipe + "'crafting_shaped', 'pattern': ['I', 'I', 'S'], 'result': {'item': 'iron_sword'}}")));
	}

	static com.google.gson.JsonObject json(String text) {
		return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
	}

	static CraftingContainer grid(Item... items) {
		CraftingContainer grid = new CraftingContainer(3, 3);
		for (int slot = 0; slot < items.length; slot++) {
			grid.setItem(slot, new ItemStack(items[slot]));
		}
		return grid;
	}

	static CraftingRecipe find(CraftingContainer grid) {
		return RECIPES.m_44015_(RecipeType.f_44107_, grid, SERVER).orElse(null);
	}

	static void assertGun(ItemStack stack, String weapon, int ammo) {
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("superbwarfare", weapon)), stack.m_41720_());
		Map<?, ?> gunData = (Map<?, ?>) stack.m_41784_().get("GunData");
		assertEquals(ammo, gunData.get("Ammo"));
		assertInstanceOf(UUID.class, gunData.get("UUID"));
	}

	static Player craft(Level level, Item crafted, ItemStack carried, ItemStack... inventory) {
		Player player = new Player(level);
		player.f_36096_.m_142503_(carried);
		for (int slot = 0; slot < inventory.length; slot++) {
			player.m_150109_().f_35974_.set(slot, inventory[slot]);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(crafted)));
		return player;
	}

	@Test
	void loadingRegistersTheSerializer() {
		assertSame(CraftingArsenal.LOADED_GUN_RECIPE.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("craftingarsenal:loaded_gun")));
	}

	@Test
	void loadedGunRecipeCraftsItsGunAndOneWithoutWeaponIsSkipped() {
		assertGun(find(GLOCK_GRID).m_5874_(GLOCK_GRID, null), "glock_17", 17);
		assertGun(find(GLOCK_GRID).m_8043_(null), "glock_17", 17);
		assertNull(find(grid(Items.STICK))); // only the skipped recipe takes a lone stick
	}

	@Test
	void syncKeepsPatternWeaponAndAmmo() {
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		CraftingArsenal.LOADED_GUN_RECIPE.get().m_6178_(buffer, (LoadedGunRecipe) find(GLOCK_GRID));
		LoadedGunRecipe copy = CraftingArsenal.LOADED_GUN_RECIPE.get().m_8005_(null, buffer);
		assertTrue(copy.m_5818_(GLOCK_GRID, SERVER));
		assertGun(copy.m_8043_(null), "glock_17", 17);
	}

	@Test
	void recipeOfARewardItemIsForcedToItsGun() {
		assertInstanceOf(ForcedLoadedGunRecipe.class, find(SWORD_GRID));
		assertGun(find(SWORD_GRID).m_5874_(SWORD_GRID, null), "sks", 10);
		assertFalse(find(SWORD_GRID).m_8004_(1, 2));
	}

	@Test
	void craftedRewardBecomesItsGunOnTheServerOnly() {
		assertGun(craft(SERVER, SWORD, new ItemStack(SWORD)).f_36096_.m_142621_(), "sks", 10);
		assertGun(craft(SERVER, PICKAXE, ItemStack.f_41583_, new ItemStack(INGOT), new ItemStack(PICKAXE)).m_150109_().f_35974_.get(1), "m_1911", 7);
		ItemStack[] stacks = {new ItemStack(PICKAXE, 3)};
		assertGun(craft(SERVER, PICKAXE, ItemStack.f_41583_, stacks).m_150109_().f_35974_.get(1), "m_1911", 7);
		assertEquals(2, stacks[0].m_41613_());
		Arrays.setAll(stacks = new ItemStack[36], slot -> new ItemStack(PICKAXE, 2));
		assertGun(craft(SERVER, PICKAXE, ItemStack.f_41583_, stacks).dropped.get(0), "m_1911", 7);
		ItemStack sword = new ItemStack(SWORD);
		assertSame(sword, craft(new Level(true), SWORD, sword).f_36096_.m_142621_());
	}

	@Test
	void everyLoadedGunHasItsOwnUuidAndAnUnknownWeaponGivesNone() {
		assertNotEquals(CraftingArsenal.createLoadedGun("sks", 10).m_41784_(), CraftingArsenal.createLoadedGun("sks", 10).m_41784_());
		assertTrue(CraftingArsenal.createLoadedGun("no_such_gun", 1).m_41619_());
	}
}
