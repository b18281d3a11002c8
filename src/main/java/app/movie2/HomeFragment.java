package app.movie2;

import android.os.Bundle;

import androidx.leanback.app.n;

import logging.Logger;

public final class HomeFragment extends n {
     @Override
     public final void a0(Bundle savedInstanceState) {

          // Superclass setup runs first; the log only marks that a0 ran.
          super.a0(savedInstanceState);
          Logger.log("onCreate: ");


     }


}
