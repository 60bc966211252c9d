/*
 * Builds a component by passing a format string and the composed segments to method_43469.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.message

import net.minecraft.class_2561
import net.minecraft.class_5250

import us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast.BroadcastContext

class Message(
    val message: String?,
    val segments: SegmentList,
    val delimiter: String = "",
    val before: String = "",
    val after: String = ""
) {

    /**
     * Returns null only when there is no message and no segments; for example, two segments with
     * delimiter ", ", before "(" and after ")" give "(%1$s, %2$s)".
     */
    fun compose(context: BroadcastContext.WithSituations): class_5250? {
        val translatedSegments = segments.compose(context)
        // Without an explicit message, build one with a positional placeholder per segment.
        val usedMessage =
            message ?: if (translatedSegments.isEmpty()) return null
            else before + (1..translatedSegments.size).joinToString(delimiter) { "%$it\$s" } + after
        // Only an explicit empty message reaches this, and it yields method_43473's result,
        // ignoring segments.
        if (usedMessage.isEmpty()) return class_2561.method_43473()
        return class_2561.method_43469(usedMessage, *translatedSegments)
    }
}
