/*
 * Pairs each kind of Segment with the MapCodec that decodes it, and keeps these kinds in REGISTRY
 * under the mod's "segment" resource with a stable lifecycle.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.message

import com.mojang.serialization.Lifecycle
import com.mojang.serialization.MapCodec

import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_5321

import us.dorrotec.mc.cobblemon.spawnnotification.SpawnNotification

data class SegmentType<T: Segment>(val codec: MapCodec<T>) {
    companion object {
        val REGISTRY: class_2378<SegmentType<*>> =
            class_2370<SegmentType<*>>(class_5321.method_29180(SpawnNotification.modResource("segment")), Lifecycle.stable())
    }
}
