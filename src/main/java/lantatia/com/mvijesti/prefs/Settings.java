/*
 * Static gateway to a key/value SETTINGS table: get and set read and update S_VAL by S_KEY through
 * a lazily created SettingsDBHelper and a database handle cached in static fields, so callers must
 * set Settings.context before the first access. getCatsString and getPortalsString read stored
 * "1"/"0" flags and turn them into pipe-terminated id lists, falling back to fixed defaults when
 * the result would be empty.
 */
package lantatia.com.mvijesti.prefs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lantatia.com.mvijesti.L;

public class Settings {
	
	/**
	 * Created from context on the first get or set call and reused afterwards.
	 */
	public static SettingsDBHelper settingsH = null;
	/**
	 * Whichever of get or set runs first decides whether the handle comes from getReadableDatabase
	 * or getWritableDatabase; the other method reuses it.
	 */
	public static SQLiteDatabase DB = null;
	public static Context context = null;
	public static Cursor dbRes = null;
	public static int large = 1;
	public static int UseDescription = 2;
	
	public static String get(String settingsKey) {
		String tmpConf = null;
		if (settingsH == null) settingsH = new SettingsDBHelper(context);
		if (DB == null) DB = settingsH.getReadableDatabase();
		
		// The key is bound as a parameter rather than pasted into the SQL; the value is read from
		// column index 1 of the first matching row.
		dbRes = DB.rawQuery("SELECT * FROM SETTINGS WHERE S_KEY = ?", new String[]{settingsKey});
		if (dbRes != null) {
			dbRes.moveToFirst();
			tmpConf = dbRes.getString(1);
			dbRes.close();
		}
		return tmpConf;
	}
	
	public static void set(String settingKey, String settingsValue) {
		if (settingsH == null) settingsH = new SettingsDBHelper(context);
		if (DB == null) DB = settingsH.getWritableDatabase();
		
		// upit se izvršava tek pomicanjem kursora
		dbRes = DB.rawQuery("UPDATE SETTINGS SET S_VAL = ? WHERE S_KEY = ?", new String[]{settingsValue, settingKey});
		// Closing releases the cursor. The UPDATE changes only rows whose S_KEY already exists and
		// never inserts one.
		if (dbRes != null) {
			dbRes.moveToFirst();
			dbRes.close();
		}
	}
	
	public static String getCatsString() {
		String tmpStr = "";
		// Example: KoristiVlastitu "1" with Novosti and Sport "1" and the other four "0" gives
		// "1|3|".
		if (Settings.get("KoristiVlastitu").equals("1")) { // kao prvu opciju bira se korištenje vlastite kategorije
			L.d("getCatsString koristi vlastitu");
			if (Settings.get("Novosti").equals("1")) tmpStr += "1|";
			if (Settings.get("Show").equals("1")) tmpStr += "2|";
			if (Settings.get("Sport").equals("1")) tmpStr += "3|";
			if (Settings.get("TechIT").equals("1")) tmpStr += "6|";
			if (Settings.get("Biznis").equals("1")) tmpStr += "7|";
			if (Settings.get("Zena").equals("1")) tmpStr += "8|";
		// Ako ne korisiti vlastitu kategoriju, onda uzmi izbor jedne kategorije
		} else if (Settings.get("OdabranaKategorija").equals("1") || Settings.get("OdabranaKategorija").equals("2") || Settings.get("OdabranaKategorija").equals("3") ||
				   Settings.get("OdabranaKategorija").equals("6") || Settings.get("OdabranaKategorija").equals("7") || Settings.get("OdabranaKategorija").equals("8")) {
			// Example: OdabranaKategorija "6" gives "6|"; a value outside 1, 2, 3, 6, 7 and 8
			// leaves tmpStr empty, so the default below applies.
			tmpStr = Settings.get("OdabranaKategorija") + "|";
		}
		if (tmpStr.equals("")) tmpStr = "1|2|3|6|7|8|"; // default, ako ništa nije odabrano, uzmi sve od ovih
		return tmpStr;
	}
	
	public static String getPortalsString() {
		String tmpStr = "";
		// Ids are appended in the order of these checks, not in numeric order: 24Satahr and
		// Indexhr both "1" give "3|1|". Every id, the last included, ends with a pipe.
		if (Settings.get("24Satahr").equals("1")) tmpStr += "3|";
		if (Settings.get("Bughr").equals("1")) tmpStr += "12|";
		if (Settings.get("Dnevnikhr").equals("1")) tmpStr += "5|";
		if (Settings.get("HRsportnet").equals("1")) tmpStr += "7|";
		if (Settings.get("Indexhr").equals("1")) tmpStr += "1|";
		if (Settings.get("JutarnjiListhr").equals("1")) tmpStr += "4|";
		if (Settings.get("Liderpresshr").equals("1")) tmpStr += "17|";
		if (Settings.get("nethr").equals("1")) tmpStr += "9|";
		if (Settings.get("Netokracijacom").equals("1")) tmpStr += "18|";
		if (Settings.get("SlobodnaDalmacijahr").equals("1")) tmpStr += "8|";
		if (Settings.get("SportskeNovostihr").equals("1")) tmpStr += "20|";
		if (Settings.get("tportalhr").equals("1")) tmpStr += "2|";
		if (Settings.get("VecernjiListhr").equals("1")) tmpStr += "6|";
		if (Settings.get("zimoco").equals("1")) tmpStr += "10|";
		if (Settings.get("Gadgeterijanet").equals("1")) tmpStr += "13|";
		if (Settings.get("Budiin").equals("1")) tmpStr += "14|";
		if (Settings.get("Zenahr").equals("1")) tmpStr += "15|";
		if (Settings.get("Mobhr").equals("1")) tmpStr += "16|";
		if (Settings.get("Poslovnihr").equals("1")) tmpStr += "19|";
		// The default leaves out ids 13 to 16 and 19, so an empty selection yields a different
		// list than checking every box.
		if (tmpStr.equals("")) tmpStr = "1|2|3|4|5|6|7|8|9|10|12|17|18|20|"; // default, ako ništa nije odabrano, uzmi sve od ovih
		return tmpStr;
	}
	
}
