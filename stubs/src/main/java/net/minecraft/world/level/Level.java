// Stand-in of Minecraft's Level: its block entities and players, ticked by tick().
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class Level {

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    public BlockEntity m_7702_(BlockPos pos) {
        // No build-height check in this stub; Minecraft returns null outside the world's height.
        return blockEntities.get(pos);
    }

    public Player m_46003_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public void tick() {
        List.copyOf(blockEntities.values()).forEach(BlockEntity::tick);
    }
}
