// Stand-in for DataFixerUpper's map codec: reads and writes a map key by key.
package com.mojang.serialization.codecs

import com.mojang.serialization.Codec

class UnboundedMapCodec<K, V>(keyCodec: Codec<K>, elementCodec: Codec<V>) : Codec<Map<K, V>>(
    { (it as Map<*, *>).entries.associate { (k, v) -> keyCodec.parse(k) to elementCodec.parse(v) } },
    { it.entries.associate { (k, v) -> keyCodec.encodeStart(k) to elementCodec.encodeStart(v) } }
)
