// Stand-in for the rastermill animated-image decoder (not served by the registries): decodes a
// GIF through the framework's Movie. A renderer is not rebuilt; undecodable data gives null.
package android.support.rastermill;

import android.graphics.Movie;

import java.io.InputStream;

public final class FrameSequence {
    final Movie movie;

    private FrameSequence(Movie movie) {
        this.movie = movie;
    }

    public static FrameSequence decodeStream(InputStream stream) {
        Movie movie = Movie.decodeStream(stream);
        return movie == null ? null : new FrameSequence(movie);
    }

    public int getWidth() {
        return movie.width();
    }

    public int getHeight() {
        return movie.height();
    }
}
