// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerEvent {
	public static class ItemCraftedEvent {
		private final Player player;
		private final ItemStack crafting;

		public ItemCraftedEvent(Player player, ItemStack crafting) {
			this.player = player;
			this.crafting = crafting;
		}

		public Player getEntity() { return player; }
		public ItemStack getCrafting() { return crafting; }
	}
}
