/*
 * A segment is a typed message piece that composes to text, or to null. CODEC first tries a bare
 * identifier, kept as Left; failing that, it reads a map whose "type" names a registered
 * SegmentType and decodes the rest with that type's map codec, as Right.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.message

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import net.minecraft.class_2561
import net.minecraft.class_2960

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext

interface Segment {
    companion object {
        val CODEC: Codec<Either<class_2960, Segment>> = Codec.either(
            class_2960.field_25139,
            SegmentType.REGISTRY.method_39673()
                .dispatch("type", { it.type }, { t: SegmentType<*> -> t.codec as MapCodec<Segment> })
        )
    }

    val type: SegmentType<*>

    fun validateAndCompose(context: BroadcastContext.WithSituations): class_2561?
}
