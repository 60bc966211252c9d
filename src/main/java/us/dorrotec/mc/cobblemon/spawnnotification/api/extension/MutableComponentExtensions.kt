/*
 * Applies formatting via method_27692 when it is non-null; null returns the receiver unchanged.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.extension

import net.minecraft.class_124
import net.minecraft.class_5250

fun class_5250.withPossibleStyle(formatting: class_124?): class_5250 =
    formatting?.let { this.method_27692(formatting) } ?: this
