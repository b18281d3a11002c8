package apirepository;

import api.ApiClient;
import app.network.ApiResult;
import security.Crypto;

public final class TrendingRepository {

    public final Crypto client = new Crypto();

    public final kotlinx.coroutines.flow.SafeFlow fetchSearch(String q, int offset, int limit, Integer year, Integer minR, Integer maxR, Integer minT, Integer maxT, Long fD, Long tD, int sort) {
        // Each call returns a new flow; the search runs only when the flow is collected, and again
        // on every collection.
        return new kotlinx.coroutines.flow.SafeFlow<>(new SearchContinuation(this, q, offset, limit, year, minR, maxR, minT, maxT, fD, tD, sort, null));
    }

    public final kotlinx.coroutines.flow.SafeFlow fetchPage(int page, int size, int offset) {
        // Like fetchSearch, nothing is requested until the returned flow is collected.
        return new kotlinx.coroutines.flow.SafeFlow<>(new ContinueWatchingListContinuation(this, page, size, offset, null));
    }

    /**
     * Loads the first trending page synchronously; returns null when the request fails.
     */
    public final ApiResult getTrendingSynchronous() {
        ApiResult result;
        try {
            // The decrypted prefix is followed by the fixed suffix "/1/20". Any exception,
            // including one from decrypt, is logged and turns into a null result.
            result = ApiClient.getService().getTrending(client.decrypt("D36qWTY1hKCtGOIxLlD5LDxuTl+gRBFxw5GkAXGR03k=") + "/1/20").execute();
        } catch (Exception e) {
            logging.Logger.error(logging.Logger.concat("getTrendingSynchronous: ", e), new Object[0], e);
            result = null;
        }
        return result;
    }

    public TrendingRepository() {
    }

    // Applies the default arguments selected by the bit mask; filters that were not passed become null.
    public static kotlinx.coroutines.flow.SafeFlow filterMovies$default(TrendingRepository repository, int i, String str, String str2, int i1, int i2, int mask) {
        // Bits 1, 4 and 32 restore defaults for i, str and str2. Bits 2, 8 and 16 give "all",
        // otherwise null. Example: mask 5 gives i3 = 1, str5 = null, str6 = "all".
        int i3 = (mask & 1) != 0 ? 1 : i;
        String str5 = (mask & 2) != 0 ? "all" : null;
        String str6 = (mask & 4) != 0 ? "all" : str;
        String str7 = (mask & 8) != 0 ? "all" : null;
        String str8 = (mask & 16) != 0 ? "all" : null;
        String str9 = (mask & 32) != 0 ? "all" : str2;
        return new kotlinx.coroutines.flow.SafeFlow<>(new MovieFilterSuspend(repository, i3, str5, str6, str7, str8, str9, i1, i2, null));
    }
}
