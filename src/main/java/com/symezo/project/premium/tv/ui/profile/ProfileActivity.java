package com.symezo.project.premium.tv.ui.profile;

import a2.j_2;
import a2.m_2;
import a2.q_2;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.common.AppState;
import app.util.ViewModelUtils;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.SetLoginHistory;

import b2.k_2;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.User;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import qc.h_2;
import qc.u_2;

/**
 * Screen that records this device's login and schedules the "pushProgramToChannel" work when it is
 * created. Each step has its own try block, so a failure in the first still lets the work be
 * scheduled.
 */
public final class ProfileActivity extends f.d_2 {

    public final ViewModelLazy viewModel = new ViewModelLazy(
            u_2.a(DeviceViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this),
            new ActivityCreationExtrasProvider(this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.profile_activity);
        try {
            // The first getValue() creates the DeviceViewModel, or fetches it from the activity's
            // store, through the three providers passed above.
            DeviceViewModel deviceViewModel = (DeviceViewModel) viewModel.getValue();

            ContentResolver contentResolver = getContentResolver();
            h_2.e(contentResolver, "getContentResolver(...)");

            String model = Build.MODEL;
            String country = AppState.ipInfo.getCountry();
            String manufacturer = Build.MANUFACTURER;
            String osVersion = String.valueOf(Build.VERSION.SDK_INT);
            final String brand = "Android";
            User user = ViewModelUtils.currentUser;
            h_2.c(user);
            final int id = user.getId();
            String ip = AppState.ipInfo.getIp();

            deviceViewModel.getClass();
            // The login-history call runs as a coroutine, so this line returns before it finishes.
            // Any exception thrown in this block is only logged, and the token check below is then
            // skipped.
            kotlinx.coroutines.sync.e.B(ViewModelUtils.viewModelScope(deviceViewModel), null, new SetLoginHistory(deviceViewModel, contentResolver, model, country, manufacturer, osVersion, brand, id, ip, null), 3);
            ge.a_2.b("Profile setLoginDevice");

            String string = AppState.accessToken;
            // An empty token counts as missing: both cases ask the view model to fetch a new one.
            if (string == null || string.length() == 0) {
                ((DeviceViewModel) viewModel.getValue()).getToken(this);
                ge.a_2.b("Profile Token is empty");
            } else {
                ge.a_2.b("Profile Token is not empty");
            }
        } catch (Exception exception) {
            pa.d_2.j(pa.d_2.e("setLoginDevice: ", exception), new Object[0], exception);
        }


        try {
            a2.c_2.a_2 constraintsBuilder = new a2.c_2.a_2();
            constraintsBuilder.c = j_2.CONNECTED;
            a2.c_2 constraints = new a2.c_2(constraintsBuilder);
            TimeUnit unit = TimeUnit.HOURS;
            m_2.a_2 requestBuilder = new m_2.a_2(unit);
            requestBuilder.b.j = constraints;
            // The constraints must be set on the builder before b() builds the request, or the
            // request is built without them.
            q_2 request = requestBuilder.b();
            // Give the builder a fresh id and spec so it can be reused
            requestBuilder.a = UUID.randomUUID();
            (requestBuilder.b = new k2.q_2(requestBuilder.b)).a = requestBuilder.a.toString();
            m_2 workRequest = (m_2) request;
            k_2 workManager = k_2.c(this);
            workManager.getClass();
            // Enqueues under a fixed unique name, so only one chain is kept under that name. The
            // integer argument decides what happens to work already queued under it.
            new b2.g_2(workManager, "pushProgramToChannel", 2, Collections.singletonList(workRequest), null).a();
        } catch (Exception exception) {
            ge.a_2.b.a(exception);
            r9.e.a().b(exception);
        }

        ge.a_2.b("Profile Activity on create");
    }
}
