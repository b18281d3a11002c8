/*
 * Holds one movie as a Serializable record with public mutable fields. `equals` and `hashCode`
 * both cover all seven fields and accept nulls, so the two stay consistent. `toString` leaves out
 * description and studio.
 */
package app.movie2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Movie2 implements Serializable {
    public long id = 0;
    public String title = null;
    public String description = null;
    public String backgroundImageUrl = null;
    public String cardImageUrl = null;
    /**
     * These two have no initializer, so they also start as null.
     */
    public String videoUrl;
    public String studio;

    // The argument is not used.
    public Movie2(int mask) {}

    /**
     * Delegates to the int constructor, so both constructors leave every field at its default.
     */
    public Movie2() {
        this(0);
    }

    @Override
    public String toString() {
        return "Movie{" +
                "id=" + this.id +
                ", title='" + this.title + '\'' +
                ", videoUrl='" + this.videoUrl + '\'' +
                ", backgroundImageUrl='" + this.backgroundImageUrl + '\'' +
                ", cardImageUrl='" + this.cardImageUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Movie2)) {
            return false;
        }
        Movie2 videoMovie = (Movie2) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two movies whose strings are all null
        // are equal when their ids match.
        if (this.id != videoMovie.id || !Intrinsics.areEqual(this.title, videoMovie.title) || !Intrinsics.areEqual(this.description, videoMovie.description) || !Intrinsics.areEqual(this.backgroundImageUrl, videoMovie.backgroundImageUrl) || !Intrinsics.areEqual(this.cardImageUrl, videoMovie.cardImageUrl) || !Intrinsics.areEqual(this.videoUrl, videoMovie.videoUrl) || !Intrinsics.areEqual(this.studio, videoMovie.studio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XOR-ing its high and low halves, then each field is
        // added to a running total multiplied by 31, with a null field adding 0; for id 1 and all
        // strings null, the result is 31^6 = 887503681.
        int hashCode = (((((int) (this.id ^ (this.id >>> 32))) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.description != null ? this.description.hashCode() : 0);
        return (((((((hashCode * 31) + (this.backgroundImageUrl != null ? this.backgroundImageUrl.hashCode() : 0)) * 31) + (this.cardImageUrl != null ? this.cardImageUrl.hashCode() : 0)) * 31) + (this.videoUrl != null ? this.videoUrl.hashCode() : 0)) * 31) + (this.studio != null ? this.studio.hashCode() : 0);
    }
}
