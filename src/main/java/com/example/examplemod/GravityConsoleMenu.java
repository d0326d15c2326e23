/*
 * Backs the console screen with a container menu that holds no slots, only the core's position.
 * The client builds the menu from the position read off the open packet, and the server builds it
 * through forServer. Every access to the core looks up the block entity at that position in the
 * player's level. A removed core therefore invalidates the menu and makes button clicks fail.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec3;

/**
 * The console's menu for one structure core. Buttons 0 to 4 choose the effect, in
 * GravityStructureEffect's order; 5 lowers and 6 raises the tier.
 */
public class GravityConsoleMenu extends AbstractContainerMenu {

    public static final int TIER_DOWN = 5;
    public static final int TIER_UP = 6;
    private static final int MIN_TIER = 1;
    private static final int MAX_TIER = 5;

    private final BlockPos corePos;

    /** The client's menu, from the position Compat.openConsole writes. */
    public GravityConsoleMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    private GravityConsoleMenu(int id, BlockPos corePos) {
        super(ModMenus.GRAVITY_CONSOLE.get(), id);
        this.corePos = corePos;
    }

    public static GravityConsoleMenu forServer(int id, Inventory inventory, BlockPos corePos) {
        return new GravityConsoleMenu(id, corePos);
    }

    public BlockPos getCorePos() {
        return corePos;
    }

    private GravityStructureBlockEntity core(Player player) {
        // Yields null when the position holds no structure block entity, for example after the
        // core is broken.
        return Compat.level(player).m_7702_(corePos) instanceof GravityStructureBlockEntity core ? core : null;
    }

    @Override
    public boolean m_6875_(Player player) {
        GravityStructureBlockEntity core = core(player);
        // The menu stays open only while the core is valid and the player is within 8 blocks of
        // the core's centre. 64 is that reach squared.
        return core != null && core.isValid() && player.m_20238_(
                new Vec3(corePos.m_123341_() + 0.5, corePos.m_123342_() + 0.5, corePos.m_123343_() + 0.5)) <= 64.0;
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        GravityStructureBlockEntity core = core(player);
        if (core == null) return false;
        GravityStructureEffect[] effects = GravityStructureEffect.values();
        // Effect ids are tested first, so the number of effects must stay below TIER_DOWN.
        // Otherwise the tier-down button would pick an effect instead.
        if (id >= 0 && id < effects.length) {
            core.setEffect(effects[id]);
        } else if (id == TIER_DOWN || id == TIER_UP) {
            // The result is clamped to 1..5. Raising tier 5 gives 6, which clamps back to 5.
            // Lowering tier 1 gives 0, which clamps to 1.
            core.setTier(Mth.m_14045_(core.getTier() + (id == TIER_UP ? 1 : -1), MIN_TIER, MAX_TIER));
        } else {
            // Unknown ids return false, marking the click as not handled.
            return false;
        }
        return true;
    }
}
