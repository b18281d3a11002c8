/*
 * Builds a message panel whose picture, title, description, retry button and blur overlay are
 * chosen by the required messageView XML attribute. The constructor reads the attribute and
 * inflates content_message_view into this layout. It then sets each child by switching on the same
 * string. The recognized values are error_content, slow_connection and authorizing_login; any
 * other value, not_found included, falls to the not-found image and texts.
 */
package com.symezo.project.premium.tv.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tv.presenters.BlurRunnable;

import com.doubleeight.doublethree.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContentMessageView extends LinearLayout {

    public ContentMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ContentMessageView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        String messageView = attributes.getString(R.styleable.ContentMessageView_messageView);
        // A missing messageView attribute gives null here and this check throws, so every use of
        // the view in XML must set it.
        Intrinsics.checkNotNull(messageView);
        // The TypedArray is recycled as soon as its one value is read, before inflation, since
        // nothing below touches it again.
        attributes.recycle();
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below find them.
        View.inflate(getContext(), R.layout.content_message_view, this);

        View containerView = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        ViewGroup container = (ViewGroup) containerView;
        View imageView = findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        ImageView messageViewImage = (ImageView) imageView;
        int imageResource;
        // authorizing_login has no image case and takes the not_found drawable, but the image is
        // hidden just below.
        switch (messageView) {
            case "error_content":
                imageResource = R.drawable.error_content;
                break;
            case "slow_connection":
                imageResource = R.drawable.snail;
                break;
            default:
                imageResource = R.drawable.not_found;
                break;
        }
        messageViewImage.setImageResource(imageResource);

        if (Intrinsics.areEqual(messageView, "authorizing_login")) {
            // GONE rather than INVISIBLE, so the image also gives up its space in the layout.
            messageViewImage.setVisibility(View.GONE);
        }

        View labelView = findViewById(R.id.label_message);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        TextView messageViewLabelMessage = (TextView) labelView;
        int messageResource;
        switch (messageView) {
            case "error_content":
                messageResource = R.string.message_view_error_load_content;
                break;
            case "slow_connection":
                messageResource = R.string.message_view_slow_connection;
                break;
            case "authorizing_login":
                messageResource = R.string.message_view_slow_authorizing_login;
                break;
            default:
                messageResource = R.string.message_view_not_found;
                break;
        }
        messageViewLabelMessage.setText(messageViewLabelMessage.getContext().getString(messageResource));

        View descriptionView = findViewById(R.id.label_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
        TextView messageViewLabelDescription = (TextView) descriptionView;
        int descriptionResource;
        switch (messageView) {
            case "error_content":
                descriptionResource = R.string.message_view_error_load_content_description;
                break;
            case "slow_connection":
                descriptionResource = R.string.message_view_slow_connection_description;
                break;
            case "authorizing_login":
                descriptionResource = R.string.message_view_slow_authorizing_login_description;
                break;
            default:
                descriptionResource = R.string.message_view_not_found_description;
                break;
        }
        messageViewLabelDescription.setText(messageViewLabelDescription.getContext().getString(descriptionResource));

        View buttonView = findViewById(R.id.button_try_again);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        Button messageViewButtonTryAgain = (Button) buttonView;
        // The retry button shows for every value except not_found and authorizing_login. An
        // unrecognized value such as "timeout" therefore gets the not-found texts but still shows
        // the button.
        messageViewButtonTryAgain.setVisibility(!Intrinsics.areEqual(messageView, "not_found") && !Intrinsics.areEqual(messageView, "authorizing_login") ? View.VISIBLE : View.GONE);
        View blurView = findViewById(R.id.blur_view);
        Intrinsics.checkNotNullExpressionValue(blurView, "findViewById(...)");
        ViewGroup messageViewBlurView = (ViewGroup) blurView;
        // Only authorizing_login shows the blur overlay and schedules a BlurRunnable on it.
        if (Intrinsics.areEqual(messageView, "authorizing_login")) {
            messageViewBlurView.setVisibility(View.VISIBLE);
            // post queues the runnable on the view's message queue, so it runs after this
            // constructor returns rather than during it; the overlay is passed as both arguments.
            messageViewBlurView.post(new BlurRunnable(messageViewBlurView, messageViewBlurView));
        } else {
            messageViewBlurView.setVisibility(View.GONE);
        }
    }
}
