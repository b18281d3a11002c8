package app.movie2;

import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import logging.Logger;

public final class HomeFragment extends RowsSupportFragment {
     @Override
     public final void onCreate(Bundle savedInstanceState) {

          // Superclass setup runs first; the log only marks that onCreate ran.
          super.onCreate(savedInstanceState);
          Logger.debug("onCreate: ");


     }


}
