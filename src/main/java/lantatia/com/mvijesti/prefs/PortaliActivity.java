/*
 * Shows one checkbox per portal key, loads their states from Settings when created and writes them
 * back as "1" or "0" strings when the save button is pressed. Settings.context is pointed at this
 * activity before any Settings call, because Settings opens its database lazily from that static
 * context. Saving also raises FetchNews.zapamtiPortale, which SettingsActivity reads on cancel to
 * decide whether the news list must be rebuilt. Cancelling here just finishes and keeps the stored
 * values as they were. The keys written here are the same ones Settings.getPortalsString turns
 * into numeric ids.
 */
package lantatia.com.mvijesti.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import lantatia.com.mvijesti.FetchNews;
import lantatia.com.mvijesti.R;

public class PortaliActivity extends Activity {
	
	/**
	 * Nineteen checkboxes, each bound in onCreate and persisted under its field name without the
	 * chbox prefix, except chboxGadgeterija, whose key is "Gadgeterijanet". A new box needs
	 * matching lines in onCreate, saveSettings, loadSettings and Settings.getPortalsString.
	 */
	CheckBox chbox24Satahr;
	CheckBox chboxBughr;
	CheckBox chboxDnevnikhr;
	CheckBox chboxHRsportnet;
	CheckBox chboxIndexhr;
	CheckBox chboxJutarnjiListhr;
	CheckBox chboxLiderpresshr;
	CheckBox chboxnethr;
	CheckBox chboxPoslovnihr;
	CheckBox chboxNetokracijacom;
	CheckBox chboxSlobodnaDalmacijahr;
	CheckBox chboxSportskeNovostihr;
	CheckBox chboxtportalhr;
	CheckBox chboxVecernjiListhr;
	CheckBox chboxzimoco;
	CheckBox chboxGadgeterija;
	CheckBox chboxBudiin;
	CheckBox chboxZenahr;
	CheckBox chboxMobhr;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefs_portali);
        // Must be set before loadSettings runs at the end of onCreate, since the first
        // Settings.get builds its SettingsDBHelper from this context.
        Settings.context = this;
        
        chbox24Satahr = (CheckBox)findViewById(R.id.chbox24Satahr);
        chboxBughr = (CheckBox)findViewById(R.id.chboxBughr);
        chboxDnevnikhr = (CheckBox)findViewById(R.id.chboxDnevnikhr);
        chboxHRsportnet = (CheckBox)findViewById(R.id.chboxHRsportnet);
        chboxIndexhr = (CheckBox)findViewById(R.id.chboxIndexhr);
        chboxJutarnjiListhr = (CheckBox)findViewById(R.id.chboxJutarnjiListhr);
        chboxLiderpresshr = (CheckBox)findViewById(R.id.chboxLiderpresshr);
        chboxnethr = (CheckBox)findViewById(R.id.chboxnethr);
        chboxNetokracijacom = (CheckBox)findViewById(R.id.chboxNetokracijacom);
        chboxSlobodnaDalmacijahr = (CheckBox)findViewById(R.id.chboxSlobodnaDalmacijahr);
        chboxSportskeNovostihr = (CheckBox)findViewById(R.id.chboxSportskeNovostihr);
        chboxtportalhr = (CheckBox)findViewById(R.id.chboxtportalhr);
        chboxVecernjiListhr = (CheckBox)findViewById(R.id.chboxVecernjiListhr);
        chboxzimoco = (CheckBox)findViewById(R.id.chboxzimoco);
        chboxGadgeterija = (CheckBox)findViewById(R.id.chboxGadgeterija);
        chboxBudiin = (CheckBox)findViewById(R.id.chboxBudiin);
        chboxZenahr = (CheckBox)findViewById(R.id.chboxZenahr);
        chboxMobhr = (CheckBox)findViewById(R.id.chboxMobhr);
        // This field is bound to the view id chboxPoslovniDnevnik, yet saved and loaded under the
        // key "Poslovnihr".
        chboxPoslovnihr = (CheckBox)findViewById(R.id.chboxPoslovniDnevnik);
        
        final Button btnOdustani = (Button) findViewById(R.id.btnOdustani);
        final Button btnSpremi = (Button) findViewById(R.id.btnSpremi);

        // Odustani
        btnOdustani.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes without calling saveSettings, so toggled boxes are dropped and the
				// database is left unchanged.
				finish();
			}
		});
        
        // Spremi
        btnSpremi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// All nineteen keys are written before the flag is raised; the flag tells
				// SettingsActivity's cancel button that stored portal choices changed, so the news
				// data is reset even if that screen is cancelled.
				saveSettings();
				FetchNews.zapamtiPortale = true;
				finish();
			}
		});
        
        // Runs last so every checkbox field is already bound; calling it before the findViewById
        // lines would dereference null fields.
        loadSettings();
    }
    
    public void saveSettings() {
        // Settings.context is static and is also assigned by SettingsActivity, so it is refreshed
        // before this batch of writes.
        Settings.context = this;
        // Each line maps checked to "1" and unchecked to "0". Settings.set only updates an
        // existing S_KEY row, so a key with no row in the SETTINGS table is not stored.
        Settings.set("24Satahr", (chbox24Satahr.isChecked() ? "1" : "0"));
        Settings.set("Bughr", (chboxBughr.isChecked() ? "1" : "0"));
        Settings.set("Dnevnikhr", (chboxDnevnikhr.isChecked() ? "1" : "0"));
        Settings.set("HRsportnet", (chboxHRsportnet.isChecked() ? "1" : "0"));
        Settings.set("Indexhr", (chboxIndexhr.isChecked() ? "1" : "0"));
        Settings.set("JutarnjiListhr", (chboxJutarnjiListhr.isChecked() ? "1" : "0"));
        Settings.set("Liderpresshr", (chboxLiderpresshr.isChecked() ? "1" : "0"));
        Settings.set("nethr", (chboxnethr.isChecked() ? "1" : "0"));
        Settings.set("Netokracijacom", (chboxNetokracijacom.isChecked() ? "1" : "0"));
        Settings.set("SlobodnaDalmacijahr", (chboxSlobodnaDalmacijahr.isChecked() ? "1" : "0"));
        Settings.set("SportskeNovostihr", (chboxSportskeNovostihr.isChecked() ? "1" : "0"));
        Settings.set("tportalhr", (chboxtportalhr.isChecked() ? "1" : "0"));
        Settings.set("VecernjiListhr", (chboxVecernjiListhr.isChecked() ? "1" : "0"));
        Settings.set("zimoco", (chboxzimoco.isChecked() ? "1" : "0"));
        Settings.set("Gadgeterijanet", (chboxGadgeterija.isChecked() ? "1" : "0"));
        Settings.set("Budiin", (chboxBudiin.isChecked() ? "1" : "0"));
        Settings.set("Zenahr", (chboxZenahr.isChecked() ? "1" : "0"));
        Settings.set("Mobhr", (chboxMobhr.isChecked() ? "1" : "0"));
        Settings.set("Poslovnihr", (chboxPoslovnihr.isChecked() ? "1" : "0"));
    }
    
    public void loadSettings() {
        Settings.context = this;
        // Only the exact string "1" checks a box; "0" or any other stored text leaves it
        // unchecked. Example: a stored "1" under "24Satahr" checks chbox24Satahr.
        chbox24Satahr.setChecked(Settings.get("24Satahr").equals("1"));
        chboxBughr.setChecked(Settings.get("Bughr").equals("1"));
        chboxDnevnikhr.setChecked(Settings.get("Dnevnikhr").equals("1"));
        chboxHRsportnet.setChecked(Settings.get("HRsportnet").equals("1"));
        chboxIndexhr.setChecked(Settings.get("Indexhr").equals("1"));
        chboxJutarnjiListhr.setChecked(Settings.get("JutarnjiListhr").equals("1"));
        chboxLiderpresshr.setChecked(Settings.get("Liderpresshr").equals("1"));
        chboxnethr.setChecked(Settings.get("nethr").equals("1"));
        chboxNetokracijacom.setChecked(Settings.get("Netokracijacom").equals("1"));
        chboxSlobodnaDalmacijahr.setChecked(Settings.get("SlobodnaDalmacijahr").equals("1"));
        chboxSportskeNovostihr.setChecked(Settings.get("SportskeNovostihr").equals("1"));
        chboxtportalhr.setChecked(Settings.get("tportalhr").equals("1"));
        chboxVecernjiListhr.setChecked(Settings.get("VecernjiListhr").equals("1"));
        chboxzimoco.setChecked(Settings.get("zimoco").equals("1"));
        chboxGadgeterija.setChecked(Settings.get("Gadgeterijanet").equals("1"));
        chboxBudiin.setChecked(Settings.get("Budiin").equals("1"));
        chboxZenahr.setChecked(Settings.get("Zenahr").equals("1"));
        chboxMobhr.setChecked(Settings.get("Mobhr").equals("1"));
        chboxPoslovnihr.setChecked(Settings.get("Poslovnihr").equals("1"));
    }

}
