/*
 * Closed result states: Data holds any value, Failed and Canceled hold a Throwable, and Ended
 * carries nothing.
 */
package datastore

/** The states that DataMapCollector unwraps: a value, a read failure, a final failure, or not yet read. */
sealed class DataState

class Data(val value: Any?) : DataState()

class Failed(val exception: Throwable) : DataState()

class Canceled(val exception: Throwable) : DataState()

object Ended : DataState()
