/*
 * Runs the mod from the command line: it registers the reference type, adds a Part
 * "spawnnotification:pokemon" that composes to the first argument, reads a one-entry segment list
 * from a bare identifier under key "1", and prints the composed message.
 */
package us.dorrotec.mc.cobblemon.spawnnotification

import net.minecraft.class_2378
import net.minecraft.class_2561

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Message
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.Part
import us.dorrotec.mc.cobblemon.spawnnotification.api.message.SegmentList

/**
 * Plays the game's part, an add-on's and a data pack's.
 */
fun main(args: Array<String>) {
    SpawnNotification.onInitialize()
    class_2378.method_10230(Part.REGISTRY, SpawnNotification.modResource("pokemon"), object : Part {
        override fun compose(context: BroadcastContext) = class_2561.method_43470(args[0])
    })
    val segments = SegmentList.fromEither(SegmentList.MAP_CODEC.parse(mapOf("1" to "spawnnotification:pokemon")))
    // With an empty separator and this prefix and suffix, the argument Pikachu prints "A wild
    // Pikachu appeared!".
    val message = Message(null, SegmentList(segments), "", "A wild ", " appeared!")
    println(message.compose(BroadcastContext.WithSituations())!!.getString())
}
