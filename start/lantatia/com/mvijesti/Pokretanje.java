/*
 * Pokretanje aplikacije pod Robolectricom, koji je ovdje njen domaćin (umjesto mobitela):
 * pokreće zamjenski poslužitelj vijesti iz stubs/, usmjerava mvijesti.server na njega, otvara
 * MVijestiActivity launcher intentom, čeka listu, ispisuje redove (portal i naslov) i sprema
 * sliku ekrana u target/mvijesti.png. Nije test i nije dio zadanog pokretanja testova:
 *   mvn -B -q test -Dtest=Pokretanje
 */
package lantatia.com.mvijesti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import lantatia.com.mvijesti.server.NewsServer;

/**
 * NATIVE graphics make draw() paint real pixels; the legacy mode leaves the picture blank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Pokretanje {

	@Test
	public void pokreni() throws Exception {
		NewsServer server = new NewsServer(new File("stubs/vijesti.json"), 0);
		System.setProperty("mvijesti.server", server.base());
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MVijestiActivity a = Robolectric.buildActivity(MVijestiActivity.class, intent).setup().get();
		OsnovaTesta.cekaj(() -> MVijestiActivity.list.getAdapter() != null);

		ListAdapter redovi = MVijestiActivity.list.getAdapter();
		for (int i = 0; i < redovi.getCount(); i++) {
			NewsItem vijest = (NewsItem) redovi.getItem(i);
			System.out.println(PortaliRefs.getPortalName(vijest.getportalID()) + " | " + vijest.getTitle());
		}

		View ekran = a.getWindow().getDecorView();
		// The window must be laid out by setup(); createBitmap throws on a zero width or height.
		Bitmap slika = Bitmap.createBitmap(ekran.getWidth(), ekran.getHeight(), Bitmap.Config.ARGB_8888);
		ekran.draw(new Canvas(slika));
		// target/ exists once Maven has built the tests.
		try (FileOutputStream out = new FileOutputStream("target/mvijesti.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			slika.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Slika ekrana: target/mvijesti.png");
		server.stop();
	}
}
