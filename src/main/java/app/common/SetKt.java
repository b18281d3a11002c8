package app.common;

/** AppState's cursor setters under the name that the home rows call. */
public final class SetKt {
    public static void setCursorCurrentFeature(String feature) {
        AppState.setCursorCurrentFeature(feature);
    }

    public static void setCursorCurrentPosition(String position) {
        AppState.setCursorCurrentPosition(position);
    }
}
