package degree.sigesit.popular.topchart.shakira.listmodule;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the endpoint constants and a single shared Retrofit service built once when the class
 * loads.
 */
public class CloudList implements Serializable{
    // Each address can be pointed elsewhere (at the local replacement in stubs/) by a Java
    // system property; the value written here is the default.
    private static String API_URLnya= System.getProperty("shakira.api_url", ("https://api."+"s"+"o"+"u"+"n"+"d"+"c"+"l"+"o"+"u"+"d"+".c"+"o"+"m"));
    public static final String YT_URLku = System.getProperty("shakira.yt_url", "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=");
    public static final String myCLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";
    /**
     * The Gson converter turns the JSON response bodies into the List of TrackList declared in
     * Service.
     */
    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(API_URLnya)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private static final Service SERVICE = RETROFIT.create(Service.class);

    /**
     * Returns the same Service instance on every call.
     */
    public static Service getService() {
        return SERVICE;
    }
}
