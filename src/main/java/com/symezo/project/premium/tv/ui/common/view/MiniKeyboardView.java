/*
 * An on-screen keyboard grid of 43 keys that types into text fields on the screen it sits in. The
 * constructor reads the screenName attribute, builds the key list and binds it to a six-column
 * RecyclerView grid, handing this view to the adapter as its key listener. onKeyClick picks the
 * target fields by screenName and finds them by id from the root view. On the login screens it
 * chooses among those fields by focusedElement, which the host sets through setFocusedElement.
 * Each key appends a space, deletes the last character or appends its own value.
 */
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

public final class MiniKeyboardView extends LinearLayout implements OnKeyClickListener {
    /**
     * The 43 keys in display order, built once in the constructor and passed to the adapter.
     */
    public ArrayList<KeyboardItem> keys;
    /**
     * Null when the inflated layout has no mini_keyboard_recyclerview; in that case the grid is
     * never set up.
     */
    public RecyclerView recyclerView;
    public KeyboardAdapter adapter;
    /**
     * Six columns, with each key's span supplied by KeyboardSpanSizeLookup.
     */
    public GridLayoutManager layoutManager;

    /**
     * Read from XML. It is null when the attribute is absent, and then every key click does
     * nothing.
     */
    public final String screenName;

    /**
     * Name of the field that receives keys on the login screens: inputEmail, inputPassword or
     * inputRefCode. It starts null and is set by setFocusedElement.
     */
    public String focusedElement;

    public MiniKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MiniKeyboardView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // Unlike ContentMessageView and ShimmerView, no null check follows, so a missing attribute
        // is allowed here.
        this.screenName = attributes.getString(R.styleable.MiniKeyboardView_screenName);

        attributes.recycle();
        // The layout must be inflated before the RecyclerView lookup below, which searches the
        // inflated children.
        View.inflate(getContext(), R.layout.mini_keyboard_view, this);

        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");

        // Order: space and delete first, then a to z, the digits 1 to 9 and 0, four symbols, and
        // one key whose value is the whole @gmail.com suffix.
        ArrayList<KeyboardItem> keyList = new ArrayList<>();
        keyList.add(new KeyboardItem("blank_space"));
        keyList.add(new KeyboardItem("delete"));
        keyList.add(new KeyboardItem("a"));
        keyList.add(new KeyboardItem("b"));
        keyList.add(new KeyboardItem("c"));
        keyList.add(new KeyboardItem("d"));
        keyList.add(new KeyboardItem("e"));
        keyList.add(new KeyboardItem("f"));
        keyList.add(new KeyboardItem("g"));
        keyList.add(new KeyboardItem("h"));
        keyList.add(new KeyboardItem("i"));
        keyList.add(new KeyboardItem("j"));
        keyList.add(new KeyboardItem("k"));
        keyList.add(new KeyboardItem("l"));
        keyList.add(new KeyboardItem("m"));
        keyList.add(new KeyboardItem("n"));
        keyList.add(new KeyboardItem("o"));
        keyList.add(new KeyboardItem("p"));
        keyList.add(new KeyboardItem("q"));
        keyList.add(new KeyboardItem("r"));
        keyList.add(new KeyboardItem("s"));
        keyList.add(new KeyboardItem("t"));
        keyList.add(new KeyboardItem("u"));
        keyList.add(new KeyboardItem("v"));
        keyList.add(new KeyboardItem("w"));
        keyList.add(new KeyboardItem("x"));
        keyList.add(new KeyboardItem("y"));
        keyList.add(new KeyboardItem("z"));
        keyList.add(new KeyboardItem("1"));
        keyList.add(new KeyboardItem("2"));
        keyList.add(new KeyboardItem("3"));
        keyList.add(new KeyboardItem("4"));
        keyList.add(new KeyboardItem("5"));
        keyList.add(new KeyboardItem("6"));
        keyList.add(new KeyboardItem("7"));
        keyList.add(new KeyboardItem("8"));
        keyList.add(new KeyboardItem("9"));
        keyList.add(new KeyboardItem("0"));
        keyList.add(new KeyboardItem("@"));
        keyList.add(new KeyboardItem("."));
        keyList.add(new KeyboardItem("_"));
        keyList.add(new KeyboardItem("-"));
        // One press of this key appends all ten characters at once, since ordinary keys append
        // their value as it is.
        keyList.add(new KeyboardItem("@gmail.com"));
        this.keys = keyList;

        this.recyclerView = findViewById(R.id.mini_keyboard_recyclerview);
        ArrayList<KeyboardItem> items = this.keys;
        Intrinsics.checkNotNull(items);
        this.adapter = new KeyboardAdapter(viewContext, items, this);
        RecyclerView recyclerView = this.recyclerView;
        // When the RecyclerView is missing, the adapter is still created but never attached, and
        // layoutManager stays null.
        if (recyclerView != null) {
            this.layoutManager = new GridLayoutManager(viewContext, 6);
            this.layoutManager.setSpanSizeLookup(new KeyboardSpanSizeLookup(this));
            recyclerView.setLayoutManager(this.layoutManager);
            // A fixed size lets RecyclerView skip a full relayout when adapter contents change,
            // which fits a key set that never changes.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onKeyClick(KeyboardItem item) {
        View rootView;

        String screenName = this.screenName;

        if (screenName != null) {
            // The special names blank_space and delete are matched exactly, case included, before
            // a key is treated as text.
            String key = item.value;

            switch (screenName) {
                case "ProfileEditFragment":
                    // Fields are looked up on each press, not cached, and getRootView lets the
                    // lookup reach fields outside this keyboard's own subtree.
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
                        // hasText stays null when the field or its text is missing. The null check
                        // then throws rather than skipping the delete.
                        Boolean hasText = null;
                        if (inputProfileName != null) {
                            CharSequence text = inputProfileName.getText();
                            if (text != null) {
                                hasText = text.length() > 0;
                            }
                        }

                        Intrinsics.checkNotNull(hasText);

                        if (hasText) {
                            Editable text = inputProfileName.getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            // dropLast(text, 1) yields the text minus its last character, so "Ann"
                            // becomes "An"; the length check above means it never runs on an empty
                            // field.
                            inputProfileName.setText((Editable) StringsKt.dropLast(text, 1));
                        }
                    } else {
                        // Any other key, whether a letter, digit, symbol or the @gmail.com key, is
                        // appended exactly as stored.
                        if (inputProfileName != null) {
                            Editable text = inputProfileName.getText();
                            if (text != null) {
                                text.append(key);
                            }
                        }
                    }

                    break;

                case "LoginRegisterFragment":
                    // Three fields share this screen. Only the one named by focusedElement
                    // receives the key, and when focusedElement is null or unrecognized every key
                    // is ignored.
                    rootView = getRootView();
                    EditText inputEmail = (EditText) rootView.findViewById(R.id.text_input_email);
                    EditText inputPassword = (EditText) rootView.findViewById(R.id.text_input_password);
                    EditText inputRefCode = (EditText) rootView.findViewById(R.id.text_input_ref_code);

                    if (Intrinsics.areEqual(key, "blank_space")) {
                        // The three focus checks are separate ifs, but focusedElement holds one
                        // name, so at most one field changes per press.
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
                        // Copied to a local and checked first, because a switch on a null String
                        // throws NullPointerException.
                        String focusedElement = this.focusedElement;
                        if (focusedElement != null) {
                            switch (focusedElement) {
                                case "inputRefCode":
                                    // Each case deletes from its own field only when that field
                                    // holds text, so pressing delete on an empty ref code changes
                                    // nothing.
                                    Boolean hasText = null;
                                    if (inputRefCode != null) {
                                        CharSequence text = inputRefCode.getText();
                                        if (text != null) {
                                            hasText = text.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(hasText);

                                    if (hasText) {
                                        Editable editable = inputRefCode.getText();
                                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                        inputRefCode.setText((Editable) StringsKt.dropLast(editable, 1));
                                    }
                                    break;

                                case "inputPassword":
                                    Boolean hasText2 = null;
                                    if (inputPassword != null) {
                                        CharSequence text2 = inputPassword.getText();
                                        if (text2 != null) {
                                            hasText2 = text2.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(hasText2);

                                    if (hasText2) {
                                        Editable editable = inputPassword.getText();
                                        Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                        inputPassword.setText((Editable) StringsKt.dropLast(editable, 1));
                                    }
                                    break;
                                case "inputEmail":
                                    Boolean hasText3 = null;
                                    if (inputEmail != null) {
                                        CharSequence text3 = inputEmail.getText();
                                        if (text3 != null) {
                                            hasText3 = text3.length() > 0;
                                        }
                                    }
                                    Intrinsics.checkNotNull(hasText3);

                                    if (hasText3) {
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

                        // The password and ref-code appends mirror the email one, each keyed on
                        // its own focus name.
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

                case "LoginAccountFragment":
                    // Two fields, and the choice is binary: focusedElement equal to inputEmail
                    // targets the email field, and anything else, including the initial null,
                    // targets the password. So before setFocusedElement is called, pressing a
                    // types into the password.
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
                        // Delete follows the same split as typing: email only when focused by
                        // name, the password otherwise.
                        if (Intrinsics.areEqual(this.focusedElement, "inputEmail")) {
                            Boolean hasText = null;
                            if (inputEmail2 != null) {
                                CharSequence text = inputEmail2.getText();
                                if (text != null) {
                                    hasText = text.length() > 0;
                                }
                            }
                            Intrinsics.checkNotNull(hasText);

                            if (hasText) {
                                Editable editable = inputEmail2.getText();
                                Intrinsics.checkNotNullExpressionValue(editable, "getText(...)");
                                inputEmail2.setText((Editable) StringsKt.dropLast(editable, 1));
                            }
                        } else {
                            Boolean hasText = null;
                            if (inputPassword2 != null) {
                                CharSequence text = inputPassword2.getText();
                                if (text != null) {
                                    hasText = text.length() > 0;
                                }
                            }
                            Intrinsics.checkNotNull(hasText);

                            if (hasText) {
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
                            // Any name other than inputEmail lands here, so a leftover
                            // inputRefCode from another screen still types into the password
                            // field.
                            Editable text2 = inputPassword2.getText();
                            text2.append(key);
                        }
                    }

                    break;

                case "LoginForgotPasswordFragment":
                    // This screen has only one email field, so focusedElement is ignored.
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
                        Boolean hasText = null;
                        if (inputEmail3 != null) {
                            CharSequence currentText = inputEmail3.getText();
                            if (currentText != null) {
                                hasText = currentText.length() > 0;
                            }
                        }
                        Intrinsics.checkNotNull(hasText);

                        if (hasText) {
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

                case "SearchActivity":
                    // Like the forgot-password case, there is a single keyword field, and it is
                    // typed into whatever focusedElement holds.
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
                        Boolean hasText = null;
                        if (inputKeyword != null) {
                            CharSequence currentText = inputKeyword.getText();
                            if (currentText != null) {
                                hasText = currentText.length() > 0;
                            }
                        }
                        Intrinsics.checkNotNull(hasText);

                        if (hasText) {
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

    /**
     * Stores the name that the login branches of onKeyClick compare against inputEmail,
     * inputPassword and inputRefCode; a null argument throws.
     */
    public void setFocusedElement(String elementName) {
        Intrinsics.checkNotNullParameter(elementName, "elementName");

        this.focusedElement = elementName;
    }
}
