/*
 * Debug logging wrappers that call Log.d only while development is true; development starts from
 * BuildConfig.DEBUG, and the one-argument form uses DefaultTag.
 */
package lantatia.com.mvijesti;

import android.util.Log;

public class L {
	
	public static boolean development = BuildConfig.DEBUG;
	
	public static String DefaultTag = "DD";
	
	public static void d(String Text){
		if (development) Log.d(DefaultTag, Text);
	}
	
	public static void d(String Tag, String Text){
		if (development) Log.d(Tag, Text);
	}

}
