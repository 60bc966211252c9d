/*
 * Declares a piece that may compose a mutable component from a BroadcastContext, and keeps parts
 * in REGISTRY under the mod's "parts" resource with a stable lifecycle.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.message

import com.mojang.serialization.Lifecycle

import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_5250
import net.minecraft.class_5321

import us.dorrotec.mc.cobblemon.spawnnotification.SpawnNotification
import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext

interface Part {
    /**
     * The return type allows null, so callers must check it.
     */
    fun compose(context: BroadcastContext): class_5250?

    companion object {
        val REGISTRY: class_2378<Part> =
            class_2370<Part>(class_5321.method_29180(SpawnNotification.modResource("parts")), Lifecycle.stable())
    }
}
