package app.home

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.network.ApiResult
import app.tv.presenters.MovieCardPresenter
import com.symezo.project.premium.tv.data.model.MovieAPIResponse

// Обновляет строку "Continue watching" по результату запроса к API
class ContinueWatchingUpdater(
    val fragment: HomeMoviesFragment
) : Function1<ApiResult<*>, Unit> {

    /**
     * Runs once per API result. Row 0 is added, refreshed or removed only on success with status
     * 1; any other result leaves the rows untouched.
     */
    override fun invoke(result: ApiResult<*>) {
        // Обновляем строку только если успешно получили данные от API
        if (result.isSuccess) {
            val response = result.data as MovieAPIResponse?
            if (response != null && response.status == 1 && !response.data.isNullOrEmpty()) {
                // Добавляем список "Continue watching" в главную карту
                fragment.moviesByGenre[0] = hashMapOf("Continue watching" to response.data!!)

                // Переносим записи в карту genres в отсортированном порядке
                fragment.moviesByGenre.entries.sortedWith(EntryKeyComparator<Any>()).forEach { entry ->
                    fragment.genres[entry.key] = entry.value
                }

                // hasContinueWatchingRow is true only while rowsAdapter index 0 holds the Continue
                // watching row, so update that row's items in place rather than insert a
                // duplicate.
                if (fragment.hasContinueWatchingRow) {
                    // Если строка уже существует, обновляем ее адаптер
                    val listRow = fragment.rowsAdapter.get(0) as ListRow
                    (listRow.adapter as ArrayObjectAdapter).setItems(response.data!!, fragment.movieDiffCallback)
                } else {
                    // Создаем и добавляем новую строку
                    val listRowAdapter = ArrayObjectAdapter(MovieCardPresenter()).apply { setItems(response.data!!, fragment.movieDiffCallback) }
                    fragment.rowsAdapter.add(0, ListRow(HeaderItem(0, "Continue watching"), listRowAdapter))
                    // Set after the insert so the next non-empty result refreshes this row instead
                    // of adding another.
                    fragment.hasContinueWatchingRow = true
                }
                fragment.rowsAdapter.notifyArrayItemRangeChanged(0, 0)
            }
        }

        // Удаляем строку, если API вернул пустой список
        if (result.isSuccess && (result.data as MovieAPIResponse?)?.status == 1 && (result.data as MovieAPIResponse).data.isNullOrEmpty()) {
            // Without the flag, index 0 holds a different row, so removing it would drop the wrong
            // row.
            if (fragment.hasContinueWatchingRow) {
                fragment.rowsAdapter.removeItems(0, 1)
            }
            fragment.rowsAdapter.notifyArrayItemRangeChanged(0, 0)
            // Cleared so a later non-empty result inserts the row again at index 0.
            fragment.hasContinueWatchingRow = false
        }
    }
}
