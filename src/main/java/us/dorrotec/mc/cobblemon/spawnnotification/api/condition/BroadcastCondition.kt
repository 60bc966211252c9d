/*
 * Declares a condition checked against a BroadcastContext; CODEC serializes any condition by
 * dispatching on its "type" field.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.condition

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext

interface BroadcastCondition {
    companion object {
        /**
         * Each condition's type picks its own MapCodec, which is cast unchecked so it can decode
         * the remaining fields.
         */
        val CODEC: Codec<BroadcastCondition> = BroadcastConditionType.REGISTRY.method_39673()
            .dispatch("type", { it.type }, { t: BroadcastConditionType<*> -> t.codec as MapCodec<BroadcastCondition> })
    }

    val type: BroadcastConditionType<*>

    fun matches(context: BroadcastContext): Boolean

}
