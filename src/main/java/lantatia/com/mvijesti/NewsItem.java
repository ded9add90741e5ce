/*
 * Holds one news entry as delivered to the app and turns its raw fields into what the lists and
 * the widget display. Text getters flatten line breaks and trim to limits from TextLenghts. CatID
 * drives most presentation choices: the row background, the widget icon, whether a time is shown
 * and which picture folder is used. Picture addresses are built from FetchNews.server() plus the
 * item ID, with Settings.large choosing the image size.
 */
package lantatia.com.mvijesti;

import android.graphics.drawable.BitmapDrawable;

import evnoRa.ItemBackgrounds;

import lantatia.com.mvijesti.prefs.Settings;

import java.io.Serializable;

public class NewsItem implements Serializable {

	private int ID;
	private int PortalID;
	private long TimeStamp;
	private String TimeString;
	public String Title;
	public String Desc;
	private String MobileLink;
	private String DesktopLink;
	private int CatID;
	private int ParentID;
	private boolean HasPic;
	
	/**
	 * Unlike the other fields, this flag is public and can be changed after construction.
	 */
	public boolean isIntentLink;

	public NewsItem(int ID, int PortalID, long TimeStamp, String TimeString, String Title, String Desc, String MobileLink,
			String DesktopLink, int CatID, int ParentID, boolean HasPic, boolean isIntentLink)
	{
		super();
		this.ID=ID;
		this.PortalID=PortalID;
		this.TimeStamp=TimeStamp;
		this.TimeString=TimeString;
		this.Title=Title;
		this.Desc=Desc;
		this.MobileLink=MobileLink;
		this.DesktopLink=DesktopLink;
		this.CatID=CatID;
		this.ParentID=ParentID;
		this.HasPic=HasPic;
		
		this.isIntentLink=isIntentLink;
		
	}
	
	
	
	public int getID()
	{
		return this.ID;
	}
	
	public int getportalID()
	{
		return this.PortalID;
	}
	
	public long getTimeStamp()
	{
		return this.TimeStamp;
	}
	
	public String getTimeString()
	{
		// promo and info items show no time
		if (this.CatID!=4 && this.CatID!=5)
			return this.TimeString;
		else
			return "";
	}
	
	/**
	 * Line breaks become spaces before the length check, so they count toward the limit. Longer
	 * text is cut to exactly the limit and then "..." is added. For example, with a limit of 5,
	 * "Hello\nworld" becomes "Hello...". Title must not be null.
	 */
	public String getTitle()
	{
		String tmp = this.Title;
		tmp = tmp.replace("\n", " "); 
		if (tmp.length()>TextLenghts.titleLength())
		   tmp = tmp.substring(0, TextLenghts.titleLength()) + "...";
		return tmp;
	}
	
	/**
	 * Trims the same way as getTitle, but uses the widget limit.
	 */
	public String getWidgetTitle()
	{
		String tmp = this.Title;
		tmp = tmp.replace("\n", " "); 
		if (tmp.length()>TextLenghts.widgetTitleLength())
		   tmp = tmp.substring(0, TextLenghts.widgetTitleLength()) + "...";
		return tmp;
	}
	
	
	/**
	 * Trims the same way as getTitle, but uses the description limit. Desc must not be null.
	 */
	public String getDesc()
	{
		String tmp = this.Desc;
		tmp = tmp.replace("\n", " "); 
		if (tmp.length()>TextLenghts.descLength())
		   tmp = tmp.substring(0, TextLenghts.descLength()) + "...";
		return tmp;
	}
	
	public String getMobileLink()
	{
		return this.MobileLink;
	}
	
	public String getDesktopLink()
	{
		return this.DesktopLink;
	}
	
	public int getCatID()
	{
		return this.CatID;
	}
	
	public int getParentID()
	{
		return this.ParentID;
	}
	
	public boolean HasPic()
	{
		return this.HasPic;
	}

	
	// vraca pozadinu stavke, ovisno od cat_ID-a
	
	public BitmapDrawable getBgRes()
	{

		// Any CatID outside 1 to 8, such as 0 or 9, falls back to the same background as category
		// 1.
		return this.CatID==1? ItemBackgrounds.vijestiItemBG:
			   this.CatID==2? ItemBackgrounds.showItemBG:
			   this.CatID==3? ItemBackgrounds.sportItemBG:
			   this.CatID==4? ItemBackgrounds.promoItemBG:
			   this.CatID==5? ItemBackgrounds.infoItemBG:
			   this.CatID==6? ItemBackgrounds.techitItemBG:
			   this.CatID==7? ItemBackgrounds.biznisItemBG:
			   this.CatID==8? ItemBackgrounds.zenaItemBG: ItemBackgrounds.vijestiItemBG;

		
	}
	
	 public String getPic()
	 {
		    
		 	// Promo (4) and info (5) pictures come from their own folders and always use the
		 	// standard size. Every other category uses news_pics and switches to the retina file
		 	// when Settings.large is nonzero.
		 	if(this.getCatID()==4) return FetchNews.server() + "add_pics/" + this.ID + "-iphone-standard.jpg";
		 	
		 	else if(this.getCatID()==5) return FetchNews.server() + "info_pics/" + this.ID + "-iphone-standard.jpg";
		 	
		 	else 
			 if (Settings.large==0)
			  return FetchNews.server() + "news_pics/" + this.ID + "-iphone-standard.jpg";
			 else
			  return FetchNews.server() + "news_pics/" + this.ID + "-iphone-retina.jpg"; 
	
	 }
	 
	 public String getWidgetPic()
	 {
		 // Uses a fixed base address instead of FetchNews.server(), and the same file name
		 // whatever the category.
		 return "http://newsapp.example/web_app_files/mv/news_pics/" + this.ID + "-android-widget.jpg";
	 }
	 
	 public int getWidgetCatImageRes()
	 {
	
		 
		 // Categories 1, 4 and 5, and any unlisted value, keep this default news icon.
		 int res = R.drawable.w_cat_news; // novosti
		 switch(this.CatID)
		 {
		 case 2: res=R.drawable.w_cat_show; break;
		 case 3: res=R.drawable.w_cat_sport; break;
		 case 6: res=R.drawable.w_cat_tech; break;
		 case 7: res=R.drawable.w_cat_biz; break;
		 case 8: res=R.drawable.w_cat_ms; break;
		 }
		
		
		return res;
	 }
	
}
