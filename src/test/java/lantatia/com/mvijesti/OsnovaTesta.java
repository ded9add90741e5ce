/*
 * Base class for the Robolectric activity tests. Before each test it points the app at a local
 * NewsServer through the mvijesti.server property and clears that server's recorded requests and
 * statistics. It also resets the static state in Settings, FetchNews and MVijestiActivity that
 * would otherwise carry over between tests. The helpers run the main looper until background work
 * lands, read row ids from the current adapter, and open rows by id.
 */
package lantatia.com.mvijesti;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import dalvik.system.CloseGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lantatia.com.mvijesti.prefs.Settings;
import lantatia.com.mvijesti.server.NewsServer;

// zajedničko testovima: poslužitelj vijesti iz stubs/ i čišćenje statičkih polja aplikacije
@RunWith(RobolectricTestRunner.class)
public abstract class OsnovaTesta {

	/**
	 * Created on first setup and then reused; each test clears its records instead of restarting
	 * it.
	 */
	protected static NewsServer server;

	@Before
	public void pripremi() throws Exception {
		CloseGuard.setEnabled(false); // testovi odbacuju otvorenu bazu postavki (Settings.DB) bez zatvaranja
		if (server == null) server = new NewsServer(new File("stubs/vijesti.json"), 0);
		server.zahtjevi.clear();
		server.statistike.clear();
		// Set again each time because some tests point the property elsewhere.
		System.setProperty("mvijesti.server", server.base());
		// Nulling DB and settingsH makes Settings open its database afresh on next use.
		Settings.DB = null;
		Settings.settingsH = null;
		Settings.context = RuntimeEnvironment.getApplication();
		FetchNews.resetAll();
		FetchNews.saljiPostavke = false;
		FetchNews.widgetNewsItem = null;
		FetchNews.widgetNewsUsed = true;
		FetchNews.prikaziSavjet = false;
		MVijestiActivity.myAlertDialog = null;
		MVijestiActivity.pokusajPonovnoDialog = null;
	}

	// pušta glavnu petlju dok uvjet ne bude ispunjen (preuzimanje i statistika idu u pozadini)
	protected static void cekaj(BooleanSupplier uvjet) throws InterruptedException {
		// Up to 1000 rounds of idle plus a 10 ms sleep, about ten seconds, before failing.
		for (int i = 0; i < 1000; i++) {
			// Runs the queued main-looper tasks, where the results of background work are posted.
			shadowOf(Looper.getMainLooper()).idle();
			if (uvjet.getAsBoolean()) return;
			Thread.sleep(10);
		}
		fail("uvjet nije ispunjen");
	}

	protected static MVijestiActivity pokreni() throws InterruptedException {
		MVijestiActivity a = Robolectric.buildActivity(MVijestiActivity.class).setup().get();
		cekaj(() -> MVijestiActivity.list.getAdapter() != null);
		return a;
	}

	// čeka da se lista ponovno učita (novi adapter)
	protected static void cekajNovuListu() throws InterruptedException {
		// Captures the adapter at call time, so call it after starting a reload but before the new
		// adapter is set.
		ListAdapter stari = MVijestiActivity.list.getAdapter();
		cekaj(() -> MVijestiActivity.list.getAdapter() != null && MVijestiActivity.list.getAdapter() != stari);
	}

	protected static List<Integer> idRedova() {
		List<Integer> id = new ArrayList<Integer>();
		ListAdapter adapter = MVijestiActivity.list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) id.add(((NewsItem) adapter.getItem(i)).getID());
		return id;
	}

	protected static void otvori(int id) {
		// The id must be in the list; its position serves as both position and row id.
		int pozicija = idRedova().indexOf(id);
		MVijestiActivity.list.performItemClick(null, pozicija, pozicija);
	}

	protected static void cekajStatistiku(String statistika) throws InterruptedException {
		// Matches the server's "device stat value" record.
		cekaj(() -> server.statistike.contains(Settings.get("DeviceID") + " " + statistika));
	}
}
