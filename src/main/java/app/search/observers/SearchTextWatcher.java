/*
 * Feeds every edit of a search text field into the view model's query value, which holds the full
 * current text. Only onTextChanged acts; the before and after callbacks are empty.
 */
package app.search.observers;

import android.text.Editable;
import android.text.TextWatcher;

import com.symezo.project.premium.tv.ui.search.SearchActivity;

import viewmodel.SearchViewModel;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SearchActivity searchActivity = this.activity;
        SearchViewModel viewModel = (SearchViewModel) searchActivity.viewModel.getValue();
        // The whole text is set on every change, and start, before and count are ignored, so each
        // keystroke sends the complete query, for example "ab" after typing b.
        viewModel.query.setValue(String.valueOf(text));
    }
}
