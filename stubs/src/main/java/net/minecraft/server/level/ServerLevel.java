package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

// Stand-in of Minecraft's ServerLevel; client is the level that its block entity updates reach.
public class ServerLevel extends Level {

    public ClientLevel client;

    public ServerLevel() {
        super(false);
    }
}
