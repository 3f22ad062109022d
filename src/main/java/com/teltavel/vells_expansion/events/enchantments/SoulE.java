/*
 * Tracks souls on stacks that carry SOUL_EATER. Each death credited to a Player adds 1 to
 * KillCount and adds a bonus to StoredDamage in the stack's tag, with the bonus depending on
 * enchantment level and the victim. Every later hit by that player adds StoredDamage to the damage
 * dealt. Without UNBOUND the bonus caps at 1, 3 or 5 and counting stops once the cap is reached.
 * With UNBOUND there is effectively no cap, but past 1000 kills a periodic tick drains the
 * holder's health. Kill totals and periodic checks grant mod advancements, and the tooltip reads
 * the same two keys to show progress.
 */
package com.teltavel.vells_expansion.events.enchantments;

import com.teltavel.vells_expansion.registry.ModEnchantments;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vells_expansion")
public class SoulE {

    /**
     * KILLS_TAG and DAMAGE_TAG are the only state the handlers share, and it is stored on the item
     * stack.
     */
    private static final String KILLS_TAG = "KillCount";
    private static final String DAMAGE_TAG = "StoredDamage";
    private static final Random RANDOM = new Random();

    /**
     * One line is picked at random and appended to the item's name on every 100th counted kill of
     * an UNBOUND stack.
     */
    private static final String[] FRASES_UNBOUND = {
            " isn't full, continue the slaughter...",
            " is screaming to your own soul for more!",
            " is looking directly into your soul..."
    };

    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
        // Deaths whose m_7639_ source is not a Player are ignored, and the pattern binds player
        // for the rest of the method.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack arma = player.m_21205_();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);

        // A value of 0 means the stack lacks SOUL_EATER, so the kill is not counted.
        if (nivelSoul <= 0) return;

        boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), arma) > 0;

        // Trigger advancement
        if (!player.m_9236_().m_5776_()) {
            grantAdvancement(player, "soul_eater/enchant_soul_eater");
            if (isUnbound) {
                grantAdvancement(player, "unbound/a_unbound");
            }
        }

        float maxDamage;
        if (isUnbound) {
            // This sentinel keeps the danoAtual < maxDamage tests below true for UNBOUND stacks,
            // and clamping is skipped for them separately.
            maxDamage = 999999.0f;
        } else {
            // Any level above 2 gets the 5.0 cap.
            if (nivelSoul == 1) maxDamage = 1.0f;
            else if (nivelSoul == 2) maxDamage = 3.0f;
            else maxDamage = 5.0f;
        }

        CompoundTag tag = arma.m_41784_();
        float danoAtual = tag.m_128457_(DAMAGE_TAG);
        int killsAtuais = tag.m_128451_(KILLS_TAG);

        // A non-UNBOUND stack at its cap skips the whole update, so neither its damage nor its
        // kill count grows after it fills.
        if (isUnbound || danoAtual < maxDamage) {
            float vidaMob = event.getEntity().m_21233_();
            float ganho = 0.0f;

            if (danoAtual < maxDamage) {
                // Gain is tiered on the victim's m_21233_ value: up to 40, up to 200, and above
                // 200. For example, level 2 with a value of 100 gives 0.5.
                if (vidaMob <= 40f) {
                    if (nivelSoul == 1) ganho = 0.1f;
                    else if (nivelSoul == 2) ganho = 0.2f;
                    else ganho = 0.3f;
                } else if (vidaMob <= 200f) {
                    if (nivelSoul == 1) ganho = 0.3f;
                    else if (nivelSoul == 2) ganho = 0.5f;
                    else ganho = 0.7f;
                } else {
                    if (nivelSoul == 1) ganho = 0.5f;
                    else if (nivelSoul == 2) ganho = 0.7f;
                    else ganho = 1.0f;
                }
            }

            float novoDano = danoAtual + ganho;

            // Clamp example: at level 2 with 2.8 stored and a 0.5 gain, 3.3 becomes 3.0.
            if (!isUnbound && novoDano > maxDamage) {
                novoDano = maxDamage;
            }

            tag.m_128350_(DAMAGE_TAG, novoDano);
            tag.m_128405_(KILLS_TAG, killsAtuais + 1);
            // Keeps the local equal to the value just written, so the milestone checks include
            // this kill.
            killsAtuais++;

            if (!player.m_9236_().m_5776_()) {
                // Check kill count advancements
                checkKillAdvancements(player, killsAtuais);

                String nomeArma = arma.m_41786_().getString();

                if (isUnbound) {
                    // Fires only when the count lands exactly on a multiple of 100, such as 100 or
                    // 200.
                    if (killsAtuais % 100 == 0) {
                        int index = RANDOM.nextInt(FRASES_UNBOUND.length);
                        player.m_213846_(Component.m_237113_(nomeArma + FRASES_UNBOUND[index])
                                .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
                    }
                } else {
                    // True only on the kill that crosses the cap, so the message appears once. In
                    // the clamp example, 2.8 < 3 and 3.0 >= 3.
                    if (novoDano >= maxDamage && danoAtual < maxDamage) {
                        player.m_213846_(Component.m_237113_(nomeArma + " is full, it can no longer devour.")
                                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
                    }
                }
            }
        }
    }

    /**
     * Every threshold is tested, not just the one just crossed, and repeats are filtered by
     * grantAdvancement's progress check. For example, 150 kills requests kill_1, kill_10 and
     * kill_100.
     */
    private static void checkKillAdvancements(Player player, int kills) {
        if (kills >= 1) grantAdvancement(player, "soul_eater/kill_1");
        if (kills >= 10) grantAdvancement(player, "soul_eater/kill_10");
        if (kills >= 100) grantAdvancement(player, "soul_eater/kill_100");
        if (kills >= 1000) grantAdvancement(player, "soul_eater/kill_1000");
        if (kills >= 5000) grantAdvancement(player, "soul_eater/kill_5000");
        if (kills >= 10000) grantAdvancement(player, "soul_eater/kill_10000");
        if (kills >= 1000000) grantAdvancement(player, "soul_eater/kill_1m");
    }

    /**
     * Looks up the path in the vells_expansion namespace and, when m_8193_ is false, awards each
     * criterion returned by m_8219_. An advancement that isn't found, or a player that isn't a
     * ServerPlayer, is silently skipped.
     */
    private static void grantAdvancement(Player player, String fullPath) {
        if (player instanceof ServerPlayer serverPlayer) {
            ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath("vells_expansion", fullPath);
            Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(resourceLocation);
            if (advancement != null) {
                AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
                if (!progress.m_8193_()) {
                    for (String criterion : progress.m_8219_()) {
                        serverPlayer.m_8960_().m_135988_(advancement, criterion);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only when f_46443_ is false.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;

            // Limits the work to ticks where f_19797_ is a multiple of 20.
            if (player.f_19797_ % 20 != 0) return;

            ItemStack arma = player.m_21205_();
            int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);

            if (nivelSoul <= 0) return;

            // Grant enchant advancement
            grantAdvancement(player, "soul_eater/enchant_soul_eater");

            boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), arma) > 0;

            if (isUnbound) {
                grantAdvancement(player, "unbound/a_unbound");
            }

            // Because this is nested inside the 20-tick check, the drain effectively runs on
            // multiples of 60.
            if (player.f_19797_ % 60 == 0) {
                if (isUnbound) {
                    CompoundTag tag = arma.m_41783_();
                    if (tag != null && tag.m_128441_(KILLS_TAG)) {
                        int kills = tag.m_128451_(KILLS_TAG);

                        if (kills >= 1000) {
                            // The drain is kills/1000 with kills capped at 10000, giving 1.0 to
                            // 10.0. For example, 2500 kills gives 2.5.
                            int killsParaCalculo = Math.min(kills, 10000);
                            float danoCalculado = killsParaCalculo / 1000.0f;

                            float vidaAtual = player.m_21223_();
                            // Never takes the m_21223_ value below 1: with 3.0 left, a 2.5 drain
                            // becomes 2.0. At 0.8 the result is negative, and the check below
                            // skips the call.
                            if (vidaAtual - danoCalculado < 1.0f) {
                                danoCalculado = vidaAtual - 1.0f;
                            }

                            if (danoCalculado > 0) {
                                player.m_6469_(player.m_269291_().m_269425_(), danoCalculado);
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onHit(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack arma = player.m_21205_();
        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), arma);

        if (nivelSoul <= 0) return;

        CompoundTag tag = arma.m_41783_();
        // Adds the stored bonus flat to the event amount; a tag without DAMAGE_TAG leaves the
        // amount unchanged.
        if (tag != null && tag.m_128441_(DAMAGE_TAG)) {
            float danoExtra = tag.m_128457_(DAMAGE_TAG);
            event.setAmount(event.getAmount() + danoExtra);
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // Runs for every stack shown, but only stacks with SOUL_EATER get extra lines.
        ItemStack stack = event.getItemStack();

        int nivelSoul = EnchantmentHelper.m_44843_(ModEnchantments.SOUL_EATER.get(), stack);
        if (nivelSoul <= 0) return;

        boolean isUnbound = EnchantmentHelper.m_44843_(ModEnchantments.UNBOUND.get(), stack) > 0;

        CompoundTag tag = stack.m_41783_();
        // These stay at 0 when the tag or a key is absent, so a new stack shows "Souls: 0".
        int kills = 0;
        float danoAcumulado = 0.0f;

        if (tag != null) {
            if (tag.m_128441_(KILLS_TAG)) kills = tag.m_128451_(KILLS_TAG);
            if (tag.m_128441_(DAMAGE_TAG)) danoAcumulado = tag.m_128457_(DAMAGE_TAG);
        }

        if (isUnbound) {
            event.getToolTip().add(Component.m_237113_("Souls: " + kills + " (UNBOUND)")
                    .m_130940_(ChatFormatting.GOLD));

            // Uses the same formula as onPlayerTick but without its clamp to 1 health, so the
            // shown figure can be larger than what is actually taken.
            if (kills >= 1000) {
                int killsCap = Math.min(kills, 10000);
                float danoPlayer = killsCap / 1000.0f;
                event.getToolTip().add(Component.m_237113_("CURSED: Soul Draining " + String.format("%.1f", danoPlayer) + " HP")
                        .m_130940_(ChatFormatting.DARK_RED));
            }
        } else {
            // Any level above 2 shows 17; these figures are separate from the damage caps in
            // onMobKilled.
            int maxKillsDisplay = (nivelSoul == 1) ? 10 : (nivelSoul == 2) ? 15 : 17;
            event.getToolTip().add(Component.m_237113_("Souls: " + kills + "/" + maxKillsDisplay)
                    .m_130940_(ChatFormatting.DARK_AQUA));
        }

        // Shown in both modes whenever the stored bonus is positive, to one decimal place; for
        // example, 0.5 shows as +0.5.
        if (danoAcumulado > 0) {
            event.getToolTip().add(Component.m_237113_("Bonus Damage: +" + String.format("%.1f", danoAcumulado))
                    .m_130940_(ChatFormatting.DARK_PURPLE));
        }
    }
}
