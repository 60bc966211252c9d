// Stand-in for DataFixerUpper's codecs: instead of DynamicOps they read and write plain Java values,
// maps with string keys and strings. Bad input throws.
package com.mojang.serialization

import com.mojang.datafixers.util.Either
import com.mojang.serialization.codecs.UnboundedMapCodec

open class Codec<A>(val parse: (Any?) -> A, val encodeStart: (A) -> Any?) {
    fun fieldOf(name: String) = MapCodec({ parse(it[name]) }, { mapOf(name to encodeStart(it)) })

    fun <B> xmap(to: (A) -> B, from: (B) -> A) = Codec({ to(parse(it)) }, { encodeStart(from(it)) })

    /** Reads the type from typeKey and the rest with its map codec; writing puts the type back. */
    fun <E> dispatch(typeKey: String, type: (E) -> A, codec: (A) -> MapCodec<E>) = Codec<E>(
        { codec(parse((it as Map<String, Any?>)[typeKey])).decode(it) },
        { codec(type(it)).encode(it) + (typeKey to encodeStart(type(it))) }
    )

    companion object {
        val STRING = Codec({ it as String }, { it })

        fun <K, V> unboundedMap(keyCodec: Codec<K>, elementCodec: Codec<V>) = UnboundedMapCodec(keyCodec, elementCodec)

        fun <F, S> either(first: Codec<F>, second: Codec<S>) = Codec<Either<F, S>>(
            { try { Either.left(first.parse(it)) } catch (e: Exception) { Either.right(second.parse(it)) } },
            { it.map(first.encodeStart, second.encodeStart) }
        )
    }
}

class MapCodec<A>(val decode: (Map<String, Any?>) -> A, val encode: (A) -> Map<String, Any?>) {
    fun <B> xmap(to: (A) -> B, from: (B) -> A) = MapCodec({ to(decode(it)) }, { encode(from(it)) })
}

object Lifecycle {
    fun stable() = this
}
