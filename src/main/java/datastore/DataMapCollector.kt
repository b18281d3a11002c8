/*
 * Unwraps a flow of DataState for the downstream collector. Data emits its value, Failed and
 * Canceled rethrow their stored exception, and Ended throws IllegalStateException through error.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

class DataMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<DataState> {

    override suspend fun emit(value: DataState) {
        when (value) {
            is Failed -> throw value.exception
            is Canceled -> throw value.exception
            is Ended -> error(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is Data -> downstream.emit(value.value)
        }
    }
}
