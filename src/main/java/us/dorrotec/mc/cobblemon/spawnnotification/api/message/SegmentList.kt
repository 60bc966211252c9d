/*
 * Holds numbered segments and composes them, plus any additions looked up by its id, into an array
 * of components ordered by number. MAP_CODEC reads each entry as either a resource id or an inline
 * Segment, and fromEither wraps ids in ReferenceSegment. merge builds a new list in which the
 * other list's entries win on shared numbers.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.message

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.UnboundedMapCodec

import java.util.SortedMap

import net.minecraft.class_2561
import net.minecraft.class_2960

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext
import us.dorrotec.mc.cobblemon.spawnnotification.api.codec.intKeyCodec
import us.dorrotec.mc.cobblemon.spawnnotification.api.extension.fromEitherOnRightMap
import us.dorrotec.mc.cobblemon.spawnnotification.api.extension.toEitherOnRightMap
import us.dorrotec.mc.cobblemon.spawnnotification.data.SegmentAdditionDataManager
import us.dorrotec.mc.cobblemon.spawnnotification.segment.ReferenceSegment

class SegmentList(val segments: Map<Int, Segment> = emptyMap(), var id: class_2960? = null) {
    companion object {
        val MAP_CODEC: UnboundedMapCodec<Int, Either<class_2960, Segment>> = Codec.unboundedMap(intKeyCodec, Segment.CODEC)
        fun fromEither(map: Map<Int, Either<class_2960, Segment>>): Map<Int, Segment> {
            return map.fromEitherOnRightMap {
                ReferenceSegment(it)
            }
        }

        fun toEither(map: Map<Int, Segment>): Map<Int, Either<class_2960, Segment>> {
            return map.toEitherOnRightMap()
        }
    }

    fun compose(context: BroadcastContext.WithSituations): Array<class_2561> {
        val usedSegments = segments.toMutableMap()
        if (id != null) {
            val additions = SegmentAdditionDataManager.getAdditionsFor(id!!)
            // With no positive key, the additions are numbered from 1.
            val maxKey = usedSegments.keys.filter { it > 0 }.maxOrNull()
            var currentIndex = maxKey ?: 0
            // Additional segments are appended after the highest positive index.
            additions.forEach {
                // The additions' own keys are ignored; their entries are renumbered in iteration
                // order.
                it.segments.segments.forEach { entry ->
                    currentIndex++
                    usedSegments.put(currentIndex, entry.value)
                }
            }
        }
        if (usedSegments.isEmpty()) return emptyArray()
        // Keys of zero or below take no part in the output.
        val validSegments: SortedMap<Int, Segment> = usedSegments.filterKeys { it > 0 }.toSortedMap()
        val maxIndex = validSegments.keys.maxOrNull() ?: return emptyArray()
        // For example, keys {0, 2, 5} plus two additions get keys 6 and 7, so slots 2, 5, 6 and 7
        // of seven are filled and the gaps stay null.
        val composed = MutableList<class_2561?>(maxIndex) { null }
        validSegments.forEach { (index, segment) -> composed[index - 1] = segment.validateAndCompose(context) }
        // Dropping nulls shifts later segments down, so Message placeholder numbers follow this
        // compacted order, not the keys.
        return composed.filterNotNull().toTypedArray()
    }

    /**
     * Neither branch keeps an id, so the merged list gets no additions unless id is set afterward.
     */
    fun merge(otherList: SegmentList): SegmentList {
        if (this.segments.isEmpty()) return SegmentList(otherList.segments)
        val newList = this.segments.toMutableMap()
        otherList.segments.forEach { entry -> newList.put(entry.key, entry.value) }
        return SegmentList(newList)
    }
}
