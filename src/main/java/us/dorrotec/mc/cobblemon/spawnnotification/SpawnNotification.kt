/*
 * Mod entrypoint: onInitialize registers ReferenceSegment.TYPE as "spawnnotification:reference" in
 * SegmentType.REGISTRY so typed segment data can name it, and modResource builds identifiers in
 * the mod's namespace.
 */
package us.dorrotec.mc.cobblemon.spawnnotification

import net.fabricmc.api.ModInitializer
import net.minecraft.class_2378
import net.minecraft.class_2960

import us.dorrotec.mc.cobblemon.spawnnotification.api.message.SegmentType
import us.dorrotec.mc.cobblemon.spawnnotification.segment.ReferenceSegment

object SpawnNotification : ModInitializer {
    fun modResource(path: String): class_2960 = class_2960.method_60655("spawnnotification", path)

    override fun onInitialize() {
        class_2378.method_10230(SegmentType.REGISTRY, modResource("reference"), ReferenceSegment.TYPE)
    }
}
