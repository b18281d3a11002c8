/*
 * An immutable key of the mini keyboard, handed to OnKeyClickListener on each press.
 */
package keyboard;

/**
 * One key of the mini keyboard: the text it types, or "blank_space" or "delete".
 */
public final class KeyboardItem {

    public final String value;

    public KeyboardItem(String value) {
        this.value = value;
    }
}
