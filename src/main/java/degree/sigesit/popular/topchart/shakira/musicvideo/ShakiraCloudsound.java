package degree.sigesit.popular.topchart.shakira.musicvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.ShakiraPrivacy;

/**
 * Shows a search page built from the song title and artist name; the title comes from the "title"
 * extra that the music list (ShakiraThePlayers) sends.
 */
public class ShakiraCloudsound extends AppCompatActivity {

    private WebView webView;
    String songTitle, artist;
	
	@SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
    setContentView(R.layout.shakira_clouders);

	Bundle extras = getIntent().getExtras();
		if (extras != null) {
			songTitle = extras.getString("title");
		}
		artist = getString(R.string.Julukan);
		
    webView = findViewById(R.id.sc_nya);
	// With no "title" extra the page searches on the artist name alone.
	if (songTitle != null) {
		webView.loadUrl(getString(R.string.url_song) + artist + "%20-%20" + songTitle);
	 } else {
		webView.loadUrl(getString(R.string.url_song) + artist);	 
  }
   // Set Client
    webView.setWebViewClient(new MyWebViewClient());
    // متصفح
   WebSettings webSettings = webView.getSettings();
   webSettings.setJavaScriptEnabled(true);
   webSettings.setSupportZoom(false);
   webSettings.setBuiltInZoomControls(true);
   // The title shows "Loading..." on every progress step below 100 and goes to the artist name
   // only once progress reaches 100.
   webView.setWebChromeClient(new WebChromeClient() {     
    public void onProgressChanged(WebView view, int progress) {
    // Show loading title until the page is fully loaded
    setTitle("Loading...");
	if (progress == 100) {
	   setTitle(R.string.Julukan);
      	}
        }
       });
     }
	 
	 // Back key navigates back inside the WebView
	public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back steps through the WebView history first, and leaves the activity only when there is
      // no page to go back to.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
       return true;
      }
        return super.onKeyDown(keyCode, event);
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
		// Every menu item is reported as handled, so the super class never sees items other than
		// Privacy.
		return true;
	}
   
	/**
	 * Returning true after loading the URL into the same view keeps link clicks inside this
	 * WebView instead of handing them to another app.
	 */
	private class MyWebViewClient extends WebViewClient { 
     public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {      view.loadUrl(url);
             return true;
           }
	}  
  
}
