/*
 * A segment that points at a Part by identifier. Its TYPE reads and writes the single map field
 * "id". Composing looks the id up in Part.REGISTRY and gives null when no Part is registered
 * there, so a dangling reference drops out instead of failing.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.segment

import net.minecraft.class_2561
import net.minecraft.class_2960

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Part
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Segment
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.SegmentType

class ReferenceSegment(val id: class_2960) : Segment {
    companion object {
        val TYPE = SegmentType(class_2960.field_25139.fieldOf("id").xmap(::ReferenceSegment, ReferenceSegment::id))
    }

    override val type = TYPE

    override fun validateAndCompose(context: BroadcastContext.WithSituations): class_2561? =
        Part.REGISTRY.method_10223(id)?.compose(context)
}
