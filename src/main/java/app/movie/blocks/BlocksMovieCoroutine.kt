package app.movie.blocks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

// Fetches every home block and merges them one by one into a single HomeBlocks value.
class BlocksMovieCoroutine(
    val viewModel: MainViewModel,
    val typeId: Int,
    val page: Int,
    val perPage: Int,
) {
  suspend operator fun invoke() {
    val repository = viewModel.repository
    val b1 = repository.getBlockMovies(typeId, type = "5-31", sort = null, page = page, perPage = perPage)
    val b2 = repository.getBlockMovies(typeId, type = "10-24", sort = null, page = page, perPage = perPage)
    // combine emits only after both sides have emitted once, so nothing reaches blocks until all
    // fourteen fetches have produced a value. The first page (type 5-31) fills comedy and the
    // second fills action.
    val e00 = b1.combine(b2) { comedy, action -> HomeBlocks(action = action, comedy = comedy) }
    val e01 = repository.getBlockMovies(typeId, type = "4", sort = null, page = page, perPage = perPage)
    // Each step sets one field on the HomeBlocks from upstream and passes that same object on, so
    // a later emission updates the object in place.
    val e02 = e00.combine(e01) { it, scienceFiction -> it.scienceFiction = scienceFiction ; it }
    val e03 = repository.getBlockMovies(typeId, type = "14-16", sort = null, page = page, perPage = perPage)
    val e04 = e02.combine(e03) { it, horror -> it.horror = horror ; it }
    val e05 = repository.getBlockMovies(typeId, type = "17-28", sort = null, page = page, perPage = perPage)
    val e06 = e04.combine(e05) { it, crime -> it.crime = crime ; it }
    val e07 = repository.getBlockMovies(typeId, type = "19", sort = null, page = page, perPage = perPage)
    val e08 = e06.combine(e07) { it, mystery -> it.mystery = mystery ; it }
    val e09 = repository.getBlockMovies(typeId, type = "11", sort = null, page = page, perPage = perPage)
    val e10 = e08.combine(e09) { it, war -> it.war = war ; it }
    val e11 = repository.getBlockMovies(typeId, type = "12", sort = null, page = page, perPage = perPage)
    val e12 = e10.combine(e11) { it, history -> it.history = history ; it }
    val e13 = repository.getBlockMovies(typeId, type = "2", sort = null, page = page, perPage = perPage)
    val e14 = e12.combine(e13) { it, drama -> it.drama = drama ; it }
    val e15 = repository.getBlockMovies(typeId, type = "1", sort = null, page = page, perPage = perPage)
    val e16 = e14.combine(e15) { it, animation -> it.animation = animation ; it }
    val e17 = repository.getBlockMovies(typeId, type = "3-27", sort = null, page = page, perPage = perPage)
    val e18 = e16.combine(e17) { it, music -> it.music = music ; it }
    val e19 = repository.getBlockMovies(typeId, type = "15", sort = null, page = page, perPage = perPage)
    val e20 = e18.combine(e19) { it, documentary -> it.documentary = documentary ; it }
    // latest is the only block fetched without a type, sorted by latest_at.
    val e21 = repository.getBlockMovies(typeId, type = null, sort = "latest_at", page = page, perPage = perPage)
    val e22 = e20.combine(e21) { it, latest -> it.latest = latest ; it }

    // A failure in any fetch ends the whole chain. Only this message is posted, and collect
    // returns normally.
    e22.catch { viewModel.movieBlocksLoading.value = "Unexpected error when getting home blocks data" }
        .collect { viewModel.movieBlocks.value = it }
  }
}
