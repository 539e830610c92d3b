package com.solneto.xbqsdk.util.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the block on the main thread in the owner's lifecycle scope: it is cancelled when the
 * activity or fragment is destroyed.
 */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * The block's result, computed on the IO dispatcher.
 */
suspend fun <T> runInBackground(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)
