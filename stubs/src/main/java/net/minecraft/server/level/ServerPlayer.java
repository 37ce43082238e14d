// Stand-in for Minecraft's ServerPlayer: not the game.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.LevelData;

import org.jspecify.annotations.Nullable;

/** A player on the server, in a game mode (survival at first). */
public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private GameType gameType = GameType.SURVIVAL;
    private @Nullable RespawnConfig respawnConfig;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    /** Creative builds freely and, like spectator, takes no damage. */
    public boolean setGameMode(GameType gameType) {
        this.gameType = gameType;
        getAbilities().instabuild = gameType == GameType.CREATIVE;
        getAbilities().invulnerable = gameType != GameType.SURVIVAL;
        return true;
    }

    public @Nullable RespawnConfig getRespawnConfig() { return respawnConfig; }

    public void setRespawnPosition(@Nullable RespawnConfig respawnConfig, boolean sendMessage) { this.respawnConfig = respawnConfig; }

    @Override
    public boolean isSpectator() { return gameType == GameType.SPECTATOR; }

    public record RespawnConfig(LevelData.RespawnData respawnData, boolean forced) {
    }
}
