package net.minecraft.world.item;

// Stand-in of Minecraft's Item.
public class Item {
}
