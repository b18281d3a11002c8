/*
 * It has a single method, so Kotlin and Java lambdas can implement it.
 */
package keyboard;

/**
 * Told of each key pressed on the mini keyboard.
 */
public interface OnKeyClickListener {

    void onKeyClick(KeyboardItem item);
}
