package r9;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crash reporting (FirebaseCrashlytics) under the name that this package's callers use. */
public final class CrashReporter {
    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
