/*
 * Keeps the segment additions registered for each identifier, in registration order. Duplicates
 * are kept, nothing is ever removed, and an unknown id gives an empty list.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.data

import net.minecraft.class_2960

import us.dorrotec.mc.cobblemon.spawnnotification.api.message.SegmentList

class SegmentAddition(val segments: SegmentList)

object SegmentAdditionDataManager {
    private val additions = mutableMapOf<class_2960, MutableList<SegmentAddition>>()

    fun getAdditionsFor(id: class_2960): List<SegmentAddition> = additions[id].orEmpty()

    fun register(id: class_2960, addition: SegmentAddition) {
        additions.getOrPut(id) { mutableListOf() }.add(addition)
    }
}
