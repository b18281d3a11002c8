package imagetarget;

import android.widget.ImageView;

/**
 * An {@link ImageViewTarget} whose type selects how a resource is shown: type 0 sets a
 * {@link android.graphics.Bitmap}, any other type sets a {@link android.graphics.drawable.Drawable}.
 */
public final class ImageViewTypeTarget extends ImageViewTarget {
     /**
      * setResource casts every resource by this value, so it must match the resource class.
      */
     public final int imageType;
     public ImageViewTypeTarget(ImageView view, int type) {
          super(view);
          imageType = type;
     }
}
