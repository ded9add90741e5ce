/*
 * Robolectric tests that drive MVijestiActivity end to end against the local NewsServer. Each test
 * launches the activity with pokreni or a built intent. It then lets the main looper run through
 * cekaj or cekajNovuListu until an adapter, or a new one, is set. After that it reads row ids with
 * idRedova and inspects the static views MVijestiActivity exposes: the list, mWebView, header
 * backgrounds and dialogs. A setting changed with Settings.set shows only after
 * FetchNews.refreshList, so most tests refresh and wait for a new adapter after changing one.
 * Effects on the server side are read from its recorded requests, device settings and statistics.
 */
package lantatia.com.mvijesti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import evnoRa.ItemBackgrounds;
import evnoRa.MyImages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import lantatia.com.mvijesti.prefs.Settings;
import lantatia.com.mvijesti.prefs.SettingsActivity;
import lantatia.com.mvijesti.server.NewsServer;

public class MVijestiActivityTest extends OsnovaTesta {

	/**
	 * Gives the resource id the view's current background drawable was created from, read through
	 * its Robolectric shadow, so header checks can compare backgrounds by drawable id.
	 */
	static int pozadina(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void pokretanjePrikazujeVijestiOdabranihKategorijaIPortala() throws Exception {
		pokreni();
		// server.zahtjevi stores URL-decoded request paths, so the pipe-terminated category list
		// and the portal string from Settings match literally.
		assertTrue(server.zahtjevi.contains("/web_app_files/mv/vijesti?cats=1|2|3|6|7|8|&portals=" + Settings.getPortalsString()));
		// The ids run newest first. 102 and 103 are absent because grouping is on by default and
		// they sit inside row 101's group (see grupiranjeSkrivaPodvijesti). 901 and 902 come last.
		assertEquals(Arrays.asList(112, 111, 110, 109, 108, 107, 106, 105, 104, 101, 901, 902), idRedova());
		assertEquals(R.drawable.header_bg, pozadina(MVijestiActivity.mainHeaderBg));
		assertNotNull(MyImages.p_indexhr);
		// prvo pokretanje šalje postavke uređaja
		assertFalse(Settings.get("DeviceID").equals("0"));
		// The server keeps each device's last settings under its id, in the same cats/portals form
		// as the news query.
		assertEquals("cats=1|2|3|6|7|8|&portals=" + Settings.getPortalsString(), server.postavke.get(Settings.get("DeviceID")));
		assertFalse(FetchNews.saljiPostavke);
	}

	@Test
	public void povlacenjeListeNaVrhuJeOsvjezava() throws Exception {
		pokreni();
		long t = SystemClock.uptimeMillis();
		// Touch down at y=10 while the list is at its top, then lift at y=400. The 390 px pull is
		// over the list's 100 px threshold, so onRefresh fires once and the same 12 rows come back
		// in a new adapter.
		MVijestiActivity.list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		MVijestiActivity.list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
		MVijestiActivity.list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 400, 0));
		cekajNovuListu();
		assertEquals(12, idRedova().size());
	}

	@Test
	public void kategorijaIzPopupaPonovnoUcitavaListu() throws Exception {
		MVijestiActivity a = pokreni();
		a.findViewById(R.id.btnPopup).performClick();
		// btnPopup shows the category popup mpw.
		assertTrue(a.mpw.pw.isShowing());
		a.mpw.popupView.findViewById(R.id.btn_sport_kategorija).performClick();
		assertFalse(a.mpw.pw.isShowing());
		// Picking sport closes the popup, stores category "3" and switches the header at once, so
		// these checks pass before the reload finishes.
		assertEquals("3", Settings.get("OdabranaKategorija"));
		assertEquals(R.drawable.header_bg_sport, pozadina(MVijestiActivity.mainHeaderBg));
		cekajNovuListu();
		// Only the two sport rows remain, while 901 and 902 stay under this category filter too.
		assertEquals(Arrays.asList(106, 105, 901, 902), idRedova());
	}

	@Test
	public void dodirVijestiOtvaraNjenLinkUWebViewu() throws Exception {
		MVijestiActivity a = pokreni();
		otvori(105);
		// Child 1 of profileSwitcher is the news page; child 0 is the list.
		assertEquals(1, ((ViewFlipper) a.findViewById(R.id.profileSwitcher)).getDisplayedChild());
		// With default settings the mobile link is loaded and JavaScript is on.
		assertEquals("http://m.hrsport.net/nogomet/105", shadowOf(MVijestiActivity.mWebView).getLastLoadedUrl());
		assertTrue(MVijestiActivity.mWebView.getSettings().getJavaScriptEnabled());
		assertEquals(R.drawable.header_bg_sport, pozadina(MVijestiActivity.newsHeaderBg));
		assertEquals(105, NewsList.currentItem.getID());
		// The title bar is filled only once page progress reaches 100, so the test drives
		// onProgressChanged by hand.
		shadowOf(MVijestiActivity.mWebView).getWebChromeClient().onProgressChanged(MVijestiActivity.mWebView, 100);
		assertEquals("HRsport.net", ((TextView) a.findViewById(R.id.newsItemTitle)).getText().toString());
		// Opening an item sends a NewsRead statistic with its id in the background, so the test
		// waits for it.
		cekajStatistiku("NewsRead 105");

		// bez forsiranja mobilnog weba otvara se desktop link, JavaScript prema postavci
		Settings.set("ForsirajMobilniWeb", "0");
		Settings.set("OmoguciJavaScript", "0");
		otvori(901);
		assertEquals("http://www.newsapp.example/promo/901", shadowOf(MVijestiActivity.mWebView).getLastLoadedUrl());
		assertFalse(MVijestiActivity.mWebView.getSettings().getJavaScriptEnabled());
		// The news header follows the item's category, here the promo one.
		assertEquals(R.drawable.header_bg_promo, pozadina(MVijestiActivity.newsHeaderBg));
	}

	@Test
	public void natragVracaNaListuIzVideaPaZatvara() throws Exception {
		MVijestiActivity a = pokreni();
		ViewFlipper switcher = (ViewFlipper) a.findViewById(R.id.profileSwitcher);
		otvori(101);
		// Going back loads about:blank, shows the list again and clears isNewsShown.
		a.findViewById(R.id.btnBackToList).performClick();
		assertEquals(0, switcher.getDisplayedChild());
		assertEquals("about:blank", shadowOf(MVijestiActivity.mWebView).getLastLoadedUrl());
		assertFalse(FetchNews.isNewsShown);

		otvori(101);
		WebChromeClient chrome = shadowOf(MVijestiActivity.mWebView).getWebChromeClient();
		// onShowCustomView with an empty callback stands for a video entering full screen; its
		// view goes into customComponent.
		chrome.onShowCustomView(new FrameLayout(a), () -> {});
		assertEquals(View.VISIBLE, MVijestiActivity.customComponent.getVisibility());
		// While a custom view shows, back only closes it and stays on the news page. The next back
		// returns to the list, and only a back on the list finishes the activity.
		a.onBackPressed();
		assertEquals(View.GONE, MVijestiActivity.customComponent.getVisibility());
		assertEquals(1, switcher.getDisplayedChild());
		a.onBackPressed();
		assertEquals(0, switcher.getDisplayedChild());
		assertFalse(a.isFinishing());

		otvori(101);
		chrome.onShowCustomView(new FrameLayout(a), () -> {});
		chrome.onHideCustomView(); // video sam izlazi iz punog zaslona
		// The video already left full screen, so this back goes straight to the list.
		a.onBackPressed();
		assertEquals(0, switcher.getDisplayedChild());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void dijeljenjeSaljeNaslovILinkEmailom() throws Exception {
		MVijestiActivity a = pokreni();
		otvori(107);
		a.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share starts a chooser that wraps the mail intent. The subject is the portal name in
		// brackets, then the title.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("[news-site.example] Novi pametni telefoni stižu u Hrvatsku", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("http://news-site.example/107/"));
		cekajStatistiku("ShareInitiated 107");

		// bez aplikacije za slanje korisnik dobiva obavijest
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With checkActivities(true), Robolectric throws ActivityNotFoundException when no
		// activity takes the intent, and the app shows a toast instead.
		a.findViewById(R.id.btnShare).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Vaš uređaj nema postavljen e-mail klijent"));
	}

	@Test
	public void vijestIzIntentaSeOtvaraJednom() throws Exception {
		// These extras describe one item to open directly: intentSent marks the launch, and ID,
		// PortalID, MobileLink and CatID describe the item. No list click is needed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MVijestiActivity.class)
				.putExtra("intentSent", true).putExtra("ID", 111).putExtra("PortalID", 15)
				.putExtra("MobileLink", "http://m.zena.hr/moda/111").putExtra("CatID", 8);
		MVijestiActivity a = Robolectric.buildActivity(MVijestiActivity.class, intent).setup().get();
		cekaj(() -> FetchNews.isNewsShown);
		assertEquals("http://m.zena.hr/moda/111", shadowOf(MVijestiActivity.mWebView).getLastLoadedUrl());
		// The header follows CatID 8 from the intent.
		assertEquals(R.drawable.header_bg_zena, pozadina(MVijestiActivity.newsHeaderBg));
		assertTrue(FetchNews.widgetNewsUsed);
		a.onBackPressed();
		// After back, a refresh and reload leave isNewsShown false, so the item from the intent is
		// not opened a second time.
		FetchNews.refreshList(MVijestiActivity.list);
		cekajNovuListu();
		assertFalse(FetchNews.isNewsShown);
	}

	@Test
	public void bezMrezeDijalogZatvaraAplikaciju() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline: the dialog shows and no request reaches the
		// server.
		shadowOf(cm).setActiveNetworkInfo(null);
		MVijestiActivity a = Robolectric.buildActivity(MVijestiActivity.class).setup().get();
		assertTrue(MVijestiActivity.myAlertDialog.isShowing());
		assertTrue(server.zahtjevi.isEmpty());
		MVijestiActivity.myAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button closes the app. The test waits for finishing rather than checking at
		// once.
		cekaj(a::isFinishing);

		// mreža postoji, ali nije spojena
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// A network that exists but is disconnected is also treated as offline.
		Robolectric.buildActivity(MVijestiActivity.class).setup();
		assertTrue(MVijestiActivity.myAlertDialog.isShowing());
		assertTrue(server.zahtjevi.isEmpty());
	}

	@Test
	public void nedostupanServerNudiPonovniPokusaj() throws Exception {
		// Points the app at an address the test expects to refuse connections, so the first fetch
		// fails and the retry dialog appears.
		System.setProperty("mvijesti.server", "http://127.0.0.1:1/");
		Robolectric.buildActivity(MVijestiActivity.class).setup();
		cekaj(() -> MVijestiActivity.pokusajPonovnoDialog != null && MVijestiActivity.pokusajPonovnoDialog.isShowing());
		// The property is restored before pressing retry so that the retry reaches the working
		// server. In the other order the retry would fail again.
		System.setProperty("mvijesti.server", server.base());
		MVijestiActivity.pokusajPonovnoDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		cekajNovuListu();
		assertEquals(12, idRedova().size());
	}

	@Test
	public void prazanOdgovorPrikazujeObavijest() throws Exception {
		File prazno = File.createTempFile("vijesti", ".json");
		Files.write(prazno.toPath(), "[]".getBytes());
		// This server gets an empty JSON array, and port 0 lets the system pick a free port.
		NewsServer prazanServer = new NewsServer(prazno, 0);
		System.setProperty("mvijesti.server", prazanServer.base());
		Robolectric.buildActivity(MVijestiActivity.class).setup();
		cekaj(() -> ShadowToast.getLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Nije moguće pronaći vijesti"));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// An empty result sets no adapter at all.
		assertNull(MVijestiActivity.list.getAdapter());
		prazanServer.stop();
	}

	@Test
	public void grupiranjeSkrivaPodvijesti() throws Exception {
		pokreni();
		assertFalse(idRedova().contains(102));
		// NewsList.get(position) gives the group behind a row; with grouping on, row 101 holds
		// three items.
		assertEquals(3, NewsList.get(idRedova().indexOf(101)).size());

		Settings.set("GrupirajIsteVijesti", "0");
		FetchNews.refreshList(MVijestiActivity.list);
		cekajNovuListu();
		assertTrue(idRedova().containsAll(Arrays.asList(101, 102, 103)));
		// With grouping off, each row holds only its own item.
		assertEquals(1, NewsList.get(idRedova().indexOf(101)).size());
	}

	@Test
	public void redoviPrikazujuNaslovOpisVrijemePortalISliku() throws Exception {
		pokreni();
		int pozicija = idRedova().indexOf(101);
		NewsItem vijest = (NewsItem) MVijestiActivity.list.getAdapter().getItem(pozicija);
		// A null convertView makes the adapter inflate a fresh row to inspect.
		View red = MVijestiActivity.list.getAdapter().getView(pozicija, null, MVijestiActivity.list);
		assertEquals(vijest.getTitle(), ((TextView) red.findViewById(R.id.newsTitle)).getText().toString());
		assertEquals(vijest.getDesc(), ((TextView) red.findViewById(R.id.newsDesc)).getText().toString());
		assertEquals("08:10", ((TextView) red.findViewById(R.id.newsDate)).getText().toString());
		// assertSame: rows use the shared drawables from MyImages and ItemBackgrounds. A picture
		// not yet loaded shows itemLoadingPic.
		assertSame(MyImages.p_indexhr, ((ImageView) red.findViewById(R.id.portalPic)).getDrawable());
		assertSame(MyImages.itemLoadingPic, ((ImageView) red.findViewById(R.id.newsPic)).getDrawable());
		assertSame(ItemBackgrounds.vijestiItemBG, red.findViewById(R.id.backgroundPic).getBackground());
		View bezSlike = MVijestiActivity.list.getAdapter().getView(idRedova().indexOf(106), null, MVijestiActivity.list);
		// A row whose item has no picture hides the image view.
		assertEquals(View.GONE, bezSlike.findViewById(R.id.newsPic).getVisibility());

		// bez kratkog opisa: uži red, bez opisa
		Settings.set("PrikaziKratkiRSSOpis", "0");
		FetchNews.refreshList(MVijestiActivity.list);
		cekajNovuListu();
		// With the short description off, rows use a layout that has no newsDesc view, so the
		// lookup gives null.
		assertNull(MVijestiActivity.list.getAdapter().getView(0, null, MVijestiActivity.list).findViewById(R.id.newsDesc));
	}

	@Test
	public void duljinaNaslovaIOpisaOvisiOVeliciniFonta() {
		String dugo = "x".repeat(250);
		NewsItem vijest = new NewsItem(1, 1, 0, "", dugo, dugo, "", "", 1, 0, false, false);
		// Each pair is {title limit, description limit}. Longer text is cut to the limit and three
		// characters are added. For example, Mali gives 100+3=103 and 200+3=203. An unknown size
		// uses Normalan's 80 and 150.
		int[][] duljine = {{100, 200}, {80, 150}, {60, 110}, {80, 150}};
		String[] velicine = {"Mali", "Normalan", "Veliki", "Nepoznat"};
		for (int i = 0; i < velicine.length; i++) {
			// currentFontSize is static, so this test needs no activity.
			TextLenghts.currentFontSize = velicine[i];
			assertEquals(duljine[i][0] + 3, vijest.getTitle().length());
			assertEquals(duljine[i][1] + 3, vijest.getDesc().length());
		}
		// A title under the limit comes back unchanged.
		assertEquals("kratko", new NewsItem(1, 1, 0, "", "kratko", "", "", "", 1, 0, false, false).getTitle());
	}

	@Test
	public void savjetSePrikazujeSamoPriPrvomPokretanju() throws Exception {
		pokreni();
		PopupWindow savjet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(savjet.isShowing());
		assertEquals(R.drawable.help4, shadowOf(((ImageView) savjet.getContentView()).getDrawable()).getCreatedFromResId());
		// TipPopup closes when its content view is clicked.
		savjet.getContentView().performClick();
		assertFalse(savjet.isShowing());

		FetchNews.refreshList(MVijestiActivity.list);
		cekajNovuListu();
		// After a refresh the latest popup is the same object, so no second tip was opened.
		assertSame(savjet, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	@Test
	public void tipkaIzbornikaOtvaraPostavke() throws Exception {
		MVijestiActivity a = pokreni();
		// Launch itself starts nothing, so the next started activity must come from the menu key.
		assertNull(shadowOf(a).getNextStartedActivity());
		a.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		a.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
