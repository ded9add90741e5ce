/*
 * Holds the string names of statistics events: share, about, contact, news read and market ID.
 */
package lantatia.com.mvijesti;

public class SendStatEnum {
	
	public static String ShareButtonPressed="ShareInitiated";
	public static String AboutOptionPressed="AboutOption";
	public static String ContactOptionPressed="ContactOption";
	public static String NewsRead="NewsRead";
	public static String MarketID="MarketID";

}
