/*
 * A Kotlin one-argument function that receives a key code and returns Unit without handling the
 * key. The shared instance serves every caller because it keeps no state.
 */
package app.player;

import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoredKeyHandler extends Lambda implements Function1 {
    public static final IgnoredKeyHandler instance = new IgnoredKeyHandler();

    public IgnoredKeyHandler() {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
    }

    // Accepts the key code without acting on it
    @Override
    public final Object invoke(Object obj) {
        // A value that is not an Integer makes this cast throw; null passes.
        Integer it = (Integer) obj;
        // The condition reduces to it equal to 4, and the body is empty. A null code
        // short-circuits before intValue(), so every input just returns Unit.INSTANCE.
        if ((it == null || it.intValue() != KeyEvent.KEYCODE_DPAD_LEFT) && ((it == null || it.intValue() != KeyEvent.KEYCODE_DPAD_UP) && ((it == null || it.intValue() != KeyEvent.KEYCODE_DPAD_RIGHT) && ((it == null || it.intValue() != KeyEvent.KEYCODE_DPAD_DOWN) && it != null))) && it.intValue() == KeyEvent.KEYCODE_BACK) {
        }
        return Unit.INSTANCE;
    }
}
