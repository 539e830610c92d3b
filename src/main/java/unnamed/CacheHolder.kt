/*
 * Keeps a small string-keyed map as one JSON value in named shared preferences, and CacheHolder
 * holds the app-wide instance. Callers call load() to replace the in-memory map with the stored
 * one, change cache directly, then call save() to write the whole map back. Nothing is saved
 * automatically.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

/**
 * Small values kept across starts (the free-trial counters), in the "cache_holder" preferences.
 */
object CacheHolder {
    @JvmField
    val storage = CacheStorage("cache_holder")
}

/**
 * A key-value map saved as one JSON string: load() reads it back into cache, save() writes cache.
 * Numbers come back as Double.
 */
class CacheStorage(private val name: String) {
    val cache: MutableMap<String, Any> = HashMap()

    fun load() {
        cache.clear()
        // With no stored value yet, the map stays empty because it was cleared first.
        val json = SPUtils.getInstance(name).getString(KEY, null) ?: return
        cache.putAll(GsonUtils.fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {}.type))
    }

    fun save() {
        // The true flag commits synchronously, so the JSON is on disk by the time save() returns.
        SPUtils.getInstance(name).put(KEY, GsonUtils.toJson(cache), true)
    }

    private companion object {
        const val KEY = "cache"
    }
}
