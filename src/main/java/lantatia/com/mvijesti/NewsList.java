package lantatia.com.mvijesti;

import java.util.ArrayList;
import java.util.List;

public class NewsList {

	// each entry is a parent news item followed by its child items
	private static List<ArrayList<NewsItem>> lista = new ArrayList<ArrayList<NewsItem>>();  
	public static NewsItem currentItem;

	/**
	 * Inner lists are cleared first, so a list a caller got from get() is emptied too.
	 */
	public static void clearAll()
	{
		for (int i=0; i<lista.size(); i++)
		{
			lista.get(i).clear();
		}
		
		lista.clear();
	}
	
	public static void addParent(NewsItem oneItem)
	{
	
		  lista.add(new ArrayList<NewsItem>());
	        // add first news to that
		  
	       lista.get(lista.size()-1).add(oneItem); // first news with ID to the last item in the list          
	    
		  
	}

	
	public static ArrayList<NewsItem> get(int location)
	{
		return lista.get(location);
	}
	
	/**
	 * Matches only the first item of each entry. A child whose parent is not in the list yet is
	 * silently dropped, so parents must be added first.
	 */
	public static void addChild(NewsItem oneItem)
	{
		for (int i=0; i<lista.size(); i++) // move thru the whole list
	       {
	 	     if(lista.get(i).get(0).getID()==oneItem.getParentID())
	   	        {
	   	    	 
	   	    	 lista.get(i).add(oneItem); // add this news to the sublist
	   		 
	   	         break;
		  	    }
	       }
	}
	
	public static int size()
	{
		return lista.size();
	}

	/**
	 * Position must be between 0 and size(), or the add throws.
	 */
	public static void addParentToPosition(NewsItem oneNews, long position) {
		
		lista.add((int) position, new ArrayList<NewsItem>());
		
		lista.get((int) position).add(oneNews);
	}
	

}
