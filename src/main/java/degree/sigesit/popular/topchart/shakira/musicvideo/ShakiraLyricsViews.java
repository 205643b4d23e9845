/*
 * Shows one lyric text from the app's assets and offers a button that plays the song. It takes the
 * asset file name from the "songchart" extra and the title from "shakiraonessong", both put there
 * by ShakiraListLyrics, sets the screen title, and loads the whole file into the text view. It
 * then wires the play button to ShakiraThePlayers with the title as the "title" extra, and finally
 * adds a screen-width banner ad, so the banner only exists when the asset opened.
 */
package degree.sigesit.popular.topchart.shakira.musicvideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.ShakiraPrivacy;
import degree.sigesit.popular.topchart.shakira.shakiramusiclist.ShakiraThePlayers;

import java.io.IOException;
import java.io.InputStream;

public class ShakiraLyricsViews extends AppCompatActivity {

    ImageButton playButton;
    TextView lyricsText;
    FrameLayout adContainer;
    /**
     * Both stay null if the intent carries no extras.
     */
    public String songTitle, lyricsFile;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_lyrics_views);
                 Bundle extras = getIntent().getExtras();
			if (extras != null) {
				songTitle = extras.getString("shakiraonessong");
				lyricsFile = extras.getString("songchart");
			}
		
		setTitle(songTitle);
        playButton = findViewById(R.id.btn_main_aja);
        lyricsText = findViewById(R.id.tulis_tulis);
        
        /** 
		 * Membuka file Lyrics Txt in asset assets folder
		 */
            try {
                    InputStream stream = getAssets().open(lyricsFile);

                    // available() is taken as the full file size and a single read fills the
                    // buffer; new String decodes the bytes with the platform default charset.
                    int size = stream.available();
                    byte[] b = new byte[size];
                    stream.read(b);
                    stream.close();
                    lyricsText.setText(new String(b));

            } catch (IOException e) {
            // Returning here skips the play button listener and the banner, which is why onDestroy
            // checks adView for null.
            return;
        }

        /**  
		 * Menjalankan Aksi Button untuk bermusic
		 */
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playActionIntent = new Intent(getApplicationContext(), ShakiraThePlayers.class);
                // Only the title is passed on; the lyric file name is not sent to the player.
                playActionIntent.putExtra("title", songTitle);
                startActivity(playActionIntent);
            }
        });
		
		/**
		 * Initializing Ads
		 */
          MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
           }
       });

  
          // Preparing Ad view for banner
           adContainer = findViewById(R.id.tamalate);
		   
           // Initiate ad view
           adView = new AdView(this);
           // Added to the container before its unit id and size are set; loadBanner sets the size,
           // then requests the ad.
           adContainer.addView(adView);
           adView.setAdUnitId(getString(R.string.iklan_bane));
		  
		   // Loading the Banner Ad View
           loadBanner();
       }
	   
    @Override
    protected void onDestroy() {
        // The banner is made only when the lyric file opened.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

	   private void loadBanner(){
   
    // Banner Ads Preparing
    AdRequest adRequest =
      new AdRequest.Builder()
      .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
      .build();

        // The size must be set on the AdView before loadAd is called.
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
    // Same conversion as the list screens: width in pixels over density, truncated, so 1440 px at
    // density 3.5 gives 411 dp.
    int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
	
	// Menu Option
    public boolean onCreateOptionsMenu(Menu menu) {

    MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.tomtom, menu);
        return true;
    }
	
	public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

      if (id == R.id.Privacy) {
          startActivity(new Intent(this, ShakiraPrivacy.class)); 
          return true;
        }
        // Returns true for every item; only Privacy opens another screen.
        return true;
    }
}
