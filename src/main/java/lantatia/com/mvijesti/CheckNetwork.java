/*
 * Checks connectivity through ConnectivityManager and stores the answer in the static proceed flag
 * for other code to read. When the device is offline, check also shows the activity's blocking
 * dialog. problem only shows a long toast and leaves proceed unchanged.
 */
package lantatia.com.mvijesti;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckNetwork {
	public static boolean proceed = true;
	
	public static void check(Context mContext){
		
		if(!isNetworkConnected(mContext)){
			proceed = false;
			MVijestiActivity.showDialog(mContext);
		} else {
			proceed = true;
		}
	}
	
	public static void problem(Context mContext){
		Toast.makeText(
				mContext,
				"Nešto nije u redu sa internetom, molimo pokušajte ponovno!",
				Toast.LENGTH_LONG).show();
		
	}
	
	private static boolean isNetworkConnected(Context mContext){
		
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network counts as offline, and a network that is still connecting already
        // counts as connected.
        return (network != null) ? network.isConnectedOrConnecting() : false;
		
	}

}
