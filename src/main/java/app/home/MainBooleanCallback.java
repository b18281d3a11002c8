package app.home;


import com.symezo.project.premium.tv.ui.main.MainActivity;

public final class MainBooleanCallback extends qc.i_2 implements pc.l_2 {
    public final MainActivity activity;

    public MainBooleanCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object k(Object obj) {
        Boolean bool = (Boolean) obj;
        qc.h_2.c(bool);
        // Auto-unboxing a null Boolean here would throw NullPointerException.
        boolean expanded = bool;
        int n = MainActivity.DEFAULT_FLAGS;
        this.activity.setLeftBarExpanded(expanded);
        return ec.j_2.a;
    }
}
