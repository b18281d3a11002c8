/*
 * Callback for LoginActivity that receives a User. A non-null user opens ProfileActivity and
 * finishes the login activity, while null is ignored and the login screen stays.
 */
package app.login;

import android.content.Intent;

import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginActivityUserHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginActivityUserHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        if (((User) obj) != null) {
            LoginActivity loginActivity = this.activity;
            // Started before finish so that Back does not return to the login screen.
            loginActivity.startActivity(new Intent(loginActivity, ProfileActivity.class));
            loginActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
