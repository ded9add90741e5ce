/*
 * Main settings screen: four checkboxes and two spinners are loaded from Settings at creation and
 * written back on save, while other buttons open PortaliActivity, VlastitaActivity, an e-mail
 * chooser and OAplikacijiActivity. Saving calls FetchNews.resetAll, raises FetchNews.saljiPostavke
 * and brings MVijestiActivity back with FLAG_ACTIVITY_CLEAR_TOP. Cancelling drops this screen's
 * own edits, but still resets and restarts the news screen when FetchNews.zapamtiPortale shows
 * that PortaliActivity saved portal choices meanwhile. Settings.context is set to this activity
 * before Settings is read.
 */
package lantatia.com.mvijesti.prefs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import lantatia.com.mvijesti.FetchNews;
import lantatia.com.mvijesti.MVijestiActivity;
import lantatia.com.mvijesti.OAplikacijiActivity;
import lantatia.com.mvijesti.R;
import lantatia.com.mvijesti.SendStatEnum;
import lantatia.com.mvijesti.SendStatistics;

public class SettingsActivity extends Activity {
	
	CheckBox chboxPrikaziKratkiRSSOpis;
	CheckBox chboxGrupirajIsteVijesti;
	CheckBox chboxOmoguciJavaScript;
	CheckBox chboxForsirajMobilniWeb;
	
	Spinner spinnerTeme;
	Spinner spinnerVelicinaFonta;
	/**
	 * Taken from the spinners in onCreate; the cast requires the layout to give each spinner an
	 * ArrayAdapter, whose getPosition loadSettings uses to turn a stored string back into an
	 * index.
	 */
	ArrayAdapter spinnerTemeAdapter;
	ArrayAdapter spinnerVelicinaFontaAdapter;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefs_main);
        // Set before loadSettings at the end of onCreate, because Settings builds its database
        // helper from this static context on first use.
        Settings.context = this;
        
        chboxPrikaziKratkiRSSOpis = (CheckBox)findViewById(R.id.chboxPrikaziKratakRSSOpis);
        chboxGrupirajIsteVijesti = (CheckBox)findViewById(R.id.chboxGrupirajIsteVijesti);
        chboxOmoguciJavaScript = (CheckBox)findViewById(R.id.chboxOmoguciJavaScript);
        chboxForsirajMobilniWeb = (CheckBox)findViewById(R.id.chboxForsirajMobilniWeb);
        spinnerVelicinaFonta = (Spinner)findViewById(R.id.spinnerVelicinaFonta);
        spinnerVelicinaFontaAdapter = (ArrayAdapter) spinnerVelicinaFonta.getAdapter();
        spinnerTeme = (Spinner)findViewById(R.id.spinnerTeme);
        spinnerTemeAdapter = (ArrayAdapter) spinnerTeme.getAdapter();
        
        final Button btnPortali = (Button) findViewById(R.id.btnPortali);
        btnPortali.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	        // This screen is not finished here, so going back from PortaliActivity returns to it.
	        Intent newIntent = new Intent(getApplicationContext(), PortaliActivity.class);
	        startActivity(newIntent);
			}
		});

        final Button btnVlastita = (Button) findViewById(R.id.btnVlastita);
        btnVlastita.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	        Intent newIntent = new Intent(getApplicationContext(), VlastitaActivity.class);
	        startActivity(newIntent);
			}
		});
        
        final Button btnOdustani = (Button) findViewById(R.id.btnOdustani);
        final Button btnSpremi = (Button) findViewById(R.id.btnSpremi);
        
        // Odustani
        btnOdustani.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// PortaliActivity raises this flag after writing its keys; those values are
				// already in the database, so even a cancel here resets the news data and brings
				// MVijestiActivity back.
				if (FetchNews.zapamtiPortale) {
					// ponovno učitaj listu vijesti zbog promjena u postavkama (portali ili kategorije)
					FetchNews.resetAll();
			        Intent newIntent = new Intent(getApplicationContext(), MVijestiActivity.class);
			        // CLEAR_TOP closes the activities above an existing MVijestiActivity in the
			        // task rather than adding another one on top of them.
			        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivity(newIntent);
				}
				// Runs in both branches, so cancel always closes this screen.
				finish();
			}
		});
        
        // Spremi
        btnSpremi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Values are written before resetAll and the restart of MVijestiActivity, so
				// anything that reads Settings afterwards sees them.
				saveSettings();
				// ponovno učitaj listu vijesti zbog promjena u postavkama (portali ili kategorije)
				FetchNews.resetAll();
				FetchNews.saljiPostavke = true;
		        Intent newIntent = new Intent(getApplicationContext(), MVijestiActivity.class);
		        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(newIntent);
				finish();
			}
		});
        
        // eMail gumb
        Button posaljiEmailButton = (Button) findViewById(R.id.btnKontaktirajteNas);
        posaljiEmailButton.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
        		// Šalje statistiku
        		SendStatistics.send(SendStatEnum.ContactOptionPressed, "1");
        		
        		// Šalje poruku
        		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        		// The message/rfc822 type limits the chooser to apps that handle e-mail messages;
        		// the statistic above is sent even if no such app exists.
        		emailIntent.setType("message/rfc822");
        		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@newsapp.example"});
        		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[Android] Upit iz mobilne aplikacije");
        		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        		try {
        			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        		} catch (ActivityNotFoundException ex) {
        			// Catching ActivityNotFoundException stops a failed start from crashing the
        			// activity; the user gets a long toast instead.
        			Toast.makeText(SettingsActivity.this, "Vaš uređaj nema postavljen e-mail klijent. Možete ručno poslati e-mail na info@newsapp.example!", Toast.LENGTH_LONG).show();
        		}
        	}
        });
        
        // O aplikaciji gumb
        Button btnOAplikaciji = (Button) findViewById(R.id.btnOAplikaciji);
        btnOAplikaciji.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Šalje statistiku
				SendStatistics.send(SendStatEnum.AboutOptionPressed, "1");
				Intent newIntent = new Intent(getApplicationContext(), OAplikacijiActivity.class);
		        startActivity(newIntent);
			}
		});
        // Called after all views and adapters are bound, since it dereferences every one of them.
        loadSettings();
    }
    
    public void saveSettings() {
        Settings.context = this;
        Settings.set("PrikaziKratkiRSSOpis", (chboxPrikaziKratkiRSSOpis.isChecked() ? "1" : "0"));
        Settings.set("GrupirajIsteVijesti", (chboxGrupirajIsteVijesti.isChecked() ? "1" : "0"));
        Settings.set("OmoguciJavaScript", (chboxOmoguciJavaScript.isChecked() ? "1" : "0"));
        Settings.set("ForsirajMobilniWeb", (chboxForsirajMobilniWeb.isChecked() ? "1" : "0"));
        // Stores the selected item's display text, not its index; loadSettings finds the position
        // by matching that text, so stored strings and spinner entries must stay identical.
        Settings.set("Tema", spinnerTeme.getSelectedItem().toString());
        Settings.set("VelicinaFonta", spinnerVelicinaFonta.getSelectedItem().toString());
    }
    
    public void loadSettings() {
        Settings.context = this;
        // Only "1" checks a box; any other stored text leaves it unchecked.
        chboxPrikaziKratkiRSSOpis.setChecked(Settings.get("PrikaziKratkiRSSOpis").equals("1"));
        chboxGrupirajIsteVijesti.setChecked(Settings.get("GrupirajIsteVijesti").equals("1"));
        chboxOmoguciJavaScript.setChecked(Settings.get("OmoguciJavaScript").equals("1"));
        chboxForsirajMobilniWeb.setChecked(Settings.get("ForsirajMobilniWeb").equals("1"));
        spinnerTeme.setSelection(spinnerTemeAdapter.getPosition(Settings.get("Tema")));
        spinnerVelicinaFonta.setSelection(spinnerVelicinaFontaAdapter.getPosition(Settings.get("VelicinaFonta")));
    }

}
