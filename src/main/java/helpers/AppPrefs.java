/*
 * Holds process-wide static state and small helpers: a network check, typed reads and writes to
 * one SharedPreferences file whose name comes from the prefs_file string resource, a lazily
 * created shared instance, and a font loader. The static lists and counters are public and
 * mutable, so any caller can change them, and they last as long as the process. Nothing in this
 * class resets them. Writes use commit, so each put returns only after the value is stored.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import models.Item;
import tools.videoplayforiphone.com.R;

public class AppPrefs {
    /**
     * Three hex strings set by the static block below when the class loads; nothing in this class
     * reads them.
     */
    public static String hexKeyA;
    public static String hexKeyB;
    public static String hexKeyC;
    public static String prefsValueD;
    public static String prefsValueE;
    /**
     * Set from the prefs_file resource string on every getInstance call, so it stays null until
     * that method runs.
     */
    public static String prefsName;
    public static ArrayList<Item> adList = new ArrayList<>();
    public static ArrayList<Item> itemList =new ArrayList<>();
    public static int position = 0;
    public static ArrayList<Integer> positions = new ArrayList<>();
    public static int count = 0;
    public static ArrayList<Integer> counts = new ArrayList<>();
    public static int total = 0;
    public static ArrayList<Integer> totals = new ArrayList<>();
    private static AppPrefs instance;
    static{
        hexKeyA = "FA508212FBB601A4E49D51327846BED5A72E3981CDEEE5F7DE2EE9E6D66F96C3C9E5493E4A0E88B6FB70AFDEE700F55A2016C5D266C3563CCCFAB5CB7E37BA496F7A55C17CA95C78C9A197C3BDDBFDA1";
        hexKeyB = "FA508212FBB601A4E49D51327846BED5A72E3981CDEEE5F7DE2EE9E6D66F96C3AE8E72D15932B65CFE14C778B3516022";
        hexKeyC = "DEDA2B189FB6E8FCE7E14F471014DEFD";
    }
    public static Boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null and counts as disconnected, as does a network that exists
        // but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Returns the stored string for the key, or an empty string when the key is missing or the
     * context is null.
     */
    public static String getPref(Context context, String whichPref) {
        if (context != null) {
            // Every helper here opens the same resource-named file in private mode.
            SharedPreferences prefs = context.getSharedPreferences(
                    context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
            String prefValue = prefs.getString(whichPref, "");
            return prefValue;
        } else {
            return "";
        }
    }
    /**
     * Unlike getPref, the put and int helpers do not check the context, so a null context throws.
     */
    public static void putStringPref(Context context, String what_pref,
                                     String to_value) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(what_pref, to_value);
        editor.commit();
    }
    public static int getIntPref(Context context, String whichPref) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
        // A missing key reads as 0, so a stored 0 and an absent value look the same.
        return prefs.getInt(whichPref, 0);
    }
    public static void putIntPref(Context context, String what_pref,
                                  int to_value) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(what_pref, to_value);
        editor.commit();
    }
    public static void putBooleanPref(Context context, String what_pref,
                                      boolean to_value) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.prefs_file), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(what_pref, to_value);
        editor.commit();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; the context
     * only refreshes prefsName.
     */
    public static AppPrefs getInstance(Context context) {
        prefsName = context.getString(R.string.prefs_file);
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }


    public static Typeface getJosefinTypeface(Context context) {
        // Loads the font from assets again on every call; a missing asset file makes
        // createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "JosefinSans-Regular.ttf");
        return typeface;
    }
}
