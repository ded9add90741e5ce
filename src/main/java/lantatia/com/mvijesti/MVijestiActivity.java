/*
 * Main news screen. onCreate wires a pull-to-refresh list and a WebView into a ViewFlipper, hands
 * both to FetchNews through its static setters, and builds the category popup. A lot of state is
 * shared through public static fields (the list, the WebView, the header layouts, the dialogs and
 * the activity itself), so the static helpers such as setMainHeaderBg, setNewsHeaderBg and the
 * dialog methods only work after onCreate has assigned those fields. Category buttons write
 * KoristiVlastitu and OdabranaKategorija to Settings and then ask FetchNews to refresh the list;
 * the same two settings pick the main header image. FetchNews.isNewsShown tells back handling
 * whether the flipper is showing an article, and isVideoFullscreen marks a full-screen view from
 * the WebView.
 */
package lantatia.com.mvijesti;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import evnoRa.ItemBackgrounds;
import evnoRa.MyImages;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.markupartist.android.widget.PullToRefreshListView;
import com.markupartist.android.widget.PullToRefreshListView.OnRefreshListener;

import lantatia.com.mvijesti.prefs.Settings;
import lantatia.com.mvijesti.prefs.SettingsActivity;

public class MVijestiActivity extends Activity {

	/**
	 * Holds the WebView's full-screen custom view; it is made visible only while such a view is
	 * attached.
	 */
	public static FrameLayout customComponent;
	/**
	 * The custom view currently shown full screen, or null. While it is non-null, any further
	 * custom view is refused.
	 */
	public View mView;
	public static PullToRefreshListView list = null;
	private ViewFlipper switcher;
	public static WebView mWebView;
	/**
	 * Stays true while a custom view covers the screen, so back closes that view instead of
	 * leaving the article.
	 */
	public static boolean isVideoFullscreen = false; 
	/**
	 * Used by the offline dialog's OK button to finish this activity from static code.
	 */
	public static Activity MVijestiAct;
	/**
	 * Both dialog fields are kept so that the show methods do not open a second copy while one is
	 * already showing.
	 */
	public static AlertDialog myAlertDialog;
	public static AlertDialog pokusajPonovnoDialog;
	public static Activity thisActivity;
	private CustomViewCallback mCustomViewCallback;
	WebChromeClient myChromeClient;
	public static MyPopUp tipPopup;
	static RelativeLayout mainHeaderBg;
	static RelativeLayout newsHeaderBg;
	
	@SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; Android rejects it once the
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        
        thisActivity = this;
        setContentView(R.layout.main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Contexts are handed over before the first Settings.get call on the next lines.
        DeviceID.context = this;
        
        Settings.context = this;
        // A stored DeviceID of "0" sets FetchNews.saljiPostavke to true; any other value leaves
        // that flag as it was.
        if (Settings.get("DeviceID").equals("0")) FetchNews.saljiPostavke = true;
        
        customComponent = (FrameLayout)findViewById(R.id.customComponent);
        
        MVijestiAct = this;
        
        // Masks the size bits out of screenLayout. Only LARGE sets Settings.large to 1; every
        // other size, including XLARGE and undefined, gives 0.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Settings.large = 1;
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
        	Settings.large = 0;
        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
        	Settings.large = 0;
        } else {
        	Settings.large = 0;
        }
        
        // The backgrounds are preloaded here because ItemBackgrounds.popupBG and mainBG are read a
        // few lines below.
        ItemBackgrounds.PreLoad(this);
        MyImages.PreLoad(this);
        
        mainHeaderBg = (RelativeLayout)findViewById(R.id.mainHeaderBg);
        newsHeaderBg = (RelativeLayout)findViewById(R.id.newsHeaderBg);
        // Has to run after mainHeaderBg is found, since setMainHeaderBg writes to that static
        // field.
        setMainHeaderBg();
        
        // Set menu popup
        Button btnPopup = (Button) findViewById(R.id.btnPopup);
        // The popup size comes from the btn_sve_kategorija drawable: 1.3 times its intrinsic width
        // and 8.9 times its height. It opens centered over the main layout, with offsets 0 and 20.
        mpw = new MyPopUp(
        		this,
        		R.layout.popup, R.drawable.btn_sve_kategorija, 1.3, 8.9,
        		btnPopup,
        		findViewById(R.id.main), Gravity.CENTER, 0, 20);
        // makePopup inflates popupView, so it must run before the theme background and
        // setPopupButtons touch that view.
        mpw.makePopup();
        
        // Any theme other than "Crna" gets the preloaded popup background; "Crna" keeps the
        // layout's own background.
        if(!Settings.get("Tema").equals("Crna")) mpw.popupView.setBackgroundDrawable(ItemBackgrounds.popupBG);
        setPopupButtons();
    
        TextLenghts.currentFontSize = Settings.get("VelicinaFonta");

        switcher = (ViewFlipper) findViewById(R.id.profileSwitcher);
        
        if(!Settings.get("Tema").equals("Crna")) switcher.setBackgroundDrawable(ItemBackgrounds.mainBG);
        
        final TextView newsItemTitle = (TextView) findViewById(R.id.newsItemTitle);
        list = (PullToRefreshListView) findViewById(R.id.mojaLista);
		// Clear UrlImageViewHelper cache
		UrlImageViewHelper.cleanup(this);
        
		list.setItemsCanFocus(false);
		list.setAdapter(null);
		
		mWebView = (WebView) findViewById(R.id.webview1);
		
		WebSettings s = mWebView.getSettings();
		
		s.setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.0.4; iw-il; **SonyST26i Build**/11.0.A.7.5) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		s.setBuiltInZoomControls(true);
		
		// A wide viewport with overview mode zooms the page out to fit the screen width, and
		// NARROW_COLUMNS wraps text to that width.
		s.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		
		// Devices below FROYO have only setPluginsEnabled; newer ones use setPluginState.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			s.setPluginsEnabled(true);
		} 
		else {
		    s.setPluginState(PluginState.ON);
		}
		
		s.setSaveFormData(true);
		s.setJavaScriptEnabled(true);
		
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	
		final ProgressBar newsItemProgressBar = (ProgressBar)findViewById(R.id.progressBar1);
		
		// Makes a custom video view fill customComponent.
		final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		
		final Activity activity = this;
		
		myChromeClient = new WebChromeClient() {
			  // Every progress callback shows the loading text and a half-filled bar. Only when
			  // progress reaches 100 does it restore the name of FetchNews.currentPortal and hide
			  // the bar.
			  public void onProgressChanged(WebView view, int progress) {
				newsItemTitle.setText("Učitavam...");
			    newsItemProgressBar.setVisibility(View.VISIBLE); 
			    newsItemProgressBar.setProgress(50);
			    
			    if(progress == 100) {
				  activity.setTitle(R.string.app_name);
				  newsItemTitle.setText(PortaliRefs.getPortalName(FetchNews.currentPortal));
			      newsItemProgressBar.setProgress(0);
			      newsItemProgressBar.setVisibility(View.INVISIBLE);
			    }
			  }
			  
				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					super.onShowCustomView(view, callback);
					
					// Only FrameLayout custom views are handled, and orientation is freed for
					// them. If mView is already set, the new view is dismissed at once through its
					// own callback.
					if (view instanceof FrameLayout) {
						MVijestiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
						if(mView != null) {
                            callback.onCustomViewHidden();
                            return;
                        }
						isVideoFullscreen = true;
                        customComponent.addView(view, COVER_SCREEN_PARAMS);
                        mView = view;
                        mCustomViewCallback = callback;
                        customComponent.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.VISIBLE);
					}
				}
				
				@Override
				public void onHideCustomView() {
					// Portrait is locked again and the flag cleared in every case, but the view is
					// removed and its callback told only when one is attached.
					MVijestiActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					isVideoFullscreen = false;
	    			if (mView != null) {
	    				mView.setVisibility(View.GONE);
	    				customComponent.setVisibility(View.GONE);
	    				customComponent.removeView(mView);
	                  	mView = null;
	               		mCustomViewCallback.onCustomViewHidden();
	                }
				}  
		};
			  
		mWebView.setWebChromeClient(myChromeClient);
			  
		mWebView.setWebViewClient(new WebViewClient(){
				@Override
		        public boolean shouldOverrideUrlLoading(WebView wView, String url){
					if (url.equals("http://m.slobodnadalmacija.hr/")){
						wView.loadUrl(NewsList.currentItem.getMobileLink());
					} else {
							wView.loadUrl(url);
					}
		            return true;
		        }
			});
		
		// Provjeri da li je aplikacija otvorena iz widgeta i zapamti vijest
		Intent tmpIntent = this.getIntent();
        
        // A launch from the widget carries intentSent. Only ID, PortalID, MobileLink and CatID
        // come from the extras; the other NewsItem fields are blank or zero. The item is stored in
        // FetchNews and marked unused.
        if (tmpIntent.hasExtra("intentSent")){
        	
        	NewsItem tmpNewsItem = new NewsItem(tmpIntent.getExtras().getInt("ID"), 
        									     tmpIntent.getExtras().getInt("PortalID"),
        									     0,
        									     "","", "",
        									     tmpIntent.getExtras().getString("MobileLink"),
        									     "",
        									     tmpIntent.getExtras().getInt("CatID"),
        									     0, false,false);
        	FetchNews.widgetNewsItem = tmpNewsItem;
        	
        	FetchNews.widgetNewsUsed = false;
        	
        	L.d("DDW", "Widget news: "+ FetchNews.widgetNewsItem.getMobileLink());
        }
        
		// FetchNews gets the activity, is reset, and then receives the context, flipper, WebView
		// and list it works with.
		FetchNews.mainActivity = this;
		FetchNews.resetAll();
		FetchNews.setContext(this);
		FetchNews.setSwitcher(switcher);
		FetchNews.setWebView(mWebView);
		FetchNews.addToArray(list);
		// After refreshList returns, the adapter is cleared and the pull header closes at once,
		// not when loading finishes.
		list.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				FetchNews.refreshList(list);
				list.setAdapter(null);
				list.onRefreshComplete();
			}
		});	
				
		// Back to list button
		Button btnBackToList = (Button) findViewById(R.id.btnBackToList);
		btnBackToList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only while an article is shown. It slides back to the list, and about:blank
				// plus clearView empty the WebView so the old page does not stay loaded behind the
				// list.
				if(FetchNews.isNewsShown){
					switcher.setInAnimation(MVijestiActivity.this, R.anim.view_transition_in_right);
					switcher.setOutAnimation(MVijestiActivity.this, R.anim.view_transition_out_right);
					mWebView.loadUrl("about:blank");
					mWebView.clearView();
					switcher.showPrevious();
					FetchNews.isNewsShown = false;
				}
			}
		});
		
		Button postavkeButton = (Button) findViewById(R.id.postavkeButton);
      	postavkeButton.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
              	Intent newIntent = new Intent(getApplicationContext(), SettingsActivity.class);
              	startActivity(newIntent);
                
  			}
  		});
		
		Button btnShare = (Button) findViewById(R.id.btnShare);
      	btnShare.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				
  				// The statistics event carries the current item's ID and is sent before the
  				// chooser opens.
  				SendStatistics.send(SendStatEnum.ShareButtonPressed, 
  						String.valueOf(NewsList.currentItem.getID()));
  				
  				shareViaMail();
  			}
  		});
    
    }

	/**
	 * Builds a new TipPopup over the main layout on each call and shows it at once.
	 */
	public void displayTipPopup(){
		TipPopup tipPopup = new TipPopup(
        		this,
        		R.layout.tip_popup,
        		findViewById(R.id.main), Gravity.CENTER, 0, 20);
        tipPopup.makePopup();   
        tipPopup.show();
	}
	
	// Share per email
	public void shareViaMail(){
		
		// The subject is the prefixed title. The body is a blank line, the title, a blank line,
		// then the site link with the item ID, for example ID 42 gives a path ending in /42/.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "[news-site.example] "+NewsList.currentItem.Title);
		String tekst = "";
		tekst += "\n";
		tekst += NewsList.currentItem.Title;
		tekst += "\n";
		tekst += "\n";
		tekst += "http://news-site.example/"+NewsList.currentItem.getID()+"/";
		
		i.putExtra(Intent.EXTRA_TEXT, tekst);
		// If no app can take the share intent, a toast is shown instead of the chooser.
		try {
			startActivityForResult(Intent.createChooser(i, "Podijeli preko"), 0);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "Vaš uređaj nema postavljen e-mail klijent!", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * KoristiVlastitu of "1" overrides any category. Otherwise "0" gives the default header, and
	 * 1, 2, 3, 6, 7 and 8 each pick their own image. Any other value leaves the background as it
	 * was.
	 */
	public static void setMainHeaderBg(){
		if(Settings.get("KoristiVlastitu").equals("1")){
			MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_vlastita);
		} else {
			//OdabranaKategorija
			if(Settings.get("OdabranaKategorija").equals("0")){
				MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg);
			} else {
				String OdabranaKategorija = Settings.get("OdabranaKategorija");
	 			if(OdabranaKategorija.equals("1")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_novosti);
	 			else if(OdabranaKategorija.equals("2")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_show);
	 			else if(OdabranaKategorija.equals("3")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_sport);
	 			else if(OdabranaKategorija.equals("6")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_tech);
	 			else if(OdabranaKategorija.equals("7")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_biznis);
	 			else if(OdabranaKategorija.equals("8")) MVijestiActivity.mainHeaderBg.setBackgroundResource(R.drawable.header_bg_zena);
			}
		}
	}
	
	// Set background image in news list headers
	public static void setNewsHeaderBg(int CatID){
		// CatID 4 (promo) has an image only here, not in the category popup. 5 and every unlisted
		// ID fall back to the default header.
		switch(CatID){
			case 0:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg);
				break;
			case 1:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_novosti);
				break;
			case 2:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_show);
				break;
			case 3:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_sport);
				break;
			case 4:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_promo);
				break;
			case 6:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_tech);
				break;
			case 7:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_biznis);
				break;
			case 8:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg_zena);
				break;
			default:
				MVijestiActivity.newsHeaderBg.setBackgroundResource(R.drawable.header_bg);
				break;
		}

	}
	
	
	public static void showDialog(Context context) {
		// The dialog cannot be cancelled, so OK is the only way out, and OK finishes the main
		// activity through MVijestiAct.
		if(myAlertDialog==null || !myAlertDialog.isShowing()){
			Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("mVijesti");
			builder.setMessage("Molimo provjerite svoju internet konekciju te ponovno upalite aplikaciju!");
		    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		            dialog.dismiss();
		            MVijestiActivity.MVijestiAct.finish();
		        }
		    });
		    builder.setCancelable(false);
		    myAlertDialog = builder.create();
		    myAlertDialog.show();
		}
	}
	
	public static void showPokusajPonovnoDialog(Context context) {
		// The retry dialog cannot be cancelled either. Its button refreshes the static list
		// through FetchNews, and the dialog can appear again if that attempt fails.
		if(pokusajPonovnoDialog==null || !pokusajPonovnoDialog.isShowing()){
			Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("mVijesti");
			builder.setMessage("Došlo je do greške prilikom spajanja na internet, molimo pokušajte opet!");
		    builder.setPositiveButton("Pokušaj opet", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		            dialog.dismiss();
		            FetchNews.refreshList(list);
		            
		        }
		    });
		    builder.setCancelable(false);
		    pokusajPonovnoDialog = builder.create();
		    pokusajPonovnoDialog.show();
		}
	}
	
	public static void nemaVijestiPromjeniteKategoriju(Context mContext){
    	Toast.makeText(mContext,"Nije moguće pronaći vijesti po zadanom kriteriju. Pokušajte promijeniti kategoriju ili listu portala!", Toast.LENGTH_LONG).show();	
	}
    
    /**
     * Assigned in onCreate; setPopupButtons reads popupView from it, so makePopup must have run
     * first.
     */
    public MyPopUp mpw;
    
    /**
     * Every button closes the popup and calls FetchNews.refreshList after writing its settings.
     * The fixed categories set KoristiVlastitu to "0" and OdabranaKategorija to their ID (0, 1, 2,
     * 3, 6, 7 or 8).
     */
    public void setPopupButtons(){
        Button btn_sve_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_sve_kategorija);
        Button btn_novosti_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_novosti_kategorija);
        Button btn_show_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_show_kategorija);
        Button btn_sport_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_sport_kategorija);
        Button btn_tech_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_tech_kategorija);
        Button btn_biznis_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_biznis_kategorija);
        Button btn_zena_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_zena_kategorija);
        Button btn_vlastito_kategorija = (Button) mpw.popupView.findViewById(R.id.btn_custom_kategorija);
   
        btn_sve_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","0");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        
        btn_vlastito_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The custom choice only sets KoristiVlastitu to "1" and leaves OdabranaKategorija
				// as stored, so the previous category is still there when a fixed category is
				// chosen later.
				Settings.set("KoristiVlastitu","1");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        
        btn_novosti_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","1");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        
        btn_show_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","2");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        
        btn_sport_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","3");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        btn_tech_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","6");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        btn_biznis_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","7");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
        
        btn_zena_kategorija.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Settings.set("KoristiVlastitu","0");
	 			Settings.set("OdabranaKategorija","8");
	 			mpw.close();
	 			FetchNews.refreshList(list);    			
			}
		});
    }
    
/**
 * Each menu request opens SettingsActivity instead. Returning false means no options menu is
 * shown.
 */
public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
          	Intent newIntent = new Intent(getApplicationContext(), SettingsActivity.class);
          	startActivity(newIntent);
        return false;
    }
    	
    @Override
	public void onBackPressed() {
    	// With an article and a full-screen video, back closes the video. With only an article,
    	// back slides to the list and empties the WebView. On the list itself, back finishes the
    	// activity.
    	if(FetchNews.isNewsShown){
    		if(isVideoFullscreen){
    			 // Calls the chrome client's own hide handler, which restores portrait and
    			 // detaches mView.
    			 myChromeClient.onHideCustomView();
    			 isVideoFullscreen = false;
    		} else {
        		switcher.setInAnimation(this, R.anim.view_transition_in_right);
        		switcher.setOutAnimation(this, R.anim.view_transition_out_right);
        		switcher.showPrevious();
				mWebView.loadUrl("about:blank");
				mWebView.clearView();
    			FetchNews.isNewsShown = false;    		
    		}
    	} else {
    		finish();
    	}
	}
    
	/**
	 * Returning false means the search key starts nothing.
	 */
	public boolean onSearchRequested() {
	    return false;
	}
    
}
