/*
 * Click listener whose onClick body is empty, so clicks are ignored.
 */
package app.profile;

import android.view.View;

public final class NameFieldClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
