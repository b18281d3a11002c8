/*
 * Shows a grid of keyboard keys in a RecyclerView from a list of KeyboardItem, one inflated cell
 * per item. Binding writes the key's text into the cell. The "blank_space" and "delete" values
 * become resized icon cells, and "@gmail.com" becomes a wider two-slot cell with smaller text.
 * Each click is wrapped in an ActionClickListener of kind 0, which forwards the item to the
 * OnKeyClickListener. View types keep the resized cells apart from plain ones.
 */
package app.ui2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import keyboard.KeyboardItem;
import keyboard.OnKeyClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  public final ArrayList<KeyboardItem> items;
  public final OnKeyClickListener listener;

  /**
   * Looks up the three child views once per holder. The casts require the label and icon ids in
   * the layout to be a TextView and an ImageView.
   */
  public static final class KeyViewHolder extends RecyclerView.ViewHolder {
    public final View backgroundView;
    public final TextView label;
    public final ImageView imageView;

    public KeyViewHolder(View itemView) {
      super(itemView);
      View background = itemView.findViewById(R.id.backgroundView);
      Intrinsics.checkNotNullExpressionValue(background, "findViewById(...)");
      backgroundView = background;
      View labelView = itemView.findViewById(R.id.label_keyboard_item);
      Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
      label = (TextView) labelView;
      View iconView = itemView.findViewById(R.id.imageNum);
      Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
      imageView = (ImageView) iconView;
    }
  }

  public KeyboardAdapter(Context context,
      ArrayList<KeyboardItem> items,
      OnKeyClickListener itemClickListener) {
    // Only the listener is null-checked. context and items are used later with no check.
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.context = context;
    this.items = items;
    this.listener = itemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Every view type inflates the same layout, and the differences come only from the resizing
    // done in onBindViewHolder. Passing attachToRoot as false lets RecyclerView attach the view
    // itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.mini_keyboard_item_grid, parent, false);
    Intrinsics.checkNotNull(view);
    return new KeyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    KeyboardItem item = items.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    KeyboardItem key = item;
    KeyViewHolder keyViewHolder = (KeyViewHolder) holder;
    View view = keyViewHolder.backgroundView;
    TextView label = keyViewHolder.label;

    String value = key.value;
    if (value != null) {
      // Each hash case is confirmed with equals, so any other string whose hash collides with one
      // of these still falls back to plain text.
      switch (value.hashCode()) {
        case -1541958053:
        case -1335458389:
          // "blank_space" and "delete" are shown as icons instead of text.
          if (!value.equals("blank_space") && !value.equals("delete")) {
            label.setText(value);
            break;
          }
          view.setBackground(context.getDrawable(R.drawable.mini_keyboard_special_item));
          ImageView imageView = keyViewHolder.imageView;
          imageView.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps the label's space in the layout while the icon is
          // shown.
          label.setVisibility(View.INVISIBLE);
          ViewGroup.LayoutParams keyParams = view.getLayoutParams();
          // getDimension returns pixels as a float, and the int cast drops any fraction.
          keyParams.width =
              (int) context.getResources().getDimension(R.dimen.mini_keyboard_3_slot_num_width);
          keyParams.height =
              (int) context.getResources().getDimension(R.dimen.mini_keyboard_3_slot_num_height);
          view.setLayoutParams(keyParams);
          ViewGroup.LayoutParams iconParams = imageView.getLayoutParams();
          // Given the equals check above, any value that is not "blank_space" at this point is
          // "delete".
          if (Intrinsics.areEqual(value, "blank_space")) {
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_blank_space));
            iconParams.width = (int) context.getResources().getDimension(R.dimen.keyboard_space_key_width);
            iconParams.height = (int) context.getResources().getDimension(R.dimen.keyboard_space_key_height);
          } else {
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_delete_2));
            iconParams.width = (int) context.getResources().getDimension(R.dimen.keyboard_delete_key_width);
            iconParams.height = (int) context.getResources().getDimension(R.dimen.keyboard_delete_key_height);
          }
          imageView.setLayoutParams(iconParams);
          break;
        case -1187598863:
          if (!value.equals("@gmail.com")) {
            label.setText(value);
            break;
          }
          ViewGroup.LayoutParams wideKeyParams = view.getLayoutParams();
          wideKeyParams.width =
              (int) context.getResources().getDimension(R.dimen.mini_keyboard_2_slot_num_width);
          wideKeyParams.height =
              (int) context.getResources().getDimension(R.dimen.mini_keyboard_2_slot_num_height);
          view.setLayoutParams(wideKeyParams);
          ViewGroup.LayoutParams labelParams = label.getLayoutParams();
          labelParams.width = (int) context.getResources().getDimension(R.dimen._49dp);
          label.setGravity(Gravity.CENTER);
          label.setLayoutParams(labelParams);
          // The pixel unit is needed because getDimension has already converted the dimension to
          // pixels. Passing the value as sp would scale it a second time.
          label.setTextSize(
              TypedValue.COMPLEX_UNIT_PX,
              (float) context.getResources().getDimension(R.dimen._3sp));
          label.setText(value);
          break;
        default:
          label.setText(value);
          break;
      }
    } else {
      // Only a null value reaches this branch, and setText(null) leaves the label empty.
      label.setText(value);
    }
    // A new listener is set on every bind, so a recycled holder reports the key it shows now, not
    // one it showed earlier.
    view.setOnClickListener(new ActionClickListener(this, 0, key));
  }

  /**
   * The icon keys and the two-slot key change their holder's size and look when bound, so each
   * kind keeps holders of its own and a plain key never gets one of theirs.
   */
  @Override
  public int getItemViewType(int position) {
    String value = items.get(position).value;
    // A null value maps to type 0, which matches the plain-text path in onBindViewHolder.
    return "@gmail.com".equals(value) ? 2 : "blank_space".equals(value) || "delete".equals(value) ? 1 : 0;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
