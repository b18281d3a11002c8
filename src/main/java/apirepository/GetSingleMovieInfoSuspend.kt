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
        // The endpoint address is decrypted on each call; movieId goes to the service as a
        // separate argument.
        val roomUrl = repository.client.decrypt("DfdwDjOLTv3y1wDKYyhW6Hmp1emU2e/N8aDJpHLD0bg=")
        val roomResponse = apiService.getSingleMovieInfo(roomUrl, movieId)
        emit(roomResponse)
    } catch (e: java.lang.Exception) {
        logError("getSingleMovie: $e", throwable = e)
    }
}
