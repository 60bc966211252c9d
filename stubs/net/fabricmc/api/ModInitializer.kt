// Stand-in for Fabric Loader's entrypoint: the loader calls onInitialize() once the mod is loaded.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
