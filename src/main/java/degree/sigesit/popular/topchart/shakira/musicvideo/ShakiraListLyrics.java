/*
 * Lists lyric titles from two string-array resources and opens the chosen lyric in
 * ShakiraLyricsViews. onCreate attaches an empty lyricList to the adapter, then a ViewLyricList
 * task pairs titles with lyric files in the background and appends them in onPostExecute, after
 * which a tapped row can be read as a LyricList item. The tapped item's file and title pass
 * through the lyricFile and lyricTitle fields into startIntent, which sends them as the
 * "songchart" and "shakiraonessong" extras. A banner ad sized to the screen width sits in the
 * tamalate container and is destroyed with the activity.
 */
package degree.sigesit.popular.topchart.shakira.musicvideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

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
import degree.sigesit.popular.topchart.shakira.listmodule.LyricList;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraLirikAdapter;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ShakiraListLyrics extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    RecyclerView.Adapter lyricAdapter;
    FrameLayout adContainer;
    /**
     * The adapter holds this same list instance, so items appended in onPostExecute appear after
     * notifyDataSetChanged; the shown code only appends to it and never replaces it.
     */
    List<Object> lyricList = new ArrayList<>();
    String[] lyricFiles, titles;
    private AdView adView;
    /**
     * Set by the click handler just before startIntent reads them, so they always hold the last
     * tapped row.
     */
    String lyricTitle, lyricFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_list_lyrics);

        recyclerView = findViewById(R.id.recViewyou_terbang);
        // The entries of as_lagu are the lyric files and those of jd_lagu their titles; they
        // are paired by index.
        lyricFiles = getResources().getStringArray(R.array.as_lagu);
        titles = getResources().getStringArray(R.array.jd_lagu);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lyricAdapter = new ShakiraLirikAdapter(ShakiraListLyrics.this, lyricList);
        recyclerView.setAdapter(lyricAdapter);

        /*Memulai Aksi Klik Recyclerview*/
        recyclerView.addOnItemTouchListener(new ShakiraTouchListener(ShakiraListLyrics.this, recyclerView, new ShakiraTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Position indexes lyricList, which stays empty until ViewLyricList hands it its
                // items.
                LyricList lyricData = (LyricList) lyricList.get(position);
                lyricFile = lyricData.getLyricFile();
				lyricTitle = lyricData.getTitle();
				// startIntent reads lyricFile and lyricTitle from the fields, so both must be
				// assigned before this call.
				startIntent();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The items are built on a background thread and join the list in onPostExecute, so the
        // RecyclerView shows nothing until then.
        new ViewLyricList().execute();
		
    	// The completion callback is empty, and the banner below is built and loaded right away
    	// without waiting for it.
    	MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
          }
        });

        adContainer = findViewById(R.id.tamalate);
        
	    /**  
		 * Menyiapkan Iklan untuk banner
		*/
        adView = new AdView(this);
        // The AdView joins the container first; its unit id is set next, and loadBanner then sets
        // the size before requesting the ad.
        adContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.iklan_bane));
        loadBanner();
    }
	
    @Override
    protected void onDestroy() {
        // adView is created unconditionally in onCreate, so it is never null here.
        adView.destroy();
        super.onDestroy();
    }

	private void loadBanner() {  
        
		/**
		 * Ganti (Hapus) dengan kode Iklan Google AdMob 
		*/  	
		  AdRequest adRequest = new AdRequest.Builder()
          .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
          .build();

        // The size has to be set on the AdView before loadAd; getAdSize derives it from the
        // current screen width.
        AdSize adSize = getAdSize();
        
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
	
	 private AdSize getAdSize() {
    
	  /** 
	   * Mendapatkan lebar Lebar layar 
	  */
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
		
		/** 
		 * Iklan Lebar di Ubah menjadi dp
		*/
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, truncating: 1080 px at density 2.75 gives
        // 392.72, cast to 392 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
	
	/**
	 * Memulai Aksi
	*/
	void startIntent() {
	   Intent startIntent = new Intent(getApplicationContext(), 
	                                     ShakiraLyricsViews.class);
	                // These keys match what ShakiraLyricsViews reads: "songchart" carries the
	                // asset file name and "shakiraonessong" the title.
	                startIntent.putExtra("songchart", lyricFile);
					startIntent.putExtra("shakiraonessong", lyricTitle);
	                startActivity(startIntent);
	}
	
	 /** 
	 * Memanggil File lyrics
	*/
	private class ViewLyricList extends AsyncTask<Void, Void, Void> {
        /**
         * Kept apart from lyricList so the background thread never writes to the list the adapter
         * is showing.
         */
        List<Object> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each task run; onPostExecute dismisses it once the list has
            // been filled.
            progressDialog = new ProgressDialog(ShakiraListLyrics.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading lyrics ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            LyricList lyrics;
            try {
                // A fixed 1.5 s pause before building the items keeps the dialog up at least that
                // long; if interrupted, the trace is printed and building goes on.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Items are only created while both arrays have an entry, so a longer titles array is
            // cut down to the length of lyricFiles.
            for (int i = 0; i < titles.length; i++){
                if (lyricFiles.length > i) {
                    lyrics = new LyricList(titles[i], lyricFiles[i]);
                    // Gathered off the main thread; lyricList itself changes in onPostExecute.
                    loaded.add(lyrics);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground returns, so appending and notifying
            // here keeps adapter changes on the UI thread.
            lyricList.addAll(loaded);
            lyricAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }
	
	// Menu Option
	 public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tomtom, menu);
		return true;
	 }

	/**
	 * Every item returns true whether it was handled or not; only Privacy starts an activity.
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
