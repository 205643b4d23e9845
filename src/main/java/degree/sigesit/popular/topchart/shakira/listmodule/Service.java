/*
 * Declares the Retrofit track search endpoint, whose response body is read as a list of TrackList.
 */
package degree.sigesit.popular.topchart.shakira.listmodule;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {
        @GET("/tracks?client_id=" + CloudList.myCLIENT_ID + "&limit=50")
        Call<List<TrackList>>getListTrack(@Query("q") String query);

    }
