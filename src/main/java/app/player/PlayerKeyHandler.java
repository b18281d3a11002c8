/*
 * Turns remote-control key codes into player actions for one PlayerMainFragment. D-pad and back
 * keys show or hide the controls, move focus among the back, closed-caption, settings and
 * play/pause buttons, open the seek preview or ask to close the player. Center and media keys
 * start or pause playback. Focus state lives in the shared strings AppState.cursorFeature and
 * AppState.cursorPosition, which each move both reads and rewrites, so what a key does depends on
 * the keys pressed before it. Left and right step along the order back, closed caption, settings;
 * down returns to play/pause, and up from play/pause goes to back.
 */
package app.player;

import android.view.KeyEvent;
import android.app.AlertDialog;
import android.view.View;

import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;

import app.common.AppState;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Used as a one-argument function whose argument is a key code. It always returns Unit, so the
 * result never says whether the key was handled.
 */
public final class PlayerKeyHandler extends Lambda implements Function1 {
    /**
     * The fragment whose controls, buttons, player and view model every key acts on; it is set
     * once, in the constructor.
     */
    public final PlayerMainFragment playerFragment;

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here. A null key code matches none of
        // the tests below, so the call passes through every branch and returns without effect.
        Integer keyCode = (Integer) obj;
        // Set only in the DOWN case, when focus sits on one of the three buttons that lead back to
        // play/pause.
        boolean returnsToPlay = false;
        // True for LEFT, UP, RIGHT, DOWN and BACK. Each comparison checks for null first, so true
        // also means keyCode is non-null.
        boolean isDpadOrBackKey = ( keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_LEFT || (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_UP)) ||
                (( keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_RIGHT || (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_DOWN)) ||
                        (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_BACK));

        PlayerMainFragment playerMainFragment = this.playerFragment;
        if (isDpadOrBackKey) {
            // D-pad and back keys move focus between the player controls
            if ((keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_DPAD_LEFT) && ((keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_DPAD_RIGHT) && ((keyCode == null || keyCode.intValue() != KeyEvent.KEYCODE_BACK) && !playerMainFragment.controlsVisible) && !Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_SETTING_FRAGMENT_FEATURE"))) {
                // Only UP and DOWN get here, and only while the controls are hidden and the
                // settings feature is not active. LEFT and RIGHT go to the seek preview instead,
                // and BACK has its own branch.
                playerMainFragment.setControlsVisible(true);
            }
            // Cannot fail here, because isDpadOrBackKey already required a non-null key.
            Intrinsics.checkNotNull(keyCode);

            if (keyCode != KeyEvent.KEYCODE_BACK) {
                switch (keyCode.intValue()) {
                    // Up moves focus from the play button to the back button. Each name written to
                    // AppState.cursorPosition must match the literals compared in the other cases, or later moves stop
                    // matching. A null buttonBack throws instead of being skipped.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE") && Intrinsics.areEqual(AppState.cursorPosition, "PLAY_BUTTON")) {
                            View backButton = playerMainFragment.buttonBack;
                            if (backButton != null) {
                                backButton.requestFocus();
                                AppState.cursorPosition = "BACK_BUTTON";
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("buttonBack");
                                throw null;
                            }
                        }
                        // Any other UP state leaves focus and AppState as they were.
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // DOWN acts only while the controls are visible under the player feature.
                        // From play/pause or any unlisted position it changes nothing.
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE")) {
                            String position = AppState.cursorPosition;
                            // A null cursorPosition throws NullPointerException here. Each hash
                            // case only narrows the candidates and equals confirms the name, so
                            // only an exact match sets returnsToPlay.
                            switch (position.hashCode()) {
                                case -1582192607:
                                    if (position.equals("SETTING_BUTTON")){
                                        returnsToPlay = true;
                                    }
                                    break;
                                case -1496765299:
                                    if (position.equals("BUTTON_CC")){
                                        returnsToPlay = true;
                                    }
                                    break;
                                case -1117644406:
                                    if (position.equals("BACK_BUTTON")){
                                        returnsToPlay = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Example: with cursorPosition "BUTTON_CC", DOWN focuses the
                            // play/pause button and stores "PLAY_BUTTON". A following UP then
                            // moves to the back button.
                            if (returnsToPlay) {
                                View playPauseButton = playerMainFragment.buttonPlayPause;
                                if (playPauseButton != null) {
                                    playPauseButton.requestFocus();
                                    AppState.cursorPosition = "PLAY_BUTTON";
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonPP");
                                    throw null;
                                }
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // With controls hidden and the player ready, LEFT opens the seek preview
                        // instead of showing the controls, and setControlsVisible(false) is
                        // called. If the player is not ready, nothing below matches while the
                        // controls are hidden.
                        if (!playerMainFragment.controlsVisible && playerMainFragment.isReady) {
                            PlayerMainFragment.showSeekPreview(playerMainFragment);
                            playerMainFragment.setControlsVisible(false);
                        }
                        // With the controls shown and focus on play/pause, LEFT also opens the
                        // seek preview and calls setControlsVisible(false).
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE") && Intrinsics.areEqual(AppState.cursorPosition, "PLAY_BUTTON") && playerMainFragment.isReady) {
                            PlayerMainFragment.showSeekPreview(playerMainFragment);
                            playerMainFragment.setControlsVisible(false);
                        }
                        // Focus moves left through settings, closed caption, back: SETTING_BUTTON
                        // goes to BUTTON_CC, BUTTON_CC goes to BACK_BUTTON, and BACK_BUTTON stays
                        // put. This block runs even after the seek preview above, but it moves
                        // focus only when cursorPosition is one of those two names.
                        boolean isRightMenuNavigation = false;
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE")){
                            isRightMenuNavigation = true;
                        }
                        if (isRightMenuNavigation){
                            isRightMenuNavigation = Intrinsics.areEqual(AppState.cursorPosition, "SETTING_BUTTON");
                        }
                        if (isRightMenuNavigation) {
                            View ccButton = playerMainFragment.buttonClosedCaption;
                            if (ccButton != null) {
                                ccButton.requestFocus();
                                AppState.cursorPosition = "BUTTON_CC";
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("buttonCC");
                                throw null;
                            }
                        } else {
                            boolean isCcNavigation = false;
                            if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE")){
                                isCcNavigation = true;
                            }
                            if (isCcNavigation){
                                isCcNavigation = Intrinsics.areEqual(AppState.cursorPosition, "BUTTON_CC");
                            }
                            if (isCcNavigation) {
                                View backButton = playerMainFragment.buttonBack;
                                if (backButton != null) {
                                    backButton.requestFocus();
                                    AppState.cursorPosition = "BACK_BUTTON";
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonBack");
                                    throw null;
                                }
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // RIGHT matches LEFT for the seek preview: hidden controls and a ready
                        // player open it.
                        if (!playerMainFragment.controlsVisible && playerMainFragment.isReady) {
                            PlayerMainFragment.showSeekPreview(playerMainFragment);
                            playerMainFragment.setControlsVisible(false);
                        }
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE") && Intrinsics.areEqual(AppState.cursorPosition, "PLAY_BUTTON") && playerMainFragment.isReady) {
                            PlayerMainFragment.showSeekPreview(playerMainFragment);
                            playerMainFragment.setControlsVisible(false);
                            // This case ends here right after opening the preview, so no focus
                            // move follows.
                            break;
                        }
                        // Focus moves right through back, closed caption, settings: BACK_BUTTON
                        // goes to BUTTON_CC, BUTTON_CC goes to SETTING_BUTTON, and SETTING_BUTTON
                        // stays. Example: from BACK_BUTTON, RIGHT twice ends on SETTING_BUTTON,
                        // and LEFT twice returns to BACK_BUTTON.
                        boolean isCCPositionNavigation = false;
                        if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE")){
                            isCCPositionNavigation = true;
                        }
                        if (isCCPositionNavigation){
                            isCCPositionNavigation = Intrinsics.areEqual(AppState.cursorPosition, "BACK_BUTTON");
                        }
                        if (isCCPositionNavigation) {
                            View ccButton = playerMainFragment.buttonClosedCaption;
                            if (ccButton != null) {
                                ccButton.requestFocus();
                                AppState.cursorPosition = "BUTTON_CC";
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("buttonCC");
                                throw null;
                            }
                        } else {
                            boolean isSettingNavigation = false;
                            if (playerMainFragment.controlsVisible && Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_FRAGMENT_FEATURE")){
                                isSettingNavigation = true;
                            }
                            if (isSettingNavigation){
                                isSettingNavigation = Intrinsics.areEqual(AppState.cursorPosition, "BUTTON_CC");
                            }
                            if (isSettingNavigation) {
                                View settingButton = playerMainFragment.buttonSettings;
                                if (settingButton != null) {
                                    settingButton.requestFocus();
                                    AppState.cursorPosition = "SETTING_BUTTON";
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("buttonSetting");
                                    throw null;
                                }
                            }
                        }
                        break;
                }
            } else if (playerMainFragment.controlsVisible) {
                // The seek, settings and close handling below runs only for a BACK that arrives
                // while controlsVisible is false. A BACK with the controls shown only calls
                // setControlsVisible(false).
                playerMainFragment.setControlsVisible(false);
                Logger.debug("keypadHandler: back 1");
            } else {
                // Back from the seek view sets AppState.cursorFeature to the player feature and resumes playback.
                // checkNotNull throws if player is null.
                if (Intrinsics.areEqual(AppState.cursorFeature, "SEEK_FRAGMENT_FEATURE")) {
                    AppState.cursorFeature = "PLAYER_FRAGMENT_FEATURE";
                    ExoPlayer player = playerMainFragment.player;
                    Intrinsics.checkNotNull(player);
                    player.setPlayWhenReady(true);
                    // The view model's seek flag becomes false and both animations get false.
                    // AppState.cursorFeature was reset just before, so the next key is matched
                    // against the player feature again.
                    playerMainFragment.getPlayerViewModel().seekVisibility.setValue(Boolean.FALSE);
                    playerMainFragment.animateBottomControls(false);
                    playerMainFragment.animateDimBackground(false);
                    Logger.debug("keypadHandler: back 2");
                } else if (Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_SETTING_FRAGMENT_FEATURE")) {
                    // In the settings feature, BACK only calls setSubtitleEnabled(false) and
                    // leaves AppState.cursorFeature unchanged.
                    playerMainFragment.setSubtitleEnabled(false);
                    Logger.debug("keypadHandler: back 3");
                } else if (!playerMainFragment.controlsVisible && !playerMainFragment.seekOverlayShown) {
                    // BACK asks before closing only when no seek or settings feature is active and
                    // neither the controls nor the seek overlay are shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(playerMainFragment.requireContext());
                    builder.setTitle("Notice");
                    builder.setMessage("Are you sure to close this player?");
                    // Only Yes passes the fragment on, to DialogActionListener with the code 2. No
                    // uses NoOpDialogListener.
                    builder.setPositiveButton("Yes", new DialogActionListener(2, playerMainFragment));
                    builder.setNegativeButton(android.R.string.no, new NoOpDialogListener(0));

                    builder.show();
                }
            }
        } else {
            // Center and media keys control playback
            boolean isPlayPauseKey = false;
            if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_DPAD_CENTER){
                isPlayPauseKey = true;
            }
            // DPAD_CENTER and MEDIA_PLAY_PAUSE toggle playback, but only while the controls are
            // hidden. With the controls shown, this handler does nothing for them.
            if ( isPlayPauseKey || ((keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))) {
                if (!playerMainFragment.controlsVisible) {
                    boolean isPlaying = false;
                    Player currentPlayer = playerMainFragment.player;
                    // A null player counts as not playing, so the else branch runs and its own
                    // null check skips the call. ExoPlayer's isPlaying is also false while
                    // buffering, so a press then sets playWhenReady to true instead of pausing.
                    // Example: while playing, center gives false; a second press gives true.
                    if (currentPlayer != null && currentPlayer.isPlaying()){
                        isPlaying = true;
                    }
                    if (isPlaying) {
                        ExoPlayer player = playerMainFragment.player;
                        if (player != null) {
                            player.setPlayWhenReady(false);
                        }
                    } else {
                        ExoPlayer player = playerMainFragment.player;
                        if (player != null) {
                            player.setPlayWhenReady(true);
                        }
                    }
                }
            } else if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // MEDIA_PLAY and MEDIA_PAUSE set playWhenReady directly instead of toggling, also
                // only while the controls are hidden. A null player is skipped here, whereas the
                // BACK path out of seek throws through checkNotNull.
                if (!playerMainFragment.controlsVisible) {
                    ExoPlayer player = playerMainFragment.player;
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                }
            } else if (keyCode != null && keyCode.intValue() == KeyEvent.KEYCODE_MEDIA_PAUSE && !playerMainFragment.controlsVisible) {
                ExoPlayer player = playerMainFragment.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PlayerKeyHandler(PlayerMainFragment playerMainFragment) {
        // An arity of 1 matches the single key-code argument of Function1.
        super(1);
        this.playerFragment = playerMainFragment;
    }
}
