/*
 * Builds the search screen from the required INIT_TYPE extra and a lazily created SearchViewModel.
 * It wires three of that model's LiveData streams to handlers through SwitchObserver, titles the
 * headline from the init type, and attaches a text watcher to the keyword field and a listener to
 * the back button. The result, message and shimmer containers are stored in public fields later in
 * onCreate.
 */
package com.symezo.project.premium.tv.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.login.ActionClickListener;
import app.spotlight.SwitchObserver;
import app.search.observers.ContentMessageVisibilityHandler;
import app.search.observers.ResultListVisibilityHandler;
import app.search.observers.SearchTextWatcher;
import app.search.observers.ShimmerVisibilityHandler;
import viewmodel.SearchViewModel;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class SearchActivity extends FragmentActivity {

    public ViewGroup movieResultView;
    public ViewGroup contentMessageView;
    public ViewGroup shimmerView;
    public String initType;
    /**
     * Only the class and providers are stored at construction. The first getValue, in onCreate,
     * invokes the providers for the store, factory and extras, and later calls return the same
     * instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(this)
    );


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        // Get init type.
        String type = getIntent().getStringExtra("INIT_TYPE");
        // A missing INIT_TYPE extra throws NullPointerException here, so onCreate fails before any
        // observer or view is wired.
        Objects.requireNonNull(type);
        initType = type;

        ((SearchViewModel) viewModel.getValue()).isLoading.observe(this, new SwitchObserver(5, new ShimmerVisibilityHandler(this)));
        ((SearchViewModel) viewModel.getValue()).showMessage.observe(this, new SwitchObserver(6, new ContentMessageVisibilityHandler(this)));
        ((SearchViewModel) viewModel.getValue()).showResults.observe(this, new SwitchObserver(7, new ResultListVisibilityHandler(this)));


        View v = findViewById(R.id.label_headline);
        TextView title = (TextView)v;
        // The comparison is exact and case-sensitive: "history" shows "#History" and "search"
        // shows "Search". Any other value, including "Search" with a capital letter, shows
        // "Undefined".
        title.setText("search".equals(initType) ? "Search" : "history".equals(initType) ? "#History" : "Undefined");

        View v1 = findViewById(R.id.text_input_keyword);
        ((EditText)v1).addTextChangedListener(new SearchTextWatcher(this));

        View v2 = findViewById(R.id.back_button);
        ((ImageView)v2).setOnClickListener(new ActionClickListener(4,this));

        // LiveData delivers to the observers above only once the activity is at least started. The
        // containers assigned below are therefore set before any handler can run.
        View v3 = this.findViewById(R.id.movie_result_vertical);
        this.movieResultView = (ViewGroup) v3;

        View v4 = this.findViewById(R.id.content_message_view);
        this.contentMessageView = (ViewGroup) v4;

        View v5 = this.findViewById(R.id.shimmer_view);
        this.shimmerView = (ViewGroup) v5;

        View v6 = this.findViewById(R.id.mini_keyboard);
        MiniKeyboardView miniKeyboard = (MiniKeyboardView) v6;

    }


    public static final int INITIAL_VALUE = 0;


}
