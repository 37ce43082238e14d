package cz.zalvovel;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.FMLLoader;

/** The game, loaded once for a test class's own JVM through the host path, and its overworld. */
public final class TestWorld {
    public static final MinecraftServer SERVER = load();
    public static final ServerLevel LEVEL = SERVER.overworld();

    private TestWorld() {}

    private static MinecraftServer load() {
        try {
            return FMLLoader.load(ZalvovelMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ticks every level of the server. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.getAllLevels().forEach(level -> level.tick(() -> true));
        }
    }

    /** The overworld's entities of a class. */
    public static <T extends Entity> List<T> all(Class<T> type) {
        return LEVEL.getEntitiesOfClass(type, new AABB(-1e4, -1e3, -1e4, 1e4, 1e3, 1e4), e -> true);
    }

    /** Removes every entity of the overworld. */
    public static void clear() {
        all(Entity.class).forEach(Entity::discard);
        tick(1);
    }
}
