/*
 * Holds the two required navigation arguments of the episode screen, a MovieDetail and a Movie,
 * and rebuilds them from a Bundle. fromBundle is the path that validates input: each key must be
 * present and non-null, or it throws IllegalArgumentException, while the public constructor takes
 * values as given. equals compares both fields null-safely, and hashCode combines them.
 */
package app.moviedetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;

import java.io.Serializable;

public final class EpisodeFragmentArgs implements NavArgs {

    public EpisodeFragmentArgs(MovieDetail movieDetail, Movie movie) {
        this.movieDetail = movieDetail;
        this.movie = movie;
    }

    public static final EpisodeFragmentArgs fromBundle(Bundle bundle) {
        // Setting this class loader lets the bundle unmarshal the app's own Parcelable or
        // Serializable model classes when values are read.
        bundle.setClassLoader(EpisodeFragmentArgs.class.getClassLoader());
        MovieDetail movieDetail;
        if (bundle.containsKey("MovieDetail")) {
            // This type check runs before the value is read, so a MovieDetail that is neither
            // Parcelable nor Serializable fails with UnsupportedOperationException even when the
            // key is present.
            if (!Parcelable.class.isAssignableFrom(MovieDetail.class) && !Serializable.class.isAssignableFrom(MovieDetail.class)) {
                throw new UnsupportedOperationException(MovieDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if the key holds another type.
            movieDetail = (MovieDetail) bundle.get("MovieDetail");
            if (movieDetail == null) {
                throw new IllegalArgumentException("Argument \"MovieDetail\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"MovieDetail\" is missing and does not have an android:defaultValue");
        }
        Movie movie;
        if (bundle.containsKey("Movie")) {
            if (!Parcelable.class.isAssignableFrom(Movie.class) && !Serializable.class.isAssignableFrom(Movie.class)) {
                throw new UnsupportedOperationException(Movie.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            movie = (Movie) bundle.get("Movie");
            if (movie == null) {
                throw new IllegalArgumentException("Argument \"Movie\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"Movie\" is missing and does not have an android:defaultValue");
        }
        return new EpisodeFragmentArgs(movieDetail, movie);
    }

    public final MovieDetail movieDetail;

    public final Movie movie;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EpisodeFragmentArgs)) {
            return false;
        }
        EpisodeFragmentArgs that = (EpisodeFragmentArgs) object;
        if (movieDetail != null ? !movieDetail.equals(that.movieDetail) : that.movieDetail != null) {
            return false;
        }
        if (movie != null ? !movie.equals(that.movie) : that.movie != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so they must be non-null, which fromBundle guarantees; the
        // result is 31 times the MovieDetail hash plus the Movie hash.
        int result = movieDetail.hashCode() * 31;
        return movie.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MovieDetailEpisodeFragmentArgs("
                + "MovieDetail=" + movieDetail + ", "
                + "Movie=" + movie
        + ")";
    }
}
