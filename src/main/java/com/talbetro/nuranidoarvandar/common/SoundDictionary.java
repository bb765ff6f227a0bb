/*
 * Lazily created single instance wrapping a String-to-String map. setupDictionary adds no entries,
 * so getId returns null for every key.
 */
package com.talbetro.nuranidoarvandar.common;

import java.util.HashMap;

public class SoundDictionary {
    private static SoundDictionary soundDictionary;
    private HashMap<String, String> dictionary = new HashMap<>();


    private SoundDictionary() {
        setupDictionary();
    }



    public static SoundDictionary getInstance() {
        if (soundDictionary == null) {
            soundDictionary = new SoundDictionary();
        }
        return soundDictionary;
    }

    public String getId(String key) {
        return dictionary.get(key);
    }

    private void setupDictionary() {

    }
}
