/*
 * Decodes publisher logos and two general images from app resources into static fields, and maps
 * numeric portal IDs to those logos either as preloaded drawables or as raw resource IDs. PreLoad
 * fills the fields; getPortalIconDrawable only returns what PreLoad stored, so it yields null
 * before that call. getPortalIconResourceID needs no preloading and suits callers that decode or
 * pass IDs themselves. Both lookups use the same ID table, have no entry for 11, and read the Tema
 * setting on each call for ID 13.
 */
package evnoRa;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import lantatia.com.mvijesti.R;
import lantatia.com.mvijesti.prefs.Settings;

public class MyImages {

    /**
     * Replaced by each PreLoad call; only its Resources are used here.
     */
    public static Context context = null;

    /**
     * Decoded from mvijesti_loading_ikona as the last step of PreLoad.
     */
    public static BitmapDrawable itemLoadingPic = null;

    /**
     * Decoded from mvijesti_logo at the start of PreLoad; neither portal lookup returns it, so a
     * caller that wants a fallback for an unknown ID has to use it directly.
     */
    public static BitmapDrawable defaultItemPic = null;

    public static BitmapDrawable p_bughr = null;
    public static BitmapDrawable p_businesshr = null;
    public static BitmapDrawable p_budiin = null;
    public static BitmapDrawable p_daljecom = null;
    public static BitmapDrawable p_dnevnikhr = null;
    public static BitmapDrawable p_gosthr = null;
    public static BitmapDrawable p_hrsporthr = null;
    public static BitmapDrawable p_indexhr = null;
    public static BitmapDrawable p_jutarnjihr = null;
    public static BitmapDrawable p_liderpresshr = null;
    public static BitmapDrawable p_mobhr = null;
    public static BitmapDrawable p_nacionalhr = null;
    public static BitmapDrawable p_nethr = null;
    public static BitmapDrawable p_netokracijacom = null;
    public static BitmapDrawable p_novilisthr = null;
    public static BitmapDrawable p_poslovnihr = null;
    public static BitmapDrawable p_slobodnadalmacijahr = null;
    public static BitmapDrawable p_sportskenovostihr = null;
    public static BitmapDrawable p_tportalhr = null;
    public static BitmapDrawable p_vecernjilisthr = null;
    public static BitmapDrawable p_zenahr = null;
    public static BitmapDrawable p_zimoco = null;
    public static BitmapDrawable p_24sata = null;

    /**
     * Both theme variants of this logo are decoded up front, so getPortalIconDrawable can pick one
     * per call without decoding anything.
     */
    public static BitmapDrawable p_gadgeterijanet = null;
    public static BitmapDrawable p_gadgeterijanet_bijela = null;

    public static BitmapDrawable p_dalmacijanewscom = null;

    /**
     * Decodes every image unconditionally, unlike ItemBackgrounds, because the one theme-dependent
     * logo keeps both variants in memory; calling it again replaces each field with a fresh
     * decode.
     */
    public static void PreLoad(Context c) {

        context = c;

        defaultItemPic = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mvijesti_logo));


        // The field name drops the hr suffix of its resource p_24satahr, so search by resource
        // name when tracing where an image comes from.
        p_24sata = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_24satahr));

        p_bughr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_bughr));

        p_businesshr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_businesshr));

        p_dalmacijanewscom = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_dalmacijanewscom));

        p_daljecom = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_daljecom));

        p_dnevnikhr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_dnevnikhr));

        p_gosthr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_gosthr));

        p_hrsporthr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_hrsporthr));

        p_indexhr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_indexhr));

        p_jutarnjihr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_jutarnjihr));

        // The resource is p_liderpreshr, with one s fewer than the field name;
        // getPortalIconResourceID returns that same resource for ID 17.
        p_liderpresshr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_liderpreshr));

        p_nacionalhr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_nacionalhr));

        p_nethr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_nethr));

        p_netokracijacom = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_netokracijacom));

        p_novilisthr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_novilisthr));

        p_slobodnadalmacijahr = new BitmapDrawable(BitmapFactory.decodeResource(
                context.getResources(), R.drawable.p_slobodnadalmacijahr));

        p_sportskenovostihr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_sportskenovostihr));

        p_tportalhr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_tportalhr));

        p_vecernjilisthr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_vecernjilisthr));

        p_zimoco = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_zimoco));

        p_gadgeterijanet = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_gadgeterijanet));

        p_gadgeterijanet_bijela = new BitmapDrawable(BitmapFactory.decodeResource(
                context.getResources(), R.drawable.p_gadgeterijanet_bijela));

        p_budiin = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_budiin));

        p_zenahr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_zenahr));

        p_mobhr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_mobhr));

        p_poslovnihr = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.p_poslovnihr));


        itemLoadingPic = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.mvijesti_loading_ikona));

    }


    /**
     * Returns the preloaded logo for an ID from 1 to 20, or null for 11, for any ID outside that
     * range, or for any call made before PreLoad. For example, ID 13 with Tema set to Crna returns
     * p_gadgeterijanet, and with any other value returns p_gadgeterijanet_bijela.
     */
    public static BitmapDrawable getPortalIconDrawable(int portalID) {
        BitmapDrawable tmpDrawable = null;
        switch (portalID) {
            case 1: {
                tmpDrawable = p_indexhr;
            }
            // Each break sits after the case's braces, with the portal named in the trailing
            // comment; removing one would fall through, so ID 1 would return the logo for ID 2.
            break; //index.hr
            case 2: {
                tmpDrawable = p_tportalhr;
            }
            break; //tportal.hr
            case 3: {
                tmpDrawable = p_24sata;
            }
            break; //24sata.hr
            case 4: {
                tmpDrawable = p_jutarnjihr;
            }
            break; //jutarnji.hr
            case 5: {
                tmpDrawable = p_dnevnikhr;
            }
            break; //dnevnik.hr
            case 6: {
                tmpDrawable = p_vecernjilisthr;
            }
            break; //vecernji.hr
            case 7: {
                tmpDrawable = p_hrsporthr;
            }
            break; //hr-sport.hr
            case 8: {
                tmpDrawable = p_slobodnadalmacijahr;
            }
            break; //slobodnadalmacija.hr
            case 9: {
                tmpDrawable = p_nethr;
            }
            break; //net.hr
            case 10: {
                tmpDrawable = p_zimoco;
            }
            break; //z-portal.com
            case 12: {
                tmpDrawable = p_bughr;
            }
            break; //bug.hr
            case 13: {
                // Checked on every call rather than at PreLoad, so a theme change shows at once
                // for this logo without reloading.
                if (Settings.get("Tema").equals("Crna"))
                    tmpDrawable = p_gadgeterijanet;
                else
                    tmpDrawable = p_gadgeterijanet_bijela;
            }
            break; //gadgeterija.net
            case 14: {
                tmpDrawable = p_budiin;
            }
            break; //budi-in.hr
            case 15: {
                tmpDrawable = p_zenahr;
            }
            break; //zena.hr
            case 16: {
                tmpDrawable = p_mobhr;
            }
            break; //mob.hr
            case 17: {
                tmpDrawable = p_liderpresshr;
            }
            break; //liderpress.hr
            case 18: {
                tmpDrawable = p_netokracijacom;
            }
            break; //netokracija.com
            case 19: {
                tmpDrawable = p_poslovnihr;
            }
            break; //poslovni.hr
            case 20: {
                tmpDrawable = p_sportskenovostihr;
            }
            break; //sportske novosti

            // Unmatched IDs, including 0 and 11, leave tmpDrawable null; callers must check for
            // that before drawing.
            default: {
            }
        }

        // Single exit point: every case only assigns, so adding an ID means adding one case block
        // with its own break.
        return tmpDrawable;
    }

    /**
     * Uses the same ID table as getPortalIconDrawable but returns R.drawable identifiers, so it
     * works without PreLoad and lets the caller decode the image or hand the ID to a view. Keep
     * both switches in step when adding a portal.
     */
    public static int getPortalIconResourceID(int portalID) {
        int tmpResourceID = 0;
        switch (portalID) {
            case 1: {
                tmpResourceID = R.drawable.p_indexhr;
            }
            break; //index.hr
            case 2: {
                tmpResourceID = R.drawable.p_tportalhr;
            }
            break; //tportal.hr
            case 3: {
                // The resource name differs from the p_24sata field used in the drawable lookup;
                // both refer to the same image.
                tmpResourceID = R.drawable.p_24satahr;
            }
            break; //24sata.hr	
            case 4: {
                tmpResourceID = R.drawable.p_jutarnjihr;
            }
            break; //jutarnji.hr
            case 5: {
                tmpResourceID = R.drawable.p_dnevnikhr;
            }
            break; //dnevnik.hr
            case 6: {
                tmpResourceID = R.drawable.p_vecernjilisthr;
            }
            break; //vecernji.hr
            case 7: {
                tmpResourceID = R.drawable.p_hrsporthr;
            }
            break; //hr-sport.hr
            case 8: {
                tmpResourceID = R.drawable.p_slobodnadalmacijahr;
            }
            break; //slobodnadalmacija.hr
            case 9: {
                tmpResourceID = R.drawable.p_nethr;
            }
            break; //net.hr
            case 10: {
                tmpResourceID = R.drawable.p_zimoco;
            }
            break; //z-portal.com
            case 12: {
                tmpResourceID = R.drawable.p_bughr;
            }
            break; //bug.hr
            case 13: {

                // Same per-call theme test as in the drawable lookup, so both methods agree on
                // which variant ID 13 gets.
                if (Settings.get("Tema").equals("Crna"))
                    tmpResourceID = R.drawable.p_gadgeterijanet;
                else
                    tmpResourceID = R.drawable.p_gadgeterijanet_bijela;
            }
            break; //gadgeterija.net
            case 14: {
                tmpResourceID = R.drawable.p_budiin;
            }
            break; //budi-in.hr
            case 15: {
                tmpResourceID = R.drawable.p_zenahr;
            }
            break; //zena.hr
            case 16: {
                tmpResourceID = R.drawable.p_mobhr;
            }
            break; //mob.hr
            case 17: {
                // Spelled p_liderpreshr to match the drawable resource, not the p_liderpresshr
                // field.
                tmpResourceID = R.drawable.p_liderpreshr;
            }
            break; //liderpress.hr
            case 18: {
                tmpResourceID = R.drawable.p_netokracijacom;
            }
            break; //netokracija.com
            case 19: {
                tmpResourceID = R.drawable.p_poslovnihr;
            }
            break; //poslovni.hr
            case 20: {
                tmpResourceID = R.drawable.p_sportskenovostihr;
            }
            break; //sportske novosti

            // Unknown IDs return 0, which Android never assigns to a resource, so callers should
            // treat 0 as no icon rather than pass it on to a resource lookup.
            default: {
            }
        }

        return tmpResourceID;
    }


}
