/*
 * Convert map values to and from Either: fromEitherOnRightMap turns each Left into a right-side
 * value through fromLeft and keeps each Right, and toEitherOnRightMap wraps every value as Right.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.extension

import com.mojang.datafixers.util.Either

fun <K, L, R> Map<K, Either<L, R>>.fromEitherOnRightMap(fromLeft: (L) -> R): Map<K, R> =
    mapValues { it.value.map(fromLeft) { right -> right } }

fun <K, L, R> Map<K, R>.toEitherOnRightMap(): Map<K, Either<L, R>> = mapValues { Either.right<L, R>(it.value) }
