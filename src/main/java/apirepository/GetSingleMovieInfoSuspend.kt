/*
 * Requests details for one movie by id and emits the response to the flow collector. On any
 * exception it logs the error and emits nothing.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getSingleMovieInfo(
    repository: ApiRepository,
    movieId: Int
){
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("DfdwDjOLTv3y1wDKYyhW6Hmp1emU2e/N8aDJpHLD0bg=")
        val response = apiService.getSingleMovieInfo(url, movieId)
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getSingleMovie: $e", throwable = e)
    }
}
