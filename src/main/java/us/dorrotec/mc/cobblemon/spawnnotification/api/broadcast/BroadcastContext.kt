/*
 * Composition context; segments require the WithSituations subtype, while parts accept any
 * context.
 */
package us.dorrotec.mc.cobblemon.spawnnotification.api.broadcast

open class BroadcastContext {
    class WithSituations : BroadcastContext()
}
