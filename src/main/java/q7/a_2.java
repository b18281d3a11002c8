package q7;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.util.ViewModelUtils;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** ViewModelUtils.createViewModelLazy under the short name that the login fragments call. */
public final class a_2 {
    public static ViewModelLazy s(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return ViewModelUtils.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
