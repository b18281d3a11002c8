package com.symezo.project.premium.tv.ui.login;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.doubleeight.doublethree.tv.R;

import app.common.AppState;
import numbers.NumberItem;
import app.login.ActionClickListener;
import app.login.FocusImageListener;
import app.login.LoginPinBlurTask;
import app.login.LoginPinErrorHandler;
import app.login.LoginPinResponseHandler;
import app.login.LoginPinSocketListener;
import app.spotlight.SwitchObserver;
import pin.LoginPinViewModel;
import pin.NumberItemClickListener;
import pin.NumberKeyAdapter;
import pin.SubmitPinTask;
import app.viewmodel.DeviceViewModel;

import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import io.socket.client.IO;
import io.socket.client.Socket;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.ViewModelKt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import logging.Logger;

/**
 * A fragment for the pin login screen.
 * A QR-Code of the pin is shown and users can enter a pin on a keypad.
 */
public final class LoginPinFragment extends Fragment implements NumberItemClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * ViewModel that submits the entered pin.
     */
    public final ViewModelLazy pinViewModel;
    /**
     * Store and factory come from ActivityViewModels' activity lookups, not from this fragment's own
     * owner. No extras producer is passed.
     */
    public final ViewModelLazy deviceViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
            new PinActivityStoreGetter(this),
            new PinActivityFactoryGetter(this));
    /**
     * Pin code for requesting authorization.
     */
    public final int pinCode = new SecureRandom().nextInt(9000) + 1000;
    /**
     * Assigned in onViewCreated. It stays null if the socket URL is rejected there.
     */
    public Socket socket;
    /**
     * Digits entered so far. It grows and shrinks in step with enteredCount.
     */
    public String enteredPin = "";
    public ViewGroup contentMessageView;
    /**
     * Index of the last entered digit: -1 means nothing entered, 3 means all four digits are in.
     */
    public int enteredCount = -1;
    /**
     * Filled in onViewCreated in the order dot 1 to dot 4. Dot i is shown while enteredCount >= i.
     */
    public final ArrayList<ImageView> dotViews = new ArrayList<>();
    public ArrayList<NumberItem> keypadItems;
    public RecyclerView keypadRecyclerView;
    public ImageView backgroundImageView;

    /**
     * Listens for "push_login" socket events.
     */
    public final LoginPinSocketListener pushLoginListener = new LoginPinSocketListener(this, 0);
    /**
     * Listens for "authorizing_login" socket events.
     */
    public final LoginPinSocketListener authorizingListener = new LoginPinSocketListener(this, 1);

    public LoginPinFragment() {
        PinFragmentGetter ownerProducer = new PinFragmentGetter(this);
        // The owner is this fragment, so LoginPinViewModel lives and dies with it. A new fragment
        // instance gets a new model.
        pinViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginPinViewModel.class),
                new PinOwnerStoreGetter(ownerProducer),
                new PinOwnerFactoryGetter(ownerProducer, this));
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return View Return the View for the fragment's UI.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.login_pin_fragment, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned, but before
     * any saved state has been restored in to the view. This gives subclasses a chance to initialize themselves
     * once they know their view hierarchy has been completely created.
     *
     * @param view               the {@link View} returned from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * @param savedInstanceState a {@link Bundle} that contains the saved state,
     *                           or {@literal null} if there is none
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // nextInt(9000) yields 0..8999, so pinCode is 1000..9999. It is always four digits, both
        // when emitted and when drawn as the QR text.
        final int code = this.pinCode;
        Intrinsics.checkNotNullParameter(view, "view");

        // If the URL throws URISyntaxException, it is logged and reported, and the rest of the
        // view is still built without a socket.
        // A view made again keeps the socket made for the first one, which onDestroy closes.
        if (this.socket == null) {
            try {
                // Create a Socket connection
                this.socket = IO.socket(AppState.socketUrl);
                this.socket.connect();

                // Listen for login events of this pin
                this.socket.on("push_login", this.pushLoginListener);
                // Both listeners are attached before new_pin is emitted, so a reply to that emit
                // cannot arrive unheard.
                this.socket.on("authorizing_login", this.authorizingListener);

                // Emit new Pin to enable verification
                this.socket.emit("new_pin", code);
            } catch (URISyntaxException e) {
                Logger.debug("initSocket: " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Assemble number dots
        // (those of an earlier view of this fragment are dropped first)
        this.dotViews.clear();
        this.dotViews.add(view.findViewById(R.id.dot_no_1));
        this.dotViews.add(view.findViewById(R.id.dot_no_2));
        this.dotViews.add(view.findViewById(R.id.dot_no_3));
        this.dotViews.add(view.findViewById(R.id.dot_no_4));

        // Load background image
        View backgroundView = view.findViewById(R.id.background_image_view);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "findViewById(...)");
        this.backgroundImageView = (ImageView) backgroundView;
        Context context = requireContext();
        Glide.with(context)
                .load(R.drawable.login_background)
                .into(this.backgroundImageView);

        // Blur background view
        FrameLayout blurView = view.findViewById(R.id.blur_view);
        Intrinsics.checkNotNull(blurView);
        OneShotPreDrawListener.add(blurView, new LoginPinBlurTask(blurView, this, blurView));

        // Assemble navigation
        ImageView backButton = view.findViewById(R.id.button_back);
        backButton.setOnFocusChangeListener(new FocusImageListener(backButton, 1));
        backButton.setOnClickListener(new ActionClickListener(1, backButton));

        // Generate QR-Code from pin
        View qrView = view.findViewById(R.id.image_qr);
        Intrinsics.checkNotNullExpressionValue(qrView, "findViewById(...)");
        ImageView qrImage = (ImageView) qrView;
        try {
            String text = String.valueOf(code);
            qrImage.setImageBitmap(qrBitmap(text));
        } catch (WriterException e) {
            String text = e.toString();
            Logger.debug(text);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        View messageView = view.findViewById(R.id.content_message_view);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(...)");
        this.contentMessageView = (ViewGroup) messageView;
        this.keypadRecyclerView = view.findViewById(R.id.keypad_recycler_view);
        // Three columns: the twelve keypad items below fill four full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        if (keypadRecyclerView != null) {
            this.keypadRecyclerView.setLayoutManager(gridLayoutManager);
        }

        if (keypadRecyclerView != null) {
            this.keypadRecyclerView.setHasFixedSize(true);
        }

        ArrayList<NumberItem> keypadItems = new ArrayList<>();

        // List order is on-screen order. Ten items, then 0, then the delete key, twelve in all.
        for (int i = 1; i < 11; ++i) {
            keypadItems.add(new NumberItem(i));
        }

        keypadItems.add(new NumberItem(0));
        // 11 marks the delete key
        keypadItems.add(new NumberItem(11));
        this.keypadItems = keypadItems;

        NumberKeyAdapter keypadAdapter = null;
        // If getContext() returns null, no controller is built and the recycler receives a null adapter, so
        // no keys show.
        Context adapterContext = getContext();
        if (adapterContext != null) {
            Intrinsics.checkNotNull(this.keypadItems);
            keypadAdapter = new NumberKeyAdapter(adapterContext, this.keypadItems, this);
        }
        RecyclerView recyclerView = this.keypadRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(keypadAdapter);
        }

        LoginPinViewModel loginPinModel = (LoginPinViewModel) this.pinViewModel.getValue();
        loginPinModel.pinResponse.observe(getViewLifecycleOwner(), new SwitchObserver(14, new LoginPinResponseHandler(this)));
        loginPinModel.pinError.observe(getViewLifecycleOwner(), new SwitchObserver(15, new LoginPinErrorHandler(this)));
    }

    @Override
    public final void onItemClicked(NumberItem item) {
        String pin;
        Integer i = item.number;
        // The null check comes before the comparison because comparing the Integer with 11 unboxes
        // it.
        if (i != null && i == 11) {

            // Delete on an empty entry (enteredCount -1) changes nothing.
            if (this.enteredCount > -1) {
                --this.enteredCount;

                String entered = this.enteredPin;
                Intrinsics.checkNotNullParameter(entered, "<this>");
                int start = entered.length() - 1;
                // Keeps start non-negative for an empty string. For "123", start is 2.
                if (start < 0) {
                    start = 0;
                }
                pin = entered.substring(0, start);
                this.enteredPin = pin;
            }
        } else if (this.enteredCount < 3) {
            // Once four digits are in, further digit keys are ignored until one is deleted.
            ++this.enteredCount;
            pin = this.enteredPin;
            this.enteredPin = pin + i;
            // Submission fires only on the step from 2 to 3, that is, when the fourth digit
            // arrives.
            if (this.enteredCount == 3) {
                ViewGroup messageView = this.contentMessageView;
                if (messageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }

                // The transition must be started before the visibility change, or the message
                // appears without the fade. Fade(1) is Fade.IN.
                TransitionManager.beginDelayedTransition(messageView, new Fade(Fade.IN));
                messageView = this.contentMessageView;
                if (messageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                messageView.setVisibility(View.VISIBLE);

                // The message is shown before the request starts: a reply that comes back before the
                // coroutine first suspends is handled inside this launch, and hides the message.
                // Submit the full pin in the view model's scope
                LoginPinViewModel loginPinModel = (LoginPinViewModel) this.pinViewModel.getValue();
                String fullPin = this.enteredPin;
                Intrinsics.checkNotNullParameter(fullPin, "pinCode");
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginPinModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new SubmitPinTask(loginPinModel, fullPin).invoke(cont));
            }
        }

        int index = 0;
        Iterator<ImageView> iterator = this.dotViews.iterator();
        while (iterator.hasNext()) {
            // 0 is VISIBLE and 4 is INVISIBLE, which keeps each dot's space so the row does not
            // shift. With enteredCount 1, dots 0 and 1 show.
            iterator.next().setVisibility(this.enteredCount >= index ? View.VISIBLE : View.INVISIBLE);
            index++;
        }
        Logger.debug("onItemClicked: " + this.enteredPin);
    }

    /**
     * Called when the fragment is no longer in use; removes the socket listeners.
     */
    @Override
    public final void onDestroy() {
        // Marks the lifecycle call as handled
        super.onDestroy();
        Logger.debug("onDestroy: ");

        Socket socket = this.socket;
        if (socket == null) {
            return;
        }

        // These are the same final listener instances registered in onViewCreated, so each removal
        // matches its registration.
        socket.off("push_login", this.pushLoginListener);
        socket.off("authorizing_login", this.authorizingListener);
        socket.disconnect();
    }

    /**
     * Shown when the server answers the pushed login with a status other than 1: the waiting
     * message is hidden and the user is told that no account was found.
     */
    public final void showUserNotFoundDialog() {
        if (this.contentMessageView != null) {
            this.contentMessageView.setVisibility(View.GONE);
        }
        new AlertDialog.Builder(requireContext())
                .setTitle("Notice")
                .setMessage("We could not find the account that authorized this PIN, please try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Draws the text as a black-on-white QR code bitmap.
     */
    public static Bitmap qrBitmap(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
