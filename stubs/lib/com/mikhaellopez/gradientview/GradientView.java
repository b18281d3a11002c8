// Stand-in for com.mikhaellopez:gradientview (not served by the registry): a plain view; the layout gives it its background.
package com.mikhaellopez.gradientview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bars' shading behind their expanded labels.
 */
public class GradientView extends View {

    public GradientView(Context context) {
        super(context);
    }

    /**
     * attrs give no gradient here, unlike the real view.
     */
    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
