// The stand-in game: the mods loaded, then a singleplayer world, a server and a client level with a
// hand crank at the same position and one player, driven by commands read from standard input.
package host;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

public final class Game {

    public final ServerLevel server = new ServerLevel();
    public final ClientLevel client = new ClientLevel();
    public final Player player = new Player();
    public final BlockPos pos = new BlockPos(0, 64, 0);

    public Game(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
        server.client = client;
        server.players.add(player);
        place(new CompoundTag());
    }

    public HandCrankBlockEntity crank(Level level) {
        return (HandCrankBlockEntity) level.m_7702_(pos);
    }

    /** Puts a new crank read from the data in each level, as when the world is loaded. */
    public void place(CompoundTag tag) {
        for (Level level : List.of(server, client)) {
            HandCrankBlockEntity crank = new HandCrankBlockEntity(null, pos, AllBlocks.HAND_CRANK.getDefaultState());
            // Both levels read the full save tag; in Minecraft the client copy gets Create's
            // client-packet data instead.
            crank.read(tag, false);
            level.setBlockEntity(crank);
        }
    }

    public InteractionResult use(Level level) {
        return AllBlocks.HAND_CRANK.get().m_6227_(AllBlocks.HAND_CRANK.getDefaultState(), level, pos, player,
                InteractionHand.MAIN_HAND, null);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server and client tick in turn on one thread, unlike Minecraft's separate server
            // thread.
            server.tick();
            client.tick();
        }
    }

    /** Runs one typed command and returns what it prints; a bad one throws IllegalArgumentException. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "use" -> {
                player.mainHand = stack(words, 1);
                player.offHand = stack(words, 2);
                use(client);
                return use(server).toString();
            }
            case "tick" -> {
                tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                return "ok";
            }
            case "goggles" -> {
                List<Component> tooltip = new ArrayList<>();
                crank(client).addToGoggleTooltip(tooltip, false);
                return String.join("\n", tooltip.stream().map(Component::getString).toList());
            }
            case "status" -> {
                Map<String, Integer> particles = new TreeMap<>();
                client.particles.forEach(p -> particles.merge(p.getClass().getSimpleName(), 1, Integer::sum));
                return "food " + player.m_36324_().m_38702_() + ", stress capacity "
                        + crank(server).calculateAddedStressCapacity() + ", particles " + particles;
            }
            case "reload" -> {
                CompoundTag tag = new CompoundTag();
                crank(server).write(tag, false);
                place(tag);
                return tag.toString();
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static ItemStack stack(String[] words, int index) {
        if (words.length <= index) {
            return ItemStack.EMPTY;
        }
        ResourceLocation id = new ResourceLocation(words[index]);
        Item item = BuiltInRegistries.f_257033_.get(id);
        // Unknown ids are registered on the fly, which Minecraft's frozen item registry refuses
        // after loading.
        return new ItemStack(item != null ? item : BuiltInRegistries.f_257033_.register(id, new Item()));
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Path.of(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                System.out.println(game.run(line));
            } catch (IllegalArgumentException e) {
                System.out.println("usage: use [main-hand item id] [off-hand item id] | tick [n] | goggles | status | reload | quit");
            }
        }
    }
}
