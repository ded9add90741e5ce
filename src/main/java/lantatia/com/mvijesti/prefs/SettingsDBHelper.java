/*
 * Creates and versions the SQLite table SETTINGS, where every setting is a text key with a text
 * value and on/off flags are stored as '1' or '0'. The Android open helper calls onCreate for a
 * new database and onUpgrade when the stored version is lower than DATABASE_VERSION. Both paths go
 * through makeDB to fill in the defaults. The only path that keeps stored values is the upgrade
 * from 13 to 14; every other upgrade drops and rebuilds the table.
 */
package lantatia.com.mvijesti.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SettingsDBHelper extends SQLiteOpenHelper {


	private static final String DATABASE_NAME = "mVijestiSettings.db";
	/**
	 * Passed to the superclass, which compares it with the version stored in the file to decide
	 * between onCreate and onUpgrade.
	 */
	private static final int DATABASE_VERSION = 14;
	/**
	 * Used only in onUpgrade to recognise the single migration that keeps data.
	 */
	private static final int version1_0 = 13;
	private static final int version2_0 = 14;

	public SettingsDBHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
				 // Runs only when the database is first created, so the default rows are written
				 // once per new database.
				 makeDB(db);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the exact pair 13 to 14 migrates; for example 12 to 14 falls through to the else
		// branch and loses all stored values.
		if(oldVersion == version1_0 && newVersion == version2_0)//version1_0 to version2_0
		{
			// migriraj podatke v.13->v.14
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Zena','1');");
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Gadgeterijanet','1');");
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Budiin','1');");
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Zenahr','1');");
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Mobhr','1');");
			 db.execSQL(" INSERT INTO SETTINGS VALUES('Poslovnihr','1');");
		}
		else //lets just  nuke the whole db and make new
		{
		    // The drop has to come before onCreate, because makeDB's CREATE TABLE has no IF NOT
		    // EXISTS and would throw on an existing table.
		    db.execSQL("DROP TABLE IF EXISTS SETTINGS");
		    onCreate(db);
		}
	}
	
	/**
	 * Static and public, so it can be called with any open database, not only from this helper's
	 * callbacks.
	 */
	public static void makeDB(SQLiteDatabase db)
	{
		 // S_KEY is the primary key, so each setting appears at most once and a repeated insert of
		 // a key throws.
		 db.execSQL(" CREATE TABLE SETTINGS ( S_KEY TEXT PRIMARY KEY, S_VAL TEXT );");

		 // insert hrdefault values
		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('PrikaziKratkiRSSOpis','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('GrupirajIsteVijesti','1');");		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('OmoguciJavaScript','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('ForsirajMobilniWeb','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Tema','Crna');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('VelicinaFonta','Normalan');") ;

		 db.execSQL(" INSERT INTO SETTINGS VALUES('DeviceID','0');") ;
		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('BrojOtvaranja','30');") ;
		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('KoristiVlastitu','0');") ;
		 db.execSQL(" INSERT INTO SETTINGS VALUES('OdabranaKategorija','0');") ;

		 db.execSQL(" INSERT INTO SETTINGS VALUES('MarketCount','0');") ;
		 db.execSQL(" INSERT INTO SETTINGS VALUES('MarketTime','0');") ;

		 db.execSQL(" INSERT INTO SETTINGS VALUES('MvijestiCount','0');") ;
		 db.execSQL(" INSERT INTO SETTINGS VALUES('MvijestiTime','0');") ;

		 // insert Vlastita
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Novosti','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Show','1');");		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Sport','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('TechIT','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Biznis','1');") ;		 

		 
		 // insert mVijesti feeds
		 db.execSQL(" INSERT INTO SETTINGS VALUES('24Satahr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Bughr','1');");		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Dnevnikhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('HRsportnet','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Indexhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('JutarnjiListhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Liderpresshr','1');");		 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('nethr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Netokracijacom','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('SlobodnaDalmacijahr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('SportskeNovostihr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('tportalhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('VecernjiListhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('zimoco','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Zena','1');") ;
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Gadgeterijanet','1');") ; 
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Budiin','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Zenahr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Mobhr','1');");
		 db.execSQL(" INSERT INTO SETTINGS VALUES('Poslovnihr','1');");
	}


}
