package pin;

import numbers.NumberItem;

/**
 * Receives the keys pressed on the PIN keypad (NumberKeyController).
 */
public interface NumberItemClickListener {
    void onItemClicked(NumberItem item);
}
