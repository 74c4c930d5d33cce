/*
 * Keeps parsed subtitle lists in memory, keyed by the MD5 hex hash of their URL. put and get are
 * synchronized on the instance, so they share mCache under one lock.
 */
package cool.aipie.player.app.componse.subtitle.engine.cache;

import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

public class SubtitleCache {

    private HashMap<String, List<Subtitle>> mCache = new HashMap<>();

    /**
     * A null URL or a hashing failure leaves the cache unchanged.
     */
    public synchronized void put(String url, List<Subtitle> value) {
        String id = getMD5(url);
        if(id == null){
            return;
        }
        mCache.put(id, value);
    }

    public synchronized List<Subtitle> get(String url) {
        String id = getMD5(url);
        if(id == null){
            return null;
        }
        return mCache.get(id);
    }

    private static String getMD5(String key) {
        if(key == null){
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The string's bytes come from the platform default charset.
            md.update(key.getBytes());

            byte[] bytes = md.digest();
            BigInteger bigInt = new BigInteger(1, bytes);

            // Hex form of the digest read as a positive number, which drops leading zero digits;
            // lookups still match because put and get hash the same way.
            return bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
