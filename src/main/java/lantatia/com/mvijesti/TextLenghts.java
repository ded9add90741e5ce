/*
 * Maps the font size name in currentFontSize to character limits for list titles, descriptions and
 * widget titles.
 */
package lantatia.com.mvijesti;

// duljine naslova i opisa u listi, ovisno o veličini fonta (VelicinaFonta)
public class TextLenghts {

	public static String currentFontSize = "Normalan";

	/**
	 * Any value other than Mali or Veliki, including null, gets the middle limit, for example 80
	 * here.
	 */
	public static int titleLength() {
		if ("Mali".equals(currentFontSize)) return 100;
		else if ("Veliki".equals(currentFontSize)) return 60;
		return 80;
	}

	public static int descLength() {
		if ("Mali".equals(currentFontSize)) return 200;
		else if ("Veliki".equals(currentFontSize)) return 110;
		return 150;
	}

	public static int widgetTitleLength() {
		if ("Mali".equals(currentFontSize)) return 70;
		else if ("Veliki".equals(currentFontSize)) return 40;
		return 55;
	}
}
