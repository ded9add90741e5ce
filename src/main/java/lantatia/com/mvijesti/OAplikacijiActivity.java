/*
 * Activity whose only behaviour is showing the o_aplikaciji layout.
 */
package lantatia.com.mvijesti;

import android.app.Activity;
import android.os.Bundle;

public class OAplikacijiActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.o_aplikaciji);
	}
}
