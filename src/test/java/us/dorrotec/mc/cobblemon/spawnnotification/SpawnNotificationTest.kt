/*
 * Unit tests, run on the stub libraries, for message joining, where additions go, codec round
 * trips, merging and optional formatting. The registries and SegmentAdditionDataManager are
 * global, so registrations made in one test stay visible in later ones.
 */
package us.dorrotec.mc.cobblemon.spawnnotification

import com.mojang.serialization.Codec

import net.minecraft.class_124
import net.minecraft.class_2378
import net.minecraft.class_2561

import org.junit.Assert.*
import org.junit.Test

import us.dorrotec.mc.cobblemon.spawnnotification.SpawnNotification.modResource
import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext
import us.dorrotec.mc.cobblemon.spawnnotification.api.condition.BroadcastCondition
import us.dorrotec.mc.cobblemon.spawnnotification.api.condition.BroadcastConditionType
import us.dorrotec.mc.cobblemon.spawnnotification.api.extension.withPossibleStyle
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Message
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Part
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.SegmentList
import us.dorrotec.mc.cobblemon.spawnnotification.data.SegmentAddition
import us.dorrotec.mc.cobblemon.spawnnotification.data.SegmentAdditionDataManager
import us.dorrotec.mc.cobblemon.spawnnotification.segment.ReferenceSegment

class SpawnNotificationTest {
    /**
     * A test condition that matches only when its answer string is "true", in any case, as
     * Kotlin's toBoolean reads it.
     */
    class Answer(val answer: String) : BroadcastCondition {
        override val type = ANSWER

        override fun matches(context: BroadcastContext) = answer.toBoolean()
    }

    companion object {
        val ANSWER = BroadcastConditionType(Codec.STRING.fieldOf("answer").xmap(::Answer, Answer::answer))
    }

    private val context = BroadcastContext.WithSituations()
    /**
     * No Part is ever registered under "missing", so this segment always composes to null.
     */
    private val missing = ReferenceSegment(modResource("missing"))

    init {
        SpawnNotification.onInitialize()
    }

    /**
     * Registers a Part that composes to its own path and returns a segment pointing at it, so the
     * composed strings show which parts survived.
     */
    private fun part(path: String): ReferenceSegment {
        class_2378.method_10230(Part.REGISTRY, modResource(path), object : Part {
            override fun compose(context: BroadcastContext) = class_2561.method_43470(path)
        })
        return ReferenceSegment(modResource(path))
    }

    private fun strings(list: SegmentList) = list.compose(context).map { it.getString() }

    @Test
    fun messageJoinsComposedSegmentsInKeyOrder() {
        // Keys 3, 0, 2, 1: key 0 is dropped and key 2 composes to null, which leaves keys 1 then
        // 3, so "a" and "c" joined by ", " inside "<" and ">".
        val list = SegmentList(mapOf(3 to part("c"), 0 to part("z"), 2 to missing, 1 to part("a")))
        assertEquals("<a, c>", Message(null, list, ", ", "<", ">").compose(context)!!.getString())
        assertEquals("", Message("", list).compose(context)!!.getString())
        // When every segment composes to null, the message itself is null, not empty text.
        assertNull(Message(null, SegmentList(mapOf(1 to missing))).compose(context))
    }

    @Test
    fun additionsFollowTheHighestPositiveKey() {
        val id = modResource("list")
        SegmentAdditionDataManager.register(id, SegmentAddition(SegmentList(mapOf(5 to part("b")))))
        // With key 1, the addition follows "a"; with only key 0, which is not positive and is
        // dropped, just the addition remains.
        assertEquals(listOf("a", "b"), strings(SegmentList(mapOf(1 to part("a")), id)))
        assertEquals(listOf("b"), strings(SegmentList(mapOf(0 to part("a")), id)))
    }

    @Test
    fun segmentListCodecReadsAndWrites() {
        val a = mapOf("type" to "spawnnotification:reference", "id" to part("a").id.toString())
        val b = a + ("id" to part("b").id.toString())
        // Key "1" holds a bare identifier, read as Left by Segment.CODEC, and key "2" holds a
        // typed map, read as Right.
        val segments = SegmentList.fromEither(SegmentList.MAP_CODEC.parse(mapOf("1" to a["id"], "2" to b)))
        assertEquals(listOf("a", "b"), strings(SegmentList(segments)))
        // Writing gives both entries in map form, so the bare identifier under "1" comes back as
        // the full reference map.
        assertEquals(mapOf("1" to a, "2" to b), SegmentList.MAP_CODEC.encodeStart(SegmentList.toEither(segments)))
        // A key that is not a whole number fails in intKeyCodec's String.toInt.
        assertThrows(NumberFormatException::class.java) { SegmentList.MAP_CODEC.parse(mapOf("x" to b)) }
    }

    @Test
    fun mergeReplacesEntriesAtTheSameKeys() {
        // Key 2 of the argument replaces "b", so keys 1 and 2 give "a" and "c".
        val merged = SegmentList(mapOf(1 to part("a"), 2 to part("b"))).merge(SegmentList(mapOf(2 to part("c"))))
        assertEquals(listOf("a", "c"), strings(merged))
        assertEquals(listOf("c"), strings(SegmentList().merge(SegmentList(mapOf(1 to part("c"))))))
    }

    @Test
    fun conditionCodecReadsByTypeAndWritesItBack() {
        class_2378.method_10230(BroadcastConditionType.REGISTRY, modResource("answer"), ANSWER)
        val data = mapOf("type" to "spawnnotification:answer", "answer" to "true")
        val condition = BroadcastCondition.CODEC.parse(data)
        assertTrue(condition.matches(context))
        assertEquals(data, BroadcastCondition.CODEC.encodeStart(condition))
        // An unknown type name has no registry entry, so parsing throws in these stubs.
        assertThrows(Exception::class.java) { BroadcastCondition.CODEC.parse(data + ("type" to "spawnnotification:none")) }
    }

    @Test
    fun withPossibleStyleAppliesAGivenFormatting() {
        val text = class_2561.method_43470("a")
        assertSame(text, text.withPossibleStyle(null))
        assertEquals(class_124.field_1065, text.withPossibleStyle(class_124.field_1065).formatting)
    }
}
