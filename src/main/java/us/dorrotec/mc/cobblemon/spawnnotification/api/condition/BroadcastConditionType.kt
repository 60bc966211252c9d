/*
 * Pairs each kind of BroadcastCondition with the MapCodec that decodes it, and keeps these kinds
 * in REGISTRY under the mod's "broadcast_condition" resource with a stable lifecycle.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.condition

import com.mojang.serialization.Lifecycle
import com.mojang.serialization.MapCodec

import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_5321

import us.dorrotec.mc.cobblemon.spawnnotification.SpawnNotification

data class BroadcastConditionType<T: BroadcastCondition>(val codec: MapCodec<T>) {
    companion object {
        /**
         * BroadcastCondition.CODEC resolves the "type" field against this registry.
         */
        val REGISTRY: class_2378<BroadcastConditionType<*>> =
            class_2370<BroadcastConditionType<*>>(
                class_5321.method_29180(SpawnNotification.modResource("broadcast_condition")),
                Lifecycle.stable()
            )
    }
}
