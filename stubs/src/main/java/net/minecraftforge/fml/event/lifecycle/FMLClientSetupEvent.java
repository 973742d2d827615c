package net.minecraftforge.fml.event.lifecycle;

// Stand-in of Forge's FMLClientSetupEvent.
public class FMLClientSetupEvent {
}
