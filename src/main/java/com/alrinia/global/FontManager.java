/*
 * Loads typefaces by file name from the assets fonts folder and caches each one in a per-instance
 * map, so repeated requests reuse one Typeface. The Futura getters are fixed-name shortcuts over
 * getByName.
 */
package com.alrinia.global;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {

    private static final String FOLDER = "fonts/";
    private final Context mContext;
    private HashMap<String, Typeface> mTypeFaceMap;

    public FontManager(Context context) {
        mContext = context;
        mTypeFaceMap = new HashMap<String, Typeface>();
    }

    public Typeface getByName(String name) {
        // A cache miss reads the asset once, and later calls with the same name return the stored
        // instance.
        Typeface typeface = mTypeFaceMap.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), FOLDER + name);
            mTypeFaceMap.put(name, typeface);
        }
        return typeface;
    }

    public Typeface getFuturaMedium() {
        return getByName("futura-meduim.ttf");
    }

    public Typeface getFuturaBook() {
        return getByName("futura-book.ttf");
    }

    public Typeface getFuturaBold() {
        return getByName("futura-bold.ttf");
    }
}
