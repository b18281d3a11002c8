package features;

import app.common.AppState;

/** AppState's selected-row indexes under the name that the main screen reads them by. */
public final class DefaultFactory {
    public static int getMovieFeatureIndex() {
        return AppState.movieFeatureIndex;
    }

    public static int getHistoryFeatureIndex() {
        return AppState.historyFeatureIndex;
    }
}
