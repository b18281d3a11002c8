/*
 * Tells a GridLayoutManager how many columns each key of a MiniKeyboardView takes. It looks up the
 * key at the adapter position in the view's keys list and picks the span from the key's text.
 */
package app.tv.presenters;

import androidx.recyclerview.widget.GridLayoutManager;

import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;

import java.util.ArrayList;

import keyboard.KeyboardItem;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MiniKeyboardView keyboardView;

    public KeyboardSpanSizeLookup(MiniKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final int getSpanSize(int position) {
        String value;
        MiniKeyboardView miniKeyboardView = this.keyboardView;
        ArrayList<KeyboardItem> arrayList = miniKeyboardView.keys;
        Intrinsics.checkNotNull(arrayList);
        // A null value becomes the text "null" through String.valueOf and gets span 1; a position
        // outside the list throws.
        Object keyValue = arrayList.get(position).value;
        value = String.valueOf(keyValue);
        // Wide keys take more than one column.
        int hashCode = value.hashCode();
        // Each wide branch needs both the hash test and the equals test to pass, so the only spans
        // above 1 are 3 for "delete" or "blank_space" and 2 for "@gmail.com"; any other text
        // returns 1.
        if (hashCode != -1541958053) {
            if (hashCode != -1335458389) {
                return hashCode != -1187598863 || !value.equals("@gmail.com") ? 1 : 2;
            } else if (value.equals("delete")) {
                return 3;
            }
        } else if (value.equals("blank_space")) {
            return 3;
        }
        return 1;
    }
}
