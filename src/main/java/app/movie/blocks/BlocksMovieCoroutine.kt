package app.movie.blocks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

// Fetches every home block and merges them one by one into a single HomeBlocks value.
class BlocksMovieCoroutine(
    val viewModel: MainViewModel,
    val typeId: Int,
    val page: Int,
    val itemType: Int,
) {
  suspend operator fun invoke() {
    val repository = viewModel.repository
    val id = typeId
    val pageNumber = page
    val perPage = itemType
    val b1 = repository.getBlockMovies(id, type = "5-31", sort = null, page = pageNumber, perPage = perPage)
    val b2 = repository.getBlockMovies(id, type = "10-24", sort = null, page = pageNumber, perPage = perPage)
    // combine emits only after both sides have emitted once, so nothing reaches blocks until all
    // fourteen fetches have produced a value. The first page (type 5-31) fills block4 and the
    // second fills block2.
    val e00 = b1.combine(b2) { x1, x2 -> HomeBlocks(action = x2, comedy = x1) }
    val e01 = repository.getBlockMovies(id, type = "4", sort = null, page = pageNumber, perPage = perPage)
    // Each step sets one field on the HomeBlocks from upstream and passes that same object on, so
    // a later emission updates the object in place.
    val e02 = e00.combine(e01) { it, _block3 -> it.scienceFiction = _block3 ; it }
    val e03 = repository.getBlockMovies(id, type = "14-16", sort = null, page = pageNumber, perPage = perPage)
    val e04 = e02.combine(e03) { it, _block5 -> it.horror = _block5 ; it }
    val e05 = repository.getBlockMovies(id, type = "17-28", sort = null, page = pageNumber, perPage = perPage)
    val e06 = e04.combine(e05) { it, _block6 -> it.crime = _block6 ; it }
    val e07 = repository.getBlockMovies(id, type = "19", sort = null, page = pageNumber, perPage = perPage)
    val e08 = e06.combine(e07) { it, _block7 -> it.mystery = _block7 ; it }
    val e09 = repository.getBlockMovies(id, type = "11", sort = null, page = pageNumber, perPage = perPage)
    val e10 = e08.combine(e09) { it, _block8 -> it.war = _block8 ; it }
    val e11 = repository.getBlockMovies(id, type = "12", sort = null, page = pageNumber, perPage = perPage)
    val e12 = e10.combine(e11) { it, _block9 -> it.history = _block9 ; it }
    val e13 = repository.getBlockMovies(id, type = "2", sort = null, page = pageNumber, perPage = perPage)
    val e14 = e12.combine(e13) { it, _block10 -> it.drama = _block10 ; it }
    val e15 = repository.getBlockMovies(id, type = "1", sort = null, page = pageNumber, perPage = perPage)
    val e16 = e14.combine(e15) { it, _block11 -> it.animation = _block11 ; it }
    val e17 = repository.getBlockMovies(id, type = "3-27", sort = null, page = pageNumber, perPage = perPage)
    val e18 = e16.combine(e17) { it, _block12 -> it.music = _block12 ; it }
    val e19 = repository.getBlockMovies(id, type = "15", sort = null, page = pageNumber, perPage = perPage)
    val e20 = e18.combine(e19) { it, _block13 -> it.documentary = _block13 ; it }
    // block1 is the only block fetched without a type, sorted by latest_at.
    val e21 = repository.getBlockMovies(id, type = null, sort = "latest_at", page = pageNumber, perPage = perPage)
    val e22 = e20.combine(e21) { it, _block1 -> it.latest = _block1 ; it }

    // A failure in any fetch ends the whole chain. Only this message is posted, and collect
    // returns normally.
    e22.catch { viewModel.movieBlocksLoading.value = "Unexpected error when getting home blocks data" }
        .collect { viewModel.movieBlocks.value = it }
  }
}
