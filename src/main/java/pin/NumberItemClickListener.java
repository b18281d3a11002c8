/*
 * It has a single method, so Java lambdas or method references can implement it.
 */
package pin;

import numbers.NumberItem;

/**
 * Receives the keys pressed on the PIN keypad (NumberKeyAdapter).
 */
public interface NumberItemClickListener {
    void onItemClicked(NumberItem item);
}
