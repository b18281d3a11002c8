package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crash reporting (FirebaseCrashlytics) under the name and the method that the channel worker calls. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
