/*
 * Builds Cloudinary delivery URLs that resize, crop and re-encode an image named by the last path
 * segment of a source URL, with its extension removed. One lazily created Cloudinary client is
 * shared, built from the API key, secret and cloud name in app configuration. Results are kept in
 * a 100-entry LRU cache keyed on every parameter, so a repeat request for the same image and size
 * skips URL generation.
 */
package com.cybemex.indycar.thirdparties.cloudinary;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cybemex.indycar.preferences.config.Config;

import org.zuzuk.utils.Lc;

public class CloudinaryHelper {

    /**
     * volatile so the unsynchronised first check in getInstance sees a fully built client.
     */
    private static volatile Cloudinary cloudinaryInstance;
    private static final String CLOUDINARY_HOST = "res.cloudinary.com";

    private static final LruCache<String, String> urlCache = new LruCache<>(100);

    /**
     * Double-checked locking: the outer check avoids taking the lock on every call, and the inner
     * check stops two racing threads from each building a client. Config is read through the
     * application context.
     */
    private static Cloudinary getInstance(Context context) {
        if (cloudinaryInstance == null) {
            synchronized (CloudinaryHelper.class) {
                if (cloudinaryInstance == null) {
                    cloudinaryInstance = new Cloudinary("cloudinary://"
                            + Config.ThirdPartyKeysConfiguration.getCloudinaryApiKey(context.getApplicationContext())
                            + ":"
                            + Config.ThirdPartyKeysConfiguration.getCloudinaryApiSecret(context.getApplicationContext())
                            + "@"
                            + Config.ThirdPartyKeysConfiguration.getCloudinaryCloudName(context.getApplicationContext()));
                }
            }
        }
        return cloudinaryInstance;
    }

    public static boolean isCloudinaryUrl(String url) {
        // Case-insensitive substring match anywhere in the string; null is false.
        return url != null && url.toLowerCase().contains(CLOUDINARY_HOST);
    }

    /**
     * Defaults to WebP at quality 80. A null or empty url is logged and returned unchanged, so
     * null in gives null out.
     */
    public static String generateCloudinaryUrl(Context context, String url, int width, int height, CropType cropType) {
        if (TextUtils.isEmpty(url)) {
            Lc.e("Url is null or empty");
            return url;
        }
        return generateCloudinaryUrl(context, url, width, height, cropType, "webp", 80);
    }

    public static String generateCloudinaryUrl(Context context, String url, int width, int height, CropType cropType, String fetchFormat, Integer quality) {
        // Each parameter is part of the key, and a null crop type, format or quality appears as
        // "null", so it never collides with a set value.
        String cacheKey = url + "|w" + width + "|h" + height + "|c" + cropType + "|f" + fetchFormat + "|q" + quality;
        final String cachedUrl = urlCache.get(cacheKey);
        if (cachedUrl != null) {
            Lc.d("Returned cached Cloudinary url: " + cachedUrl);
            return cachedUrl;
        }

        Cloudinary cloudinary = getInstance(context);

        // Strips the path and the extension: ".../img/car_12.jpg" gives "car_12". A name whose
        // only dot is at index 0 keeps it, and a url with no '/' is used whole. url must be
        // non-null here.
        int i = url.lastIndexOf('/');
        String rawUrl = url.substring(i == -1 ? 0 : i + 1);
        i = rawUrl.lastIndexOf('.');
        if (i > 0) {
            rawUrl = rawUrl.substring(0, i);
        }
        Transformation transformation = new Transformation().width(width).height(height);

        // Cropping modes that cut part of the image get automatic gravity so the main subject
        // stays in frame; other modes keep Cloudinary's default.
        if (cropType != null) {
            transformation.crop(cropType.getParameter());
            switch (cropType) {
                case LFILL:
                case FILL:
                case CROP:
                case THUMB:
                    transformation.gravity("auto");
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(fetchFormat)) {
            transformation.fetchFormat(fetchFormat);
        }
        if (quality != null) {
            transformation.quality(quality);
        }
        // secure(true) makes the generated URL https.
        String result = cloudinary.url().secure(true).transformation(transformation).generate(rawUrl);
        urlCache.put(cacheKey, result);
        Lc.d("Generated Cloudinary url: " + result);
        return result;
    }
}
