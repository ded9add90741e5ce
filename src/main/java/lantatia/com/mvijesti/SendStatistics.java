/*
 * Sends one statistics request per call on a new thread through FetchNews.preuzmi, and discards
 * the response.
 */
package lantatia.com.mvijesti;

import java.net.URLEncoder;

public class SendStatistics {

	// šalje statistiku na server u pozadini; greška se tiho zanemaruje
	public static void send(final String stat, final String value) {
		// Read on the calling thread, before the thread starts; the first call may create and
		// store the ID.
		final String device = DeviceID.get();
		new Thread() {
			public void run() {
				try {
					FetchNews.preuzmi(FetchNews.server() + "statistika?device=" + URLEncoder.encode(device, "UTF-8")
							+ "&stat=" + URLEncoder.encode(stat, "UTF-8") + "&value=" + URLEncoder.encode(value, "UTF-8"));
				} catch (Exception e) {
					L.d("Statistika nije poslana: " + e);
				}
			}
		}.start();
	}
}
