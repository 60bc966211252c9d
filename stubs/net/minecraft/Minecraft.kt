// Stand-in for the Minecraft classes the mod calls, under their intermediary names (1.21.1).
package net.minecraft

import com.mojang.serialization.Codec
import com.mojang.serialization.Lifecycle

/** Identifier "namespace:path"; with no colon, the namespace is "minecraft". */
data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        /**
         * This stub checks no characters, so any string parses, unlike Minecraft's Identifier
         * codec, which rejects invalid ones.
         */
        val field_25139: Codec<class_2960> =
            Codec.STRING.xmap({ class_2960(it.substringBefore(':', "minecraft"), it.substringAfter(':')) }, { it.toString() })

        fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
    }
}

class class_5321(id: class_2960) {
    companion object {
        fun method_29180(id: class_2960) = class_5321(id)
    }
}

abstract class class_2378<T> {
    private val entries = mutableMapOf<class_2960, T>()

    fun method_10223(id: class_2960): T? = entries[id]

    fun method_39673(): Codec<T> =
        class_2960.field_25139.xmap({ entries.getValue(it) }, { entry -> entries.keys.first { entries[it] == entry } })

    companion object {
        // Registering an id again silently replaces the entry here, whereas Minecraft's registries
        // reject a duplicate key; the tests register the same parts repeatedly.
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T = entry.also { registry.entries[id] = it }
    }
}

class class_2370<T>(key: class_5321, lifecycle: Lifecycle) : class_2378<T>()

/** Text. With no language files here, a translatable key is the format of its arguments. */
open class class_2561(private val string: String) {
    fun getString() = string

    override fun toString() = string

    companion object {
        fun method_43473() = class_5250("")

        fun method_43470(text: String) = class_5250(text)

        fun method_43469(key: String, vararg args: Any) = class_5250(key.format(*args))
    }
}

class class_5250(string: String) : class_2561(string) {
    var formatting: class_124? = null

    fun method_27692(formatting: class_124) = apply { this.formatting = formatting }
}

enum class class_124 { field_1065 }
