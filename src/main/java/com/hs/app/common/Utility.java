/*
 * Static helpers shared across the game: music play and pause gated by the music setting, get and
 * set wrappers over two SharedPreferences stores, a random Y for the yellow fish, texture atlas
 * loading, a network check, and parsing of the item list from an XML asset. None of the static
 * fields settingsPreferences, timePreferences or activity is assigned here; each must be set
 * before the methods that use it run. playMusic also needs activity to be an AnimalFindActivity.
 */
package com.hs.app.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.hs.app.birdfind.AnimalFindActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class Utility
{

    public static SharedPreferences settingsPreferences;
    public static SharedPreferences timePreferences;
     public static Activity activity;

    public static void playMusic(final Music musicToPlay)
    {
        // Any exception is caught and logged, including a null activity or a failed cast, so in
        // those cases the call does nothing.
        try
        {
            // if music is on and the music object exists and is not already playing
            if (((AnimalFindActivity) activity).getMusicPreferenceValue() == Constants.kMusicOn && musicToPlay != null)
            {
                // Checking isPlaying first makes repeated calls harmless while the track runs.
                if (musicToPlay.isPlaying() == false)
                {
                    musicToPlay.play();
                }
            }
        }
        catch (Exception e)
        {
            Log.v("", e.getMessage());
        }
    }
    // Settings Preference Get and Set Methods for Items

    public static boolean getSmallAlphabetPreference()
    {
       // The item-type settings default to true, so with no saved value every type is enabled.
       return settingsPreferences.getBoolean("SmallAlphabet", true);
    }

    public static void setSmallAlphabetPreference( boolean value)
    {
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.putBoolean("SmallAlphabet", value);
        // commit() writes synchronously; its boolean result is ignored, here and in the setters
        // below.
        editor.commit();
    }

    public static boolean getCapitalAlphabetPreference()
    {
        return settingsPreferences.getBoolean("CapitalAlphabet", true);
    }

    public static void setCapitalAlphabetPreference( boolean value)
    {
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.putBoolean("CapitalAlphabet", value);
        editor.commit();
    }

    public static boolean getNumberPreference()
    {
        return settingsPreferences.getBoolean("Numbers", true);
    }

    public static void setNumberPreference( boolean value)
    {
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.putBoolean("Numbers", value);
        editor.commit();
    }

    public static boolean getHintPreference()
    {
        return settingsPreferences.getBoolean("hint", true);
    }

    public static void setHintPreference( boolean value)
    {
        SharedPreferences.Editor editor = settingsPreferences.edit();
        editor.putBoolean("hint", value);
        editor.commit();
    }

    public static int getTimePreference()
    {
        // The time setting lives in its own store and defaults to 5 when unset.
        return timePreferences.getInt("time", 5);
    }

    public static void setTimePreference( int value)
    {
        SharedPreferences.Editor editor = timePreferences.edit();
        editor.putInt("time", value);
        editor.commit();
    }

    public static void stopMusic(final Music musicToStop)
    {
        try
        {

            if (musicToStop != null)
            {
                if (musicToStop.isPlaying() == true)
                {
                    // Using pause() rather than stop() leaves the track able to be started again
                    // by playMusic.
                    musicToStop.pause();
                }
            }
        }
        catch (Exception e)
        {
            Log.v("", e.getMessage());
        }
    }

    public static int randomPosition()
    {
        // nextInt(98) yields 0 to 97, so the result runs from 10 to 107 inclusive.
        return new Random().nextInt(98) + 10;
    }

    public static void loadBitmapTextureAtlases(final BitmapTextureAtlas ... textAtlases)
    {
        // With no arguments, the loop does nothing.
        for(BitmapTextureAtlas textAtlas:textAtlases)
        {
            textAtlas.load();
        }
    }

    public static boolean isNetworkReachable(final Context context)
    {
        ConnectivityManager conMan =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
        // A null active network is reported as unreachable.
        return (activeNetwork != null && activeNetwork.isConnected());

    }
    // Load ItemList from XML File and returns ArrayList of Items
    public static ArrayList<FindItem> loadFindItems()
    {
        final LevelLoader FindItemsLoader = new LevelLoader();
        // With this base path, the asset read below is xmls/animalfind.xml.
        FindItemsLoader.setAssetBasePath("xmls/");

        final ArrayList<FindItem> FindItemList = new ArrayList<FindItem>();

        // This loader gives the root items element a handler; returning null creates no entity.
        FindItemsLoader.registerEntityLoader("items", new IEntityLoader()
        {
            @Override
            public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes)
            {
                return null;
            }
        });

        FindItemsLoader.registerEntityLoader("item", new IEntityLoader()
        {
            @Override
            public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes)
            {
                final FindItem findItem = new FindItem();
                // The name and sound attributes are required; getAttributeOrThrow throws when
                // either is missing.
                findItem.name = SAXUtils.getAttributeOrThrow(pAttributes, "name");
				try
				{
					findItem.imageName = SAXUtils.getAttributeOrThrow(pAttributes, "image");
				}
				catch (Exception e)
				{
					// A missing image attribute falls back to the name. For example, <item
					// name="A" sound="a" type="2"/> gives imageName A and type kAlphabetsCapital.
					findItem.imageName =  findItem.name;
				}

				findItem.sound = SAXUtils.getAttributeOrThrow(pAttributes, "sound");

                int type = SAXUtils.getIntAttributeOrThrow(pAttributes, "type");
                // Values outside 0 to 3 match no case and leave type unassigned by this switch.
                switch(type)
                {
                    case 0:
                        findItem.type = Constants.ItemType.kAll;
                        break;
                    case 1:
                        findItem.type = Constants.ItemType.kNumbers;
                        break;
                    case 2:
                        findItem.type = Constants.ItemType.kAlphabetsCapital;
                        break;
                    case 3:
                        findItem.type = Constants.ItemType.kAlphabetsSmall;
                        break;
                }
                FindItemList.add(findItem);
                // Returning null adds nothing to a scene; items are collected only into
                // FindItemList.
                return null;
            }
        });

        try
        {
            FindItemsLoader.loadLevelFromAsset(activity.getAssets(), "animalfind.xml");
        }
        catch (IOException e)
        {
            // An IOException is only logged, so the caller gets whatever items were read, possibly
            // an empty list.
            Debug.e(e);
        }
        return FindItemList;
    }

}
