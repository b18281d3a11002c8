package com.symezo.project.premium.tv.ui.common.view;

import keyboard.KeyboardItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.presenters.KeyboardSpanSizeLookup;

import app.ui2.KeyboardAdapter;
import keyboard.OnKeyClickListener;

import com.doubleeight.doublethree.tv.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * An on-screen keyboard grid that types into the EditText fields of the screen named by the
 * screenName attribute. The supported names are ProfileEditFragment, LoginRegisterFragment,
 * LoginAccountFragment, LoginForgotPasswordFragment and SearchActivity. Any other name makes key
 * presses do nothing.
 */
public final class MiniKeyboardView extends LinearLayout implements OnKeyClickListener {
    public ArrayList<KeyboardItem> keys;
    public RecyclerView recyclerView;
    public KeyboardAdapter adapter;
    public GridLayoutManager layoutManager;

    public final String screenName;

    /**
     * Set by the host screen through setFocusedElement. On the login screens it picks which field
     * receives keys, using the names inputEmail, inputPassword and inputRefCode.
     */
    public String focusedElement;

    public MiniKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MiniKeyboardView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // May be null when the attribute is absent; onKeyClick then ignores every key.
        this.screenName = a.getString(0);

        a.recycle();
        View.inflate(getContext(), R.layout.mini_keyboard_view, this);

        Context c = getContext();
        Intrinsics.checkNotNullExpressionValue(c, "getContext(...)");

        // Key order is grid order: two command keys, a to z, digits 1 to 0, four symbols, then the
        // @gmail.com shortcut. That makes 43 items in all.
        ArrayList<KeyboardItem> arraylist = new ArrayList<>();
        // blank_space and delete are command values matched in onKeyClick. Every other value is
        // appended exactly as written.
        arraylist.add(new KeyboardItem("blank_space"));
        arraylist.add(new KeyboardItem("delete"));
        arraylist.add(new KeyboardItem("a"));
        arraylist.add(new KeyboardItem("b"));
        arraylist.add(new KeyboardItem("c"));
        arraylist.add(new KeyboardItem("d"));
        arraylist.add(new KeyboardItem("e"));
        arraylist.add(new KeyboardItem("f"));
        arraylist.add(new KeyboardItem("g"));
        arraylist.add(new KeyboardItem("h"));
        arraylist.add(new KeyboardItem("i"));
        arraylist.add(new KeyboardItem("j"));
        arraylist.add(new KeyboardItem("k"));
        arraylist.add(new KeyboardItem("l"));
        arraylist.add(new KeyboardItem("m"));
        arraylist.add(new KeyboardItem("n"));
        arraylist.add(new KeyboardItem("o"));
        arraylist.add(new KeyboardItem("p"));
        arraylist.add(new KeyboardItem("q"));
        arraylist.add(new KeyboardItem("r"));
        arraylist.add(new KeyboardItem("s"));
        arraylist.add(new KeyboardItem("t"));
        arraylist.add(new KeyboardItem("u"));
        arraylist.add(new KeyboardItem("v"));
        arraylist.add(new KeyboardItem("w"));
        arraylist.add(new KeyboardItem("x"));
        arraylist.add(new KeyboardItem("y"));
        arraylist.add(new KeyboardItem("z"));
        arraylist.add(new KeyboardItem("1"));
        arraylist.add(new KeyboardItem("2"));
        arraylist.add(new KeyboardItem("3"));
        arraylist.add(new KeyboardItem("4"));
        arraylist.add(new KeyboardItem("5"));
        arraylist.add(new KeyboardItem("6"));
        arraylist.add(new KeyboardItem("7"));
        arraylist.add(new KeyboardItem("8"));
        arraylist.add(new KeyboardItem("9"));
        arraylist.add(new KeyboardItem("0"));
        arraylist.add(new KeyboardItem("@"));
        arraylist.add(new KeyboardItem("."));
        arraylist.add(new KeyboardItem("_"));
        arraylist.add(new KeyboardItem("-"));
        // This multi-character key appends its whole text in one press.
        arraylist.add(new KeyboardItem("@gmail.com"));
        this.keys = arraylist;

        // Looked up after inflate. If the layout lacks this id, the grid is left unconfigured,
        // although the adapter is still created.
        this.recyclerView = findViewById(R.id.mini_keyboard_recyclerview);
        ArrayList<KeyboardItem> items = this.keys;
        Intrinsics.checkNotNull(items);
        this.adapter = new KeyboardAdapter(c, items, this);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Six columns; KeyboardSpanSizeLookup sets how many of them each key spans.
            this.layoutManager = new GridLayoutManager(c, 6);
            this.layoutManager.setSpanSizeLookup(new KeyboardSpanSizeLookup(this));
            recyclerView.setLayoutManager(this.layoutManager);
            // Changes to the adapter's content will not make the RecyclerView re-measure its own
            // size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Each press looks up its target fields from the root view again, so it acts on whatever
     * screen currently hosts the keyboard. Keys behave the same everywhere: blank_space appends a
     * space, delete drops the last character, and anything else appends its value.
     */
    @Override
    public final void onKeyClick(KeyboardItem item) {
        View rootView;

        String screenName = this.screenName;

        if (screenName != null) {
            String key = item.value;

            switch (screenName) {
                case "ProfileEditFragment":
                    // Searching from getRootView reaches fields outside this view's own subtree.
                    rootView = getRootView();
                    EditText inputProfileName = (EditText) rootView.findViewById(R.id.text_input_profile_name);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        if (inputProfileName != null) {
                            Editable text = inputProfileName.getText();
                            if (text != null) {
                                text.append(" ");
                            }
                        }
                    } else if (Intrinsics.areEqual(key, "delete")) {
                        // flag stays null when the field or its text is missing. The null check
                        // then throws rather than skipping the delete.
                        Boolean flag = null;
                        if (inputProfileName != null) {
                            CharSequence text = inputProfileName.getText();
                            if (text != null) {
                                flag = text.length() > 0;
                            }
                        }

                        Intrinsics.checkNotNull(flag);

                        // Deleting from empty text changes nothing.
                        if (flag) {
                            Editable text = inputProfileName.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            // The shortened text is set back through setText.
                            inputProfileName.setText((Editable) StringsKt.dropLast(text, 1));
                        }
                    } else {
                        if (inputProfileName != null) {
                            Editable text = inputProfileName.getText();
                            if (text != null) {
                                text.append(key);
                            }
                        }
                    }

                    break;

                // Three fields. focusedElement picks which one receives the key, and an unset or
                // unknown value changes nothing.
                case "LoginRegisterFragment":
                    rootView = getRootView();
                    EditText inputEmail = (EditText) rootView.findViewById(R.id.text_input_email);
                    EditText inputPassword = (EditText) rootView.findViewById(R.id.text_input_password);
                    EditText inputRefCode = (EditText) rootView.findViewById(R.id.text_input_ref_code);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        // The three checks run independently, but at most one matches, because
                        // focusedElement holds a single name.
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail") && inputEmail != null) {
                            Editable editable = inputEmail.getText();
                            if (editable != null) {
                                editable.append(" ");
                            }
                        }

                        if (Intrinsics.areEqual(this.focusedElement, "inputPassword")) {
                            Editable text = inputPassword.getText();
                            text.append(" ");
                        }

                        if (Intrinsics.areEqual(this.focusedElement, "inputRefCode")) {
                            Editable text = inputRefCode.getText();
                            text.append(" ");
                        }
                    } else if (Intrinsics.areEqual(key, "delete")) {
                        String focusedElement = this.focusedElement;
                        if (focusedElement != null) {
                            // Only the three known field names are handled; any other focus value
                            // ignores delete.
                            switch (focusedElement) {
                                case "inputRefCode":
                                    Boolean flag = null;
                                    if (inputRefCode != null) {
                                        CharSequence text = inputRefCode.getText();
                                        if (text != null) {
                                            flag = text.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(flag);

                                    if (flag) {
                                        Editable editable = inputRefCode.getText();
                                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                        inputRefCode.setText((Editable) StringsKt.dropLast(editable, 1));
                                    }
                                    break;

                                case "inputPassword":
                                    Boolean flag2 = null;
                                    if (inputPassword != null) {
                                        CharSequence text2 = inputPassword.getText();
                                        if (text2 != null) {
                                            flag2 = text2.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(flag2);

                                    if (flag2) {
                                        Editable editable = inputPassword.getText();
                                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                        inputPassword.setText((Editable) StringsKt.dropLast(editable, 1));
                                    }
                                    break;
                                case "inputEmail":
                                    Boolean flag3 = null;
                                    if (inputEmail != null) {
                                        CharSequence text3 = inputEmail.getText();
                                        if (text3 != null) {
                                            flag3 = text3.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(flag3);

                                    if (flag3) {
                                        Editable editable = inputEmail.getText();
                                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                        inputEmail.setText((Editable) StringsKt.dropLast(editable, 1));
                                    }
                                    break;

                            }
                        }

                    } else {
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail") && inputEmail != null) {
                            Editable editable = inputEmail.getText();
                            if (editable != null) {
                                editable.append(key);
                            }
                        }

                        if (Intrinsics.areEqual(this.focusedElement, "inputPassword")) {
                            Editable text = inputPassword.getText();
                            text.append(key);
                        }

                        if (Intrinsics.areEqual(this.focusedElement, "inputRefCode")) {
                            Editable text = inputRefCode.getText();
                            text.append(key);
                        }
                    }

                    break;

                // Two fields. inputEmail targets the email box, and any other focus value, unset
                // included, targets the password box.
                case "LoginAccountFragment":
                    rootView = getRootView();
                    EditText inputEmail2 = (EditText) rootView.findViewById(R.id.text_input_email);
                    EditText inputPassword2 = (EditText) rootView.findViewById(R.id.text_input_password);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail")) {
                            if (inputEmail2 != null) {
                                Editable text = inputEmail2.getText();
                                if (text != null) {
                                    text.append(" ");
                                }
                            }
                        } else {
                            Editable text = inputPassword2.getText();
                            text.append(" ");
                        }
                    } else if (Intrinsics.areEqual(key, "delete")) {
                        // delete follows the same email-or-password split as typing.
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail")) {
                            Boolean flag = null;
                            if (inputEmail2 != null) {
                                CharSequence text = inputEmail2.getText();
                                if (text != null) {
                                    flag = text.length() > 0;
                                }
                            }
                            Intrinsics.checkNotNull(flag);

                            if (flag) {
                                Editable editable = inputEmail2.getText();
                                Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                inputEmail2.setText((Editable) StringsKt.dropLast(editable, 1));
                            }
                        } else {
                            Boolean flag = null;
                            if (inputPassword2 != null) {
                                CharSequence text = inputPassword2.getText();
                                if (text != null) {
                                    flag = text.length() > 0;
                                }
                            }
                            Intrinsics.checkNotNull(flag);

                            if (flag) {
                                Editable editable = inputPassword2.getText();
                                Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                inputPassword2.setText((Editable) StringsKt.dropLast(editable, 1));
                            }
                        }
                    } else {
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail")) {
                            if (inputEmail2 != null) {
                                Editable text = inputEmail2.getText();
                                if (text != null) {
                                    text.append(key);
                                }
                            }
                        } else {
                            Editable text2 = inputPassword2.getText();
                            text2.append(key);
                        }
                    }

                    break;

                // Single field, so focusedElement is not consulted.
                case "LoginForgotPasswordFragment":
                    rootView = getRootView();
                    EditText inputEmail3 = (EditText) rootView.findViewById(R.id.text_input_email);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        if (inputEmail3 != null) {
                            Editable text = inputEmail3.getText();
                            if (text != null) {
                                text.append(" ");
                            }
                        }
                    } else if (Intrinsics.areEqual(key, "delete")) {
                        Boolean flag = null;
                        if (inputEmail3 != null) {
                            CharSequence text1 = inputEmail3.getText();
                            if (text1 != null) {
                                flag = text1.length() > 0;
                            }
                        }
                        Intrinsics.checkNotNull(flag);

                        if (flag) {
                            Editable editable = inputEmail3.getText();
                            Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                            inputEmail3.setText((Editable) StringsKt.dropLast(editable, 1));
                        }
                    } else {
                        if (inputEmail3 != null) {
                            Editable text = inputEmail3.getText();
                            if (text != null) {
                                text.append(key);
                            }
                        }
                    }

                    break;

                // Single keyword field; focusedElement is not consulted.
                case "SearchActivity":
                    rootView = getRootView();
                    EditText inputKeyword = (EditText) rootView.findViewById(R.id.text_input_keyword);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        if (inputKeyword != null) {
                            Editable text = inputKeyword.getText();
                            if (text != null) {
                                text.append(" ");
                            }
                        }
                    } else if (Intrinsics.areEqual(key, "delete")) {
                        Boolean flag = null;
                        if (inputKeyword != null) {
                            CharSequence text1 = inputKeyword.getText();
                            if (text1 != null) {
                                flag = text1.length() > 0;
                            }
                        }
                        Intrinsics.checkNotNull(flag);

                        if (flag) {
                            Editable editable = inputKeyword.getText();
                            Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                            inputKeyword.setText((Editable) StringsKt.dropLast(editable, 1));
                        }
                    } else {
                        if (inputKeyword != null) {
                            Editable text = inputKeyword.getText();
                            if (text != null) {
                                text.append(key);
                            }
                        }
                    }

                    break;
            }
        }
    }

    public void setFocusedElement(String elementName) {
        // Rejects null, so once focusedElement is set it cannot be cleared back to null through
        // this method.
        Intrinsics.checkNotNullParameter(elementName, "elementName");

        this.focusedElement = elementName;
    }
}
