/*
 * Binds a list of NumberItem keys to pin_key_item rows of a RecyclerView; the list is the caller's
 * own instance, not a copy. Each bind sets the label, focusability and click handler from the key
 * number, so a recycled row never keeps the previous key's behaviour. Clicks go to an
 * ActionClickListener built with this adapter, the code 1 and the item.
 */
package pin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doubleeight.doublethree.tv.R;

import java.util.ArrayList;

import app.ui2.ActionClickListener;
import numbers.NumberItem;

/**
 * Adapter of the PIN keypad: digits, the blank key (10, not focusable) and the delete key (11).
 * A click hands the key to the listener.
 */
public final class NumberKeyAdapter extends RecyclerView.Adapter<NumberKeyAdapter.KeyViewHolder> {
    public final Context context;
    public final ArrayList<NumberItem> items;
    public final NumberItemClickListener listener;

    public NumberKeyAdapter(Context context, ArrayList<NumberItem> items, NumberItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new KeyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pin_key_item, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        NumberItem item = items.get(position);
        // A null number falls into the blank-key case below.
        int number = item.number == null ? 10 : item.number;
        // Rows are recycled, so a holder that showed a digit before must lose its click listener
        // and focusability here, or the blank key would stay clickable and take D-pad focus.
        if (number == 10) {
            holder.label.setText("");
            holder.itemView.setFocusable(false);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // 11 shows the pin_key_delete string; any other number shows its digits, so 7 shows "7"
        // and values above 11 show as numbers too.
        holder.label.setText(number == 11 ? context.getString(R.string.pin_key_delete) : String.valueOf(number));
        holder.itemView.setFocusable(true);
        // Focus and the listener are set again on every bind, which undoes the blank-key state a
        // recycled holder may carry.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 1, item));
    }

    public static final class KeyViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public KeyViewHolder(View itemView) {
            super(itemView);
            // The label view is looked up once per holder instead of on every bind.
            this.label = itemView.findViewById(R.id.pin_key_label);
        }
    }
}
