/*
 * Lets the user turn six settings on or off through checkboxes and stores each one as "1" or "0"
 * under its key via Settings. onCreate binds the views and then calls loadSettings to show the
 * stored state. The save button calls saveSettings and closes the screen; the cancel button closes
 * it without writing.
 */
package lantatia.com.mvijesti.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import lantatia.com.mvijesti.R;

public class VlastitaActivity  extends Activity{

CheckBox chboxNovosti;
CheckBox chboxShow;
CheckBox chboxSport;
CheckBox chboxTechIT;
CheckBox chboxBiznis;
CheckBox chboxZena;
@Override
   public void onCreate(Bundle savedInstanceState) { 
	super.onCreate(savedInstanceState);
	setContentView(R.layout.prefs_vlastita);
	// Settings.context is a static field and is assigned this activity before any Settings call;
	// saveSettings and loadSettings assign it again themselves.
	Settings.context = this;
	
	chboxNovosti = (CheckBox) findViewById(R.id.chboxNovosti);
	chboxShow = (CheckBox) findViewById(R.id.chboxShow);
	chboxSport = (CheckBox) findViewById(R.id.chboxSport);
	chboxTechIT = (CheckBox) findViewById(R.id.chboxTechIT);
	chboxBiznis = (CheckBox) findViewById(R.id.chboxBiznis);
	chboxZena = (CheckBox) findViewById(R.id.chboxZena);
	
      Button btnOdustani = (Button) findViewById(R.id.btnOdustani);
      Button btnSpremi = (Button) findViewById(R.id.btnSpremi);
	
      btnOdustani.setOnClickListener
      (			new View.OnClickListener() { 
			public void onClick(View v) {     
				// Closes without calling saveSettings, so toggled boxes are discarded.
				finish();          
		}   });
		
      btnSpremi.setOnClickListener
      (			new View.OnClickListener() { 
			public void onClick(View v) {      
				// Writes before finish so all six values are stored before the screen closes.
				saveSettings();          
				finish();
		}   });
		// Called last because it dereferences the checkbox fields assigned above.
		loadSettings();     
   }
   
public void saveSettings()
{
	Settings.context = this;
	// Checked maps to "1" and unchecked to "0", the same encoding makeDB uses for defaults.
	Settings.set("Novosti",chboxNovosti.isChecked() ? "1" : "0");
	Settings.set("Show",chboxShow.isChecked() ? "1" : "0");
	Settings.set("Sport",chboxSport.isChecked() ? "1" : "0");
	Settings.set("TechIT",chboxTechIT.isChecked() ? "1" : "0");
	Settings.set("Biznis",chboxBiznis.isChecked() ? "1" : "0");
	Settings.set("Zena",chboxZena.isChecked() ? "1" : "0");
}

public void loadSettings()
{
	Settings.context = this;
	// A box is checked only when the stored value is exactly "1"; any other string leaves it
	// unchecked.
	chboxNovosti.setChecked (Settings.get("Novosti").equals("1"));
	chboxShow.setChecked (Settings.get("Show").equals("1"));
	chboxSport.setChecked (Settings.get("Sport").equals("1"));
	chboxTechIT.setChecked (Settings.get("TechIT").equals("1"));
	chboxBiznis.setChecked (Settings.get("Biznis").equals("1"));
	chboxZena.setChecked (Settings.get("Zena").equals("1"));
}
}
