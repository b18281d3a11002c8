/*
 * Shows Glide load states in an ImageView. Placeholder and error drawables go straight to the view
 * after the current resource is cleared, while loaded resources pass through `setResource`.
 * `setResource` casts this object to ImageViewTypeTarget and uses its imageType to set either a
 * Bitmap or a Drawable, so every instance must be of that subclass. The last animatable resource
 * is kept so that lifecycle onStart and onStop can resume and pause it.
 */
package imagetarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {

  /**
   * Refers to the displayed resource only when it is Animatable, and is null otherwise, so the
   * lifecycle callbacks can test it safely.
   */
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  @SuppressWarnings("unused")
  public final void onLoadStarted(Drawable placeholder) {
    // Clearing first also nulls the animation field, so a previous animation stops being restarted
    // by onStart.
    setResource(null);
    ImageView imageView = view;
    imageView.setImageDrawable(placeholder);
  }

  @Override
  @SuppressWarnings("unused")
  public final void onLoadFailed(Drawable errorDrawable) {
    setResource(null);
    ImageView imageView = view;
    imageView.setImageDrawable(errorDrawable);
  }

  @Override
  @SuppressWarnings("unused")
  public final void onResourceReady(Z resource,  Transition<? super Z> transition) {
    // With no transition, or one whose transition() returns false, the resource is set here; otherwise only
    // the animation field is updated.
    if (transition == null || !transition.transition(resource, this)) {
      setResource(resource);
    } else if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      // Drops any earlier animation when the transition displayed a resource that does not
      // animate.
      animatable = null;
    }
  }

  @Override
  public final void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public final void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  /**
   * The running animation is stopped before the field is cleared, because once the field is null,
   * onStop can no longer reach it.
   */
  @Override
  public final void onLoadCleared(Drawable placeholder) {
    super.onLoadCleared(placeholder);
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    ((ImageView) view).setImageDrawable(placeholder);
  }

  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }

  @Override
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  /**
   * Only works on an ImageViewTypeTarget; with type 0 the resource must be a Bitmap, and with any
   * other type a Drawable, or the cast fails.
   */
  public final void setResource(Z resource) {
    ImageViewTypeTarget typeTarget = (ImageViewTypeTarget)(this);
    // Type 0 shows a Bitmap, any other type a Drawable.
    switch (typeTarget.imageType)
    {
      case 0:
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView)typeTarget.view).setImageBitmap(bitmap);
        break;
      default:
        Drawable drawable = (Drawable) resource;
        ((ImageView)typeTarget.view).setImageDrawable(drawable);
        break;
    }
    if(resource instanceof Animatable)
    {
      animatable=(Animatable) resource;
      animatable.start();
    }
    else
    {
      animatable=null;
    }
  }
}
