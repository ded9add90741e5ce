/*
 * Robolectric tests of the settings screens. Each test launches the main screen, then reaches
 * SettingsActivity and its sub-screens by clicking the app's own buttons and building the intent
 * each click started. It changes checkboxes and spinners and checks the values stored in Settings.
 * Where a screen sends the user back, it relaunches MVijestiActivity from the recorded intent and
 * inspects the reloaded list. One test writes an old settings database by hand to check how
 * Settings upgrades or recreates it.
 */
package lantatia.com.mvijesti.prefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import evnoRa.ItemBackgrounds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lantatia.com.mvijesti.FetchNews;
import lantatia.com.mvijesti.MVijestiActivity;
import lantatia.com.mvijesti.OAplikacijiActivity;
import lantatia.com.mvijesti.OsnovaTesta;
import lantatia.com.mvijesti.R;
import lantatia.com.mvijesti.TextLenghts;

public class PostavkeTest extends OsnovaTesta {

	// ekrani se otvaraju gumbima, kao u aplikaciji
	static <T extends Activity> T otvoriIz(Activity a, int gumb, Class<T> ekran) {
		// The click must start an activity; its intent, taken from the shadow, builds the target
		// screen.
		a.findViewById(gumb).performClick();
		return Robolectric.buildActivity(ekran, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	static SettingsActivity otvoriPostavke() throws Exception {
		return otvoriIz(pokreni(), R.id.postavkeButton, SettingsActivity.class);
	}

	static void oznaci(Activity a, int... kvacice) {
		// Toggles each box rather than setting it, so the result depends on its current state; the
		// checked RSS box becomes unchecked, for example.
		for (int id : kvacice) ((CheckBox) a.findViewById(id)).setChecked(!((CheckBox) a.findViewById(id)).isChecked());
	}

	// pokreće glavni ekran intentom koji je ekran postavki poslao
	static MVijestiActivity vratiGlavniEkran(Activity a) throws Exception {
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The intent the settings screen started last must target the main activity.
		assertEquals(MVijestiActivity.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(MVijestiActivity.class, intent).setup();
		cekaj(() -> MVijestiActivity.list.getAdapter() != null);
		// Returns the instance held in the static thisActivity, not the one the controller built.
		return (MVijestiActivity) MVijestiActivity.thisActivity;
	}

	@Test
	public void spremiPostavkeIVratiGlavniEkranSNovimPostavkama() throws Exception {
		SettingsActivity a = otvoriPostavke();
		// Cleared after launch so the final check sees only what saving and the relaunch sent.
		server.postavke.clear();
		assertTrue(((CheckBox) a.findViewById(R.id.chboxPrikaziKratakRSSOpis)).isChecked());
		assertEquals("Crna", ((Spinner) a.findViewById(R.id.spinnerTeme)).getSelectedItem());
		assertEquals("Normalan", ((Spinner) a.findViewById(R.id.spinnerVelicinaFonta)).getSelectedItem());
		oznaci(a, R.id.chboxPrikaziKratakRSSOpis);
		((Spinner) a.findViewById(R.id.spinnerTeme)).setSelection(1);
		((Spinner) a.findViewById(R.id.spinnerVelicinaFonta)).setSelection(2);
		// Per the later asserts, theme index 1 is Bijela and font index 2 is Veliki.
		a.findViewById(R.id.btnSpremi).performClick();
		assertTrue(a.isFinishing());
		assertTrue(Settings.dbRes.isClosed()); // kursor spremanja je zatvoren
		assertEquals("0", Settings.get("PrikaziKratkiRSSOpis"));
		assertEquals("Bijela", Settings.get("Tema"));
		assertTrue(Settings.dbRes.isClosed()); // i kursor čitanja

		vratiGlavniEkran(a);
		// Font size and theme take effect once the main screen is rebuilt.
		assertEquals("Veliki", TextLenghts.currentFontSize);
		// The white theme swaps the shared backgrounds, compared here by source resource id.
		assertEquals(R.drawable.pozadina_white, shadowOf(ItemBackgrounds.mainBG.getBitmap()).getCreatedFromResId());
		assertEquals(R.drawable.okvir2_vijesti_bijela, shadowOf(ItemBackgrounds.vijestiItemBG.getBitmap()).getCreatedFromResId());
		assertNull(MVijestiActivity.list.getAdapter().getView(0, null, MVijestiActivity.list).findViewById(R.id.newsDesc));
		assertEquals("cats=1|2|3|6|7|8|&portals=" + Settings.getPortalsString(), server.postavke.get(Settings.get("DeviceID")));
		assertFalse(FetchNews.saljiPostavke);
	}

	@Test
	public void odustaniBezPromjenePortalaSamoZatvara() throws Exception {
		SettingsActivity a = otvoriPostavke();
		oznaci(a, R.id.chboxGrupirajIsteVijesti);
		a.findViewById(R.id.btnOdustani).performClick();
		assertTrue(a.isFinishing());
		// Plain cancel starts no main screen and stores no toggle.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("1", Settings.get("GrupirajIsteVijesti"));
	}

	@Test
	public void portaliOgranicavajuListu() throws Exception {
		SettingsActivity s = otvoriPostavke();
		PortaliActivity p = otvoriIz(s, R.id.btnPortali, PortaliActivity.class);
		oznaci(p, R.id.chboxDnevnikhr, R.id.chboxHRsportnet, R.id.chboxIndexhr, R.id.chboxJutarnjiListhr,
				R.id.chboxLiderpresshr, R.id.chboxnethr, R.id.chboxNetokracijacom, R.id.chboxSlobodnaDalmacijahr,
				R.id.chboxSportskeNovostihr, R.id.chboxtportalhr, R.id.chboxVecernjiListhr, R.id.chboxzimoco,
				R.id.chboxGadgeterija, R.id.chboxBudiin, R.id.chboxZenahr, R.id.chboxMobhr, R.id.chboxPoslovniDnevnik);
		p.findViewById(R.id.btnSpremi).performClick();
		// Saving portals sets zapamtiPortale; after the toggles only portals 3 and 12 stay
		// selected.
		assertTrue(FetchNews.zapamtiPortale);
		assertEquals("3|12|", Settings.getPortalsString());
		// Reopening the portal screen shows the saved state.
		assertFalse(((CheckBox) otvoriIz(s, R.id.btnPortali, PortaliActivity.class).findViewById(R.id.chboxPoslovniDnevnik)).isChecked());

		// Odustani na postavkama nakon promjene portala ponovno učitava glavni ekran
		s.findViewById(R.id.btnOdustani).performClick();
		// Cancel after a portal change clears the flag and still restarts the main screen, unlike
		// the plain cancel above.
		assertFalse(FetchNews.zapamtiPortale);
		vratiGlavniEkran(s);
		assertEquals(Arrays.asList(107, 104, 901, 902), idRedova());
	}

	@Test
	public void vlastitaKategorijaIzPopupa() throws Exception {
		VlastitaActivity v = otvoriIz(otvoriPostavke(), R.id.btnVlastita, VlastitaActivity.class);
		oznaci(v, R.id.chboxNovosti, R.id.chboxShow, R.id.chboxTechIT, R.id.chboxBiznis);
		// The four toggles store Novosti as "0" on save.
		v.findViewById(R.id.btnSpremi).performClick();
		assertTrue(v.isFinishing());
		assertEquals("0", Settings.get("Novosti"));

		MVijestiActivity a = (MVijestiActivity) MVijestiActivity.thisActivity;
		// The main activity from otvoriPostavke is still alive, and its popup view exists without
		// being shown, so the button is clicked directly.
		a.mpw.popupView.findViewById(R.id.btn_custom_kategorija).performClick();
		assertEquals("1", Settings.get("KoristiVlastitu"));
		assertEquals(R.drawable.header_bg_vlastita, shadowOf(a.findViewById(R.id.mainHeaderBg).getBackground()).getCreatedFromResId());
		cekajNovuListu();
		// The list then holds only the categories that stayed selected.
		assertEquals(Arrays.asList(111, 106, 105, 901, 902), idRedova());
	}

	@Test
	public void kontaktirajteNasOtvaraEmailIliJavljaDaGaNema() throws Exception {
		SettingsActivity a = otvoriPostavke();
		a.findViewById(R.id.btnKontaktirajteNas).performClick();
		// The chooser's inner mail intent carries the recipient.
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[]{"info@newsapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		cekajStatistiku("ContactOption 1");

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		a.findViewById(R.id.btnKontaktirajteNas).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Vaš uređaj nema postavljen e-mail klijent"));
	}

	@Test
	public void oAplikacijiOtvaraSvojEkran() throws Exception {
		SettingsActivity a = otvoriPostavke();
		a.findViewById(R.id.btnOAplikaciji).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(OAplikacijiActivity.class.getName(), intent.getComponent().getClassName());
		cekajStatistiku("AboutOption 1");
		OAplikacijiActivity o = Robolectric.buildActivity(OAplikacijiActivity.class, intent).setup().get();
		ViewGroup sadrzaj = (ViewGroup) shadowOf(o).getContentView();
		// The second child of the about screen's content view holds the app name.
		assertEquals("mVijesti", ((TextView) sadrzaj.getChildAt(1)).getText().toString());
	}

	@Test
	public void nadogradnjaBazeS13Na14DodajePostavke() {
		String putanja = RuntimeEnvironment.getApplication().getDatabasePath("mVijestiSettings.db").getPath();
		// Creates the databases folder so openOrCreateDatabase works on fresh app data.
		RuntimeEnvironment.getApplication().getDatabasePath("x").getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(putanja, null);
		db.execSQL("CREATE TABLE SETTINGS ( S_KEY TEXT PRIMARY KEY, S_VAL TEXT );");
		db.execSQL("INSERT INTO SETTINGS VALUES('Tema','Bijela');");
		// A version 13 table with one stored key, which Settings must keep.
		db.setVersion(13);
		db.close();
		assertEquals("Bijela", Settings.get("Tema"));
		// The test expects the 13 to 14 upgrade to add these six keys with value "1".
		for (String kljuc : new String[]{"Zena", "Gadgeterijanet", "Budiin", "Zenahr", "Mobhr", "Poslovnihr"})
			assertEquals("1", Settings.get(kljuc));

		// iz bilo koje druge verzije baza se radi iznova
		Settings.DB.setVersion(12);
		// Closing and nulling the statics makes the next get reopen the file and find version 12.
		Settings.DB.close();
		Settings.DB = null;
		Settings.settingsH = null;
		// The recreated database holds defaults, so Tema is back to "Crna".
		assertEquals("Crna", Settings.get("Tema"));
	}
}
