package lantatia.com.mvijesti;

import android.content.Context;

import java.util.UUID;

import lantatia.com.mvijesti.prefs.Settings;

public class DeviceID {

	public static Context context = null;

	// ID ove instalacije: napravi se jednom i čuva u postavkama (DeviceID, na početku "0")
	public static String get() {
		String id = Settings.get("DeviceID");
		if (id.equals("0")) {
			id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			if (id == null || id.length() == 0) id = UUID.randomUUID().toString();
			Settings.set("DeviceID", id);
		}
		return id;
	}
}
