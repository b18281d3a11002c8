/*
 * Writes each history reply body to the debug log and does nothing else; the private constructor
 * leaves only the static entry point.
 */
package app.moviedetail;

import app.network.ApiResult;
import logging.Logger;

/**
 * Observer of the detail screen's history replies; they are only logged.
 */
public final class HistoryResponseLogger {
    private HistoryResponseLogger() {
    }

    public static void invoke(ApiResult<?> result) {
        Logger.debug("historyLiveData: " + result.data);
    }
}
