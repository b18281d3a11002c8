/*
 * An immutable keypad key; NumberKeyAdapter treats a null number the same as 10.
 */
package numbers;

/**
 * One key of the PIN keypad: 0-9 are digits, 10 is the blank key and 11 the delete key.
 */
public final class NumberItem {
    public final Integer number;

    public NumberItem(Integer number) {
        this.number = number;
    }
}
