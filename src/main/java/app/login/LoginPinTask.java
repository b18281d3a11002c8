package app.login;

import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import core.AppInstance;
import installations.InstallationException;
import installations.InstallationManager;
import installations.TokenUtils;
import kotlin.jvm.internal.Intrinsics;
import locking.ProcessFileLock;
import platform.DeviceInfo;
import playback.AudioListener;
import storage.InstallationEntry;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable for three jobs chosen by caseId: 0 fades the PIN fragment's message view, 1 passes
 * flag to an audio listener, and any other value refreshes installation state. target must be of
 * the type its case casts to, or run throws ClassCastException.
 */
public final class LoginPinTask implements Runnable {
    public final int caseId;
    public final Object target;
    public final boolean flag;

    public LoginPinTask(int caseId, Object o, boolean z) {
        this.caseId = caseId;
        this.target = o;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseId) {
            case 0: {
                LoginPinFragment fragment = (LoginPinFragment) target;
                int state = LoginPinFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewGroup viewGroup = fragment.contentMessageView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                // The transition starts before the visibility change so that the change is
                // animated.
                TransitionManager.beginDelayedTransition(viewGroup, new Fade(1));
                View view = fragment.contentMessageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                // flag true shows the view (0 is VISIBLE); false removes it from layout (8 is
                // GONE).
                view.setVisibility(!this.flag ? 8 : 0);
                return;
            }
            case 1: {
                AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher) target;
                int sdk = DeviceInfo.SDK_INT;
                dispatcher.listener.onEnabledChanged(this.flag);
                return;
            }
            default: {
                InstallationManager manager = (InstallationManager) target;
                boolean forceRefresh = this.flag;
                Object lock = InstallationManager.LOCK;
                InstallationEntry entry;
                // The entry is read while holding InstallationManager.LOCK and the file lock. Both
                // are released before any network call below.
                synchronized (InstallationManager.LOCK) {
                    AppInstance app = manager.app;
                    app.ensureNotDeleted();
                    ProcessFileLock fileLock = ProcessFileLock.acquire(app.context);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        // acquire may return null, and the entry is still read without a file
                        // lock.
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Status 5 and 3 require a new registration, otherwise only the token is refreshed
                    if (entry.getStatus() != 5 && entry.getStatus() != 3) {
                        if (!forceRefresh) {
                            boolean expired;
                            if (!TextUtils.isEmpty(entry.authToken)) {
                                // Both fields are in seconds, and a token counts as expired
                                // REFRESH_BUFFER_SECONDS early. With creation 1000, expiresIn 3600
                                // and buffer 300, it is refreshed once now passes 4300.
                                long expiresAt = entry.expiresIn + entry.tokenCreationTime;
                                expired = expiresAt
                                        < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                                + TokenUtils.REFRESH_BUFFER_SECONDS;
                            } else {
                                // A missing token always counts as expired.
                                expired = true;
                            }
                            if (!expired) {
                                // A valid token with no forced refresh saves nothing and notifies
                                // no one.
                                return;
                            }
                        }
                        updated = manager.refreshToken(entry);
                    } else {
                        updated = manager.registerInstallation(entry);
                    }
                } catch (InstallationException e) {
                    // On failure, listeners get the error and the stored entry is left as it was.
                    manager.notifyError(e);
                    return;
                }
                // The save comes before any notification, and the id-change listeners get both the
                // old and the new entry.
                manager.saveEntry(updated);
                manager.notifyIdChanged(entry, updated);
                // The id is cached only for status 4.
                if (updated.getStatus() == 4) {
                    manager.cacheId(updated.installationId);
                }
                Exception error;
                // Even after the save, status 5 or a statusCode of 1 or 2 ends in an error instead
                // of a state notification.
                if (updated.getStatus() == 5) {
                    error = new InstallationException();
                } else {
                    int statusCode = updated.statusCode;
                    if (statusCode != 2 && statusCode != 1) {
                        manager.notifyStateReached(updated);
                        return;
                    }
                    error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                manager.notifyError(error);
                return;
            }
        }
    }
}
