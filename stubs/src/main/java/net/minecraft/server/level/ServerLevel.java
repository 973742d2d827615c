// Stand-in of Minecraft's ServerLevel; client is the level that its block entity updates reach.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ClientLevel client;

    public ServerLevel() {
        super(false);
    }
}
