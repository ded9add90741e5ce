/*
 * Turns a numeric portal ID into the source name shown to the user, using a single switch. IDs 1
 * to 20 each have a name. Any other value, including 0 or a negative number, falls through the
 * switch without a match.
 */
package lantatia.com.mvijesti;

public class PortaliRefs {
	
	public static String getPortalName(int portalID)
	{
		String tmpPortal="";
		
		switch(portalID)
	  	   {
	  	   case 1: tmpPortal="index.hr"; break;
	  	   case 2: tmpPortal="tportal.hr";  break;  
	  	   case 3: tmpPortal="24Sata.hr"; break;
	  	   case 4: tmpPortal="JutarnjiList.hr"; break;
	  	   case 5: tmpPortal="Dnevnik.hr"; break;
	  	   case 6: tmpPortal="VecernjiList.hr"; break;
	  	   case 7: tmpPortal="HRsport.net"; break;
	  	   case 8: tmpPortal="SlobodnaDalmacija.hr";  break;
	  	   case 9: tmpPortal="net.hr";  break;
	  	   case 10: tmpPortal="Zimo.co"; break;
	  	   case 11: tmpPortal="DalmacijaNews.com";  break;
	  	   case 12: tmpPortal="Bug.hr"; break;
	  	   case 13: tmpPortal="gadgeterija.net"; break;
	  	   case 14: tmpPortal="budi.in";   break;
	  	   case 15: tmpPortal="zena.hr"; break;  
	  	   case 16: tmpPortal="mob.hr";  break;
	  	   case 17: tmpPortal="Liderpress.hr"; break;  
	  	   case 18: tmpPortal="Netokracija.com";  break;
	  	   case 19: tmpPortal="Poslovni dnevnik";  break;
	  	   case 20: tmpPortal="SportskeNovosti.hr";  break;
	  	   
	  	   
	  	   }
	  	
		// An unknown portalID returns the empty starting value, so callers get "" rather than
		// null.
		return tmpPortal;
		
		
	}

}
