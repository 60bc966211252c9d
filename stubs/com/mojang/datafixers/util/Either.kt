// Stand-in for DataFixerUpper's Either: a value on the left or on the right.
package com.mojang.datafixers.util

class Either<L, R> private constructor(private val left: L?, private val right: R?) {
    fun <T> map(l: (L) -> T, r: (R) -> T): T = if (left != null) l(left) else r(right as R)

    companion object {
        fun <L, R> left(value: L) = Either<L, R>(value, null)

        fun <L, R> right(value: R) = Either<L, R>(null, value)
    }
}
