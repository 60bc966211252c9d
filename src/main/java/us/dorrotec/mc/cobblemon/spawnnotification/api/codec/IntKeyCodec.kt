package us.dorrotec.mc.cobblemon.spawnnotification.api.codec

import com.mojang.serialization.Codec

/**
 * Map keys are strings that hold whole numbers; any other key fails to read.
 */
val intKeyCodec: Codec<Int> = Codec.STRING.xmap(String::toInt, Int::toString)
