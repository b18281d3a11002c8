package app.moviedetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;

import java.io.Serializable;

public final class EpisodeFragmentArgs implements NavArgs {

    public EpisodeFragmentArgs(MovieDetail MovieDetail, Movie Movie) {
        this.MovieDetail = MovieDetail;
        this.Movie = Movie;
    }

    public static final EpisodeFragmentArgs fromBundle(Bundle bundle) {
        // The app class loader is set before any value is read, so the app's model classes can be
        // unmarshalled from the bundle.
        bundle.setClassLoader(EpisodeFragmentArgs.class.getClassLoader());
        MovieDetail MovieDetailObj;
        if (bundle.containsKey("MovieDetail")) {
            // A value stored in a bundle must be Parcelable or Serializable; any other type throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(MovieDetail.class) && !Serializable.class.isAssignableFrom(MovieDetail.class)) {
                throw new UnsupportedOperationException(MovieDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MovieDetailObj = (MovieDetail) bundle.get("MovieDetail");
            // MovieDetail is required and non-null. A missing key or a null value throws
            // IllegalArgumentException.
            if (MovieDetailObj == null) {
                throw new IllegalArgumentException("Argument \"MovieDetail\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"MovieDetail\" is missing and does not have an android:defaultValue");
        }
        Movie MovieObj;
        if (bundle.containsKey("Movie")) {
            if (!Parcelable.class.isAssignableFrom(Movie.class) && !Serializable.class.isAssignableFrom(Movie.class)) {
                throw new UnsupportedOperationException(Movie.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Movie follows the same rules as MovieDetail: the key must be present and the value
            // non-null.
            MovieObj = (Movie) bundle.get("Movie");
            if (MovieObj == null) {
                throw new IllegalArgumentException("Argument \"Movie\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"Movie\" is missing and does not have an android:defaultValue");
        }
        return new EpisodeFragmentArgs(MovieDetailObj, MovieObj);
    }

    public final MovieDetail MovieDetail;

    public final Movie Movie;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EpisodeFragmentArgs)) {
            return false;
        }
        EpisodeFragmentArgs that = (EpisodeFragmentArgs) object;
        if (MovieDetail != null ? !MovieDetail.equals(that.MovieDetail) : that.MovieDetail != null) {
            return false;
        }
        if (Movie != null ? !Movie.equals(that.Movie) : that.Movie != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields with no null check. fromBundle always sets both non-null;
        // the public constructor does not check. For example, hashes 2 and 7 give 2 * 31 + 7 = 69.
        int result = MovieDetail.hashCode() * 31;
        return Movie.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MovieDetailEpisodeFragmentArgs("
                + "MovieDetail=" + MovieDetail + ", "
                + "Movie=" + Movie
        + ")";
    }
}
