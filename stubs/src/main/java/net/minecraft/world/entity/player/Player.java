// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player {

    private final UUID uuid = UUID.randomUUID();
    private final FoodData foodData = new FoodData();
    public boolean spectator;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_5833_() {
        // A plain field in this stub; Minecraft derives it from the game mode.
        return spectator;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public UUID m_20148_() {
        return uuid;
    }
}
