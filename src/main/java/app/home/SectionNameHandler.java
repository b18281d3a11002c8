package app.home;

import core.Unit;
import functions.Function1;
import internal.Checks;
import internal.Lambda;
import android.content.Context;

import app.common.AppUtilsKt;


public final class SectionNameHandler extends Lambda implements Function1 {
    public final HomeMoviesFragment this$0;

    public SectionNameHandler(HomeMoviesFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String sectionName = (String) value;
        Context context = this.this$0.requireContext();
        // A null name throws before any toast. Every name that is emitted is shown as a toast.
        Checks.checkNotNull(sectionName);
        AppUtilsKt.showToast(context, sectionName, false);
        return Unit.INSTANCE;
    }
}
