package apirepository

/** TrendingRepository under the name that the suspend calls take it by. */
typealias ApiRepository = TrendingRepository
