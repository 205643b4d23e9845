/*
 * Fetches playlist items as JSON over HTTP, asking for at most 50, shows each as a row and opens
 * the tapped one in ShakiraVideosViews. onCreate wires three buttons to the lyric list, music
 * player and privacy screens, attaches an initially empty videoList to ShakiraVideosAdapter,
 * starts FetchData and loads a width-sized banner. FetchData reads the whole response into one
 * string, parses its items array into VideoModulList objects, and appends them to videoList on the
 * main thread in onPostExecute. A tap copies the row's URL into videoUrl, which action then sends
 * as the "url" extra.
 */
package degree.sigesit.popular.topchart.shakira.musicvideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.ShakiraPrivacy;
import degree.sigesit.popular.topchart.shakira.listmodule.CloudList;
import degree.sigesit.popular.topchart.shakira.listmodule.VideoModulList;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraTouchListener;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraVideosAdapter;
import degree.sigesit.popular.topchart.shakira.shakiramusiclist.ShakiraThePlayers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video list. Fetches one YouTube playlist, lists its videos, and links to the lyric, music and
 * privacy screens.
 */
public class ShakiraListVideo extends AppCompatActivity {
      
	    ImageButton lyricsButton, musicButton, privacyButton;	
        RecyclerView recyclerView;
        ProgressDialog progressDialog;
        RecyclerView.Adapter videoAdapter;
        FrameLayout adContainer;
		/**
		 * The adapter's list; it only grows in onPostExecute, so until the fetch ends there are no
		 * rows to tap.
		 */
		List<Object> videoList = new ArrayList<>();
        private AdView adView;
        /**
         * Carries the tapped row's URL from the click handler to action.
         */
        String videoUrl;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.shakira_list_video);
		 
		
		// These ids must exist in shakira_list_video, or the setOnClickListener calls below throw
		// NullPointerException on a null view.
		lyricsButton = findViewById(R.id.ono);
		musicButton = findViewById(R.id.duo);
		privacyButton = findViewById(R.id.klik9);
		

       // Menuju Daftar Lirik
      lyricsButton.setOnClickListener(new View.OnClickListener() {

         public void onClick(View arg0) {

                  Intent intent = new Intent(ShakiraListVideo.this, ShakiraListLyrics.class);
                  startActivity(intent);
         }
      });

	  // Menuju Daftar Musik
      musicButton.setOnClickListener(new View.OnClickListener() {

         public void onClick(View arg0) {

                 Intent intent = new Intent(ShakiraListVideo.this, ShakiraThePlayers.class);
                 startActivity(intent);
         }
       });
	   
	   // Menuju Kebijakan Privasi
	   privacyButton.setOnClickListener(new View.OnClickListener() {

         public void onClick(View arg0) {

                 Intent intent = new Intent(ShakiraListVideo.this, ShakiraPrivacy.class);
                 startActivity(intent);
         }
       });

		// RecyclerView  
        recyclerView = findViewById(R.id.recViewyou_terbang);
        recyclerView.setHasFixedSize(true);
        // The layout manager gets the application context, while the adapter and touch listener
        // get the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        videoAdapter = new ShakiraVideosAdapter(ShakiraListVideo.this, videoList);
        recyclerView.setAdapter(videoAdapter);

        // Memulai Aksi Klik RecyclerView
        recyclerView.addOnItemTouchListener(new ShakiraTouchListener(ShakiraListVideo.this, recyclerView, new ShakiraTouchListener.ClickListener() {
        @Override
        public void onClick(View view, final int position) {

		// The tap position indexes videoList, which FetchData fills when its fetch is done.
		VideoModulList videoData = (VideoModulList) videoList.get(position);
				// The VideoModulList was built in doInBackground from the thumbnail URL, title and
				// videoId; getUrl_video's value is what ShakiraVideosViews receives as "url".
				videoUrl = videoData.getUrl_video();

				action();
          }

          @Override
          public void onLongClick(View view, int position) {

            }
        }));

		// Memanggil Asyntask
        new FetchData().execute();
		
		// Initializing Ads
		  MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
          });
		  
		  // Preparing Ad view for banner
          adContainer = findViewById(R.id.tamalate);
		// Initiate ad view
          adView = new AdView(this);
          // Added to the container first; the unit id follows, and loadBanner sets the size before
          // the request.
          adContainer.addView(adView);
          adView.setAdUnitId(getString(R.string.iklan_bane));
          loadBanner();
		  
       }
	   
    @Override
    protected void onDestroy() {
        // adView is always created in onCreate, so destroy needs no null check here.
        adView.destroy();
        super.onDestroy();
    }

	   private void loadBanner(){
   
    // Banner Ads Preparing
    AdRequest adRequest =
      new AdRequest.Builder()
      .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
      .build();

        // The size must be set before loadAd, so getAdSize runs first.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
  
        adView.loadAd(adRequest);
    }
    

  private AdSize getAdSize (){
    // Getting Width of Banner Ads
    Display display =
      getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);

    // Converting Floating Points to Density Independent Pixels
    float density = displayMetrics.density;
    float adWidthPixels = displayMetrics.widthPixels;
    // Pixels divided by density give dp, truncated: 720 px at density 2.0 gives exactly 360 dp.
    int adWidth = (int) (adWidthPixels / density);

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }
   
    // Memulai Perpindahan
    public void action () {
	   // Sends whatever URL the last tap stored in videoUrl.
	   Intent action = new Intent(this, ShakiraVideosViews.class);
		action.putExtra("url", videoUrl);
		this.startActivity(action);
		 
  }
    
    /**
     * Performs the request and JSON parsing off the main thread; title, videoId, thumbnailUrl and
     * video are overwritten for each item, and failed tells onPostExecute that a URL or I/O error
     * occurred.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        /**
         * Starts empty and grows by one read line at a time in the loop below.
         */
        String data = "";
        String title = "";
		String videoId = "";
		String thumbnailUrl; 
        VideoModulList video;
        // Items are gathered here off the main thread and handed to videoList in onPostExecute.
        List<Object> fetched = new ArrayList<>();
        /**
         * Set only in the MalformedURLException and IOException branches; a JSON parse error
         * leaves it false.
         */
        boolean failed;

		// Menampilkan Pesan
		@Override
            protected void onPreExecute() {
                super.onPreExecute();
				progressDialog = new ProgressDialog(ShakiraListVideo.this);
                progressDialog.setIndeterminate(false);
                progressDialog.setMessage("Loading video ...");
                progressDialog.show();
            }

		// Menjalankan Method Background
		@Override
        protected Void doInBackground(Void... voids) {
                HttpURLConnection con = null;
                try {
                    // The request URL is plain concatenation of CloudList.YT_URLku, the
                    // link_youtube string, a key parameter from the api_yt string and
                    // maxResults=50.
                    URL url = new URL(CloudList.YT_URLku + getString(R.string.link_youtube) + "&key="+ getString(R.string.api_yt) +"&maxResults=50");
                     con = (HttpURLConnection) url.openConnection();
                     // On an HTTP error status getInputStream throws an IOException, which lands
                     // in the branch below that sets failed.
                     InputStream inputStream = con.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    String line = "";
                    // Loops until readLine returns null; joining the lines drops their line
                    // breaks.
                    while (line != null){
                        line = reader.readLine();
                        data = data + line;
                    }
                    reader.close();

                    try {
                        // A parse error anywhere ends the loop; items added before it stay in
                        // fetched, and since failed stays false no toast is shown.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("items");

                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject item = jsonArray.getJSONObject(i);
                            JSONObject snippet = item.getJSONObject("snippet");

                            title = snippet.getString("title");
                            // Each item needs snippet.title, snippet.thumbnails.medium.url and
                            // snippet.resourceId.videoId; any missing key throws JSONException and
                            // stops parsing at that item.
                            thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                            videoId = snippet.getJSONObject("resourceId").getString("videoId");

                            video = new VideoModulList(thumbnailUrl, title, videoId);

                            // Items are added in response order, which becomes the row order on
                            // screen.
                            fetched.add(video);
                            Log.d("VideoModulList Title", title);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    failed = true;
                }catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                } finally {
                    // con is null only if building the URL or opening the connection failed;
                    // otherwise it is disconnected whether reading succeeded or not.
                    if (con != null) {
                        con.disconnect();
                    }
                }

                return null;
            }

		// Menjalankan Adapter [ RecyclerView ]
		@Override
        protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
				// Runs on the main thread, so the fetched items join the adapter's list here.
				videoList.addAll(fetched);
				// A single full refresh after all fetched items have been appended.
				videoAdapter.notifyDataSetChanged();
                progressDialog.dismiss();
                // The dialog is dismissed either way; after a URL or I/O failure the list stays
                // empty and this toast explains why.
                if (failed) {
                    Toast.makeText(ShakiraListVideo.this, "Could not load videos", Toast.LENGTH_LONG).show();
                }
            }
        }
        
		// Menu Option
		 public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		    inflater.inflate(R.menu.tomtom, menu);
		return true;
		 }

		/**
		 * Every item returns true; only Privacy opens another screen.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.Privacy) {
			startActivity(new Intent(this, ShakiraPrivacy.class)); 
			return true;
			}
		return true;
		}
}
