/*
 * Loads the news list from the server and opens a chosen story in the WebView. The static setters
 * must first supply the context, switcher and webView, and mainActivity must be set before the
 * first-launch tip can show. addToArray reads the settings on the calling thread and runs an
 * AsyncTask: it may first post the settings, then downloads the news through preuzmi. Back on the
 * UI thread it groups the items into NewsList and binds them to the list. Tapping a row calls
 * otvoriVijest, which loads the story and flips to the news view only the first time. All state is
 * static and shared with other classes.
 */
package lantatia.com.mvijesti;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.webkit.WebView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.markupartist.android.widget.PullToRefreshListView;

import evnoRa.MyImages;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import lantatia.com.mvijesti.prefs.Settings;

public class FetchNews {

	/**
	 * When true, the next addToArray first sends the device ID, categories and portals to
	 * postavke, and clears this flag only if that request succeeds.
	 */
	public static boolean saljiPostavke = false;
	public static boolean zapamtiPortale = false;
	public static boolean isNewsShown = false;
	public static int currentPortal = 0;
	public static NewsItem widgetNewsItem = null;
	/**
	 * Paired with widgetNewsItem: the widget story opens only while this is false, and opening it
	 * sets this back to true.
	 */
	public static boolean widgetNewsUsed = true;
	public static MVijestiActivity mainActivity;

	static Context context;
	static ViewFlipper switcher;
	static WebView webView;
	static boolean prikaziSavjet = false;

	// adresa servera; na ovom računalu je postavlja -Dmvijesti.server
	public static String server() {
		// The system property overrides the default base URL; every request path is appended
		// directly, so the base must end with a slash.
		return System.getProperty("mvijesti.server", "http://newsapp.example/web_app_files/mv/");
	}

	public static void setContext(Context c) {
		context = c;
	}

	public static void setSwitcher(ViewFlipper s) {
		switcher = s;
	}

	public static void setWebView(WebView w) {
		webView = w;
	}

	/**
	 * Also resets isNewsShown, so the next otvoriVijest flips the switcher again.
	 */
	public static void resetAll() {
		NewsList.clearAll();
		isNewsShown = false;
		zapamtiPortale = false;
	}

	public static void refreshList(PullToRefreshListView list) {
		NewsList.clearAll();
		MVijestiActivity.setMainHeaderBg();
		addToArray(list);
	}

	public static void addToArray(final PullToRefreshListView list) {
		// Returns without fetching or touching the list when the network check leaves proceed
		// false.
		CheckNetwork.check(context);
		if (!CheckNetwork.proceed) return;

		// savjet se prikazuje samo pri prvom pokretanju
		if (Settings.get("DeviceID").equals("0")) prikaziSavjet = true;
		// All settings are read here on the calling thread and captured as finals, so the
		// background task does not read them.
		final String cats = Settings.getCatsString();
		final String portals = Settings.getPortalsString();
		final String device = saljiPostavke ? DeviceID.get() : null;
		final boolean grupiraj = Settings.get("GrupirajIsteVijesti").equals("1");
		final int layout = Settings.get("PrikaziKratkiRSSOpis").equals("1") ? R.layout.listitem : R.layout.listitem_narrow;

		new AsyncTask<Void, Void, ArrayList<NewsItem>>() {
			@Override
			protected ArrayList<NewsItem> doInBackground(Void... params) {
				try {
					String upit = "cats=" + URLEncoder.encode(cats, "UTF-8") + "&portals=" + URLEncoder.encode(portals, "UTF-8");
					if (device != null) {
						preuzmi(server() + "postavke?device=" + URLEncoder.encode(device, "UTF-8") + "&" + upit);
						// Left true if preuzmi throws, so the settings are sent again on the next
						// refresh.
						saljiPostavke = false;
					}
					// A missing key or a wrong type in any object throws, and then the whole load
					// returns null.
					JSONArray odgovor = new JSONArray(preuzmi(server() + "vijesti?" + upit));
					ArrayList<NewsItem> vijesti = new ArrayList<NewsItem>();
					for (int i = 0; i < odgovor.length(); i++) {
						JSONObject o = odgovor.getJSONObject(i);
						vijesti.add(new NewsItem(o.getInt("ID"), o.getInt("PortalID"), o.getLong("TimeStamp"), o.getString("TimeString"),
								o.getString("Title"), o.getString("Desc"), o.getString("MobileLink"), o.getString("DesktopLink"),
								o.getInt("CatID"), o.getInt("ParentID"), o.getBoolean("HasPic"), false));
					}
					return vijesti;
				} catch (Exception e) {
					L.d("Greška pri preuzimanju vijesti: " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(ArrayList<NewsItem> vijesti) {
				// A null result means any failure, whether network or JSON, and the user is
				// offered a retry.
				if (vijesti == null) {
					MVijestiActivity.showPokusajPonovnoDialog(context);
					return;
				}
				// grupiranje: vijest s ParentID ide u grupu svog roditelja i nema svoj red
				NewsList.clearAll();
				for (NewsItem vijest : vijesti) {
					if (!grupiraj || vijest.getParentID() == 0) NewsList.addParent(vijest);
				}
				// Children are added in a second pass, once every parent is already in NewsList.
				// With grouping off, every item goes in as a parent.
				for (NewsItem vijest : vijesti) {
					if (grupiraj && vijest.getParentID() != 0) NewsList.addChild(vijest);
				}
				// Empty when the server returns an empty array, or when grouping is on and every
				// item has a nonzero ParentID.
				if (NewsList.size() == 0) {
					MVijestiActivity.nemaVijestiPromjeniteKategoriju(context);
					return;
				}

				ArrayList<NewsItem> redovi = new ArrayList<NewsItem>();
				// The row for group i is element 0 of NewsList.get(i), so only one item per group
				// shows in the list.
				for (int i = 0; i < NewsList.size(); i++) redovi.add(NewsList.get(i).get(0));
				list.setAdapter(new ArrayAdapter<NewsItem>(context, layout, redovi) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// Recycles convertView when given, so every field below must be reset for
						// each row.
						View red = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
						NewsItem vijest = getItem(position);
						((TextView) red.findViewById(R.id.newsTitle)).setText(vijest.getTitle());
						if (layout == R.layout.listitem) ((TextView) red.findViewById(R.id.newsDesc)).setText(vijest.getDesc());
						((TextView) red.findViewById(R.id.newsDate)).setText(vijest.getTimeString());
						((ImageView) red.findViewById(R.id.portalPic)).setImageDrawable(MyImages.getPortalIconDrawable(vijest.getportalID()));
						ImageView slika = (ImageView) red.findViewById(R.id.newsPic);
						// Both branches set visibility, because a recycled row may still hold the
						// state of a row with a picture.
						if (vijest.HasPic()) {
							slika.setVisibility(View.VISIBLE);
							UrlImageViewHelper.setUrlDrawable(slika, vijest.getPic(), MyImages.itemLoadingPic);
						} else {
							slika.setVisibility(View.GONE);
						}
						red.findViewById(R.id.backgroundPic).setBackgroundDrawable(vijest.getBgRes());
						return red;
					}
				});
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						otvoriVijest((NewsItem) parent.getItemAtPosition(position));
					}
				});

				// vijest poslana intentom (widget) otvara se jednom, kad se lista učita
				if (widgetNewsItem != null && !widgetNewsUsed) {
					// Cleared before opening, so later list loads do not reopen the same widget
					// story.
					widgetNewsUsed = true;
					otvoriVijest(widgetNewsItem);
				}
				if (prikaziSavjet) {
					prikaziSavjet = false;
					mainActivity.displayTipPopup();
				}
			}
		}.execute();
	}

	/**
	 * Records the item as current, then applies the JavaScript and mobile-link settings at the
	 * moment of opening. It flips to the news view only if that view is not already shown, and
	 * reports a NewsRead statistic for the item ID.
	 */
	static void otvoriVijest(NewsItem vijest) {
		NewsList.currentItem = vijest;
		currentPortal = vijest.getportalID();
		MVijestiActivity.setNewsHeaderBg(vijest.getCatID());
		webView.getSettings().setJavaScriptEnabled(Settings.get("OmoguciJavaScript").equals("1"));
		webView.loadUrl(Settings.get("ForsirajMobilniWeb").equals("1") ? vijest.getMobileLink() : vijest.getDesktopLink());
		if (!isNewsShown) {
			switcher.setInAnimation(context, R.anim.view_transition_in_left);
			switcher.setOutAnimation(context, R.anim.view_transition_out_left);
			switcher.showNext();
			isNewsShown = true;
		}
		SendStatistics.send(SendStatEnum.NewsRead, String.valueOf(vijest.getID()));
	}

	static String preuzmi(String adresa) throws IOException {
		HttpURLConnection veza = (HttpURLConnection) new URL(adresa).openConnection();
		veza.setConnectTimeout(10000);
		veza.setReadTimeout(10000);
		// A connect or read stall over 10 seconds, or an HTTP error status, raises IOException.
		// The body is decoded as UTF-8, and the connection is closed in every case.
		try (InputStream in = veza.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			veza.disconnect();
		}
	}
}
