/*
 * Decodes a screen background, a popup frame and eight per-category item frames from app resources
 * into shared static fields, so views can reuse ready drawables instead of decoding each time. Two
 * settings are read only inside PreLoad: Tema selects either the base images or the ones whose
 * names end in _bijela, and PrikaziKratkiRSSOpis selects the okvir1 or okvir2 frame family. Every
 * field stays null until PreLoad runs, and the loaded set does not follow later setting changes
 * until PreLoad is called again.
 */
package evnoRa;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import lantatia.com.mvijesti.R;
import lantatia.com.mvijesti.prefs.Settings;

public class ItemBackgrounds {
	/**
	 * Set by each PreLoad call; only its Resources are used, as the source for every decode below.
	 */
	public static Context context = null;
	

	/**
	 * Which image fills this field depends on the Tema value read during the last PreLoad.
	 */
	public static BitmapDrawable mainBG = null;
	public static BitmapDrawable popupBG = null;
	
	/**
	 * The eight item frames are always assigned together from one frame family and one theme
	 * variant, so they always match each other.
	 */
	public static BitmapDrawable biznisItemBG = null;
	public static BitmapDrawable infoItemBG = null;
	public static BitmapDrawable promoItemBG = null;
	public static BitmapDrawable showItemBG = null;
	public static BitmapDrawable sportItemBG = null;
	public static BitmapDrawable techitItemBG = null;
	public static BitmapDrawable vijestiItemBG = null;
	public static BitmapDrawable zenaItemBG = null;
	
	
	/**
	 * Must run before any field is read; calling it again replaces all ten drawables with fresh
	 * decodes, and that is the only way a settings change reaches these fields.
	 */
	public static void PreLoad(Context c){
		context = c;
		// Exact, case-sensitive match on Crna selects the base images; any other stored value goes
		// to the else branch and its _bijela images.
		if(Settings.get("Tema").equals("Crna"))
		{
			mainBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.pozadina));
			popupBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.popup_okvir_9p));
			
			// Only the string 1 picks the okvir1 frames; any other value, such as 0, gives okvir2.
			if(Settings.get("PrikaziKratkiRSSOpis").equals("1"))
			{

				biznisItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_biznis));
				infoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_info));
				promoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_promo));
				showItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_show));
				sportItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_sport));
				techitItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_techit));
				vijestiItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_vijesti));
				zenaItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_zena));
			
			}
			else{

				biznisItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_biznis));
				infoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_info));
				promoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_promo));
				showItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_show));
				sportItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_sport));
				techitItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_techit));
				vijestiItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_vijesti));
				zenaItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_zena));
			
			}
			
	
		}
		else
		{
			// Same layout as the branch above (one background, one popup frame, eight item
			// frames), with _bijela appended to each resource name.
			mainBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.pozadina_white));
			
			//okviri i pozadine========================
			popupBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.popup_okvir_bijela_9p));
			
			// Same test as in the first branch, so the frame family is chosen independently of the
			// theme: for example, Tema other than Crna with a value of 0 loads okvir2_sport_bijela
			// into sportItemBG.
			if(Settings.get("PrikaziKratkiRSSOpis").equals("1"))
			{

				biznisItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_biznis_bijela));
				infoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_info_bijela));
				promoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_promo_bijela));
				showItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_show_bijela));
				sportItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_sport_bijela));
				techitItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_techit_bijela));
				vijestiItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_vijesti_bijela));
				zenaItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir1_zena_bijela));
			
			}
			else{

				biznisItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_biznis_bijela));
				infoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_info_bijela));
				promoItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_promo_bijela));
				showItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_show_bijela));
				sportItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_sport_bijela));
				techitItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_techit_bijela));
				vijestiItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_vijesti_bijela));
				zenaItemBG = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),R.drawable.okvir2_zena_bijela));
			
			}
			
			//okviri i pozadine========================
			
		}
	
	}
}
