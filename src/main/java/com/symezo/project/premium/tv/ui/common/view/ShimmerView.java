/*
 * Shows a placeholder skeleton layout, inflating into itself one of four shimmer layouts chosen by
 * the required shimmerViewType XML attribute.
 */
package com.symezo.project.premium.tv.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.doubleeight.doublethree.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerView extends LinearLayout {

    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0);

        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        String shimmerViewType = attributes.getString(R.styleable.ShimmerView_shimmerViewType);
        // A missing attribute gives null and this check throws.
        Intrinsics.checkNotNull(shimmerViewType);

        // Recycled before the switch, since only the one string is needed.
        attributes.recycle();
        // Only the four exact strings inflate anything. Any other value, such as "movie_detail"
        // with no suffix, leaves the view empty and raises no error.
        switch (shimmerViewType) {

            case "movie_detail_vertical":
                View.inflate(getContext(), R.layout.shimmer_movie_detail_vertical, this);
                break;

            case "movie_detail_horizontal":
                View.inflate(getContext(), R.layout.shimmer_movie_detail_horizontal, this);
                break;

            case "search_vertical":
                View.inflate(getContext(), R.layout.shimmer_search_vertical, this);
                break;

            case "content_horizontal":
                View.inflate(getContext(), R.layout.shimmer_content_horizontal, this);
                break;
        }
    }
}
