package com.jalnelor.chatdemo.share;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app-market package names saved for PINGLIST ids, from the asset market.properties.
 */
public class PropertiesUtils {

    /**
     * The market package name saved for key, or null when the key has none.
     */
    public static String getMarkeyName(Context context, String key) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open("market.properties");
            properties.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties.getProperty(key);
    }
}
