package co.ix.vzmve;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Written by hand in place of the BuildConfig that the Android build generates for the SDK (no
 * such build runs here). Only the fields the code reads.
 *
 * Both maps are keyed by the content API base URL (AppSettings.getContentApiBaseUrl): the default
 * one and the local stand-in of the multi-view backend (a loopback URL with any port finds its
 * entry). The api keys are placeholders. Each secret is a placeholder in the form CryptoUtils reads
 * back (Base64; 4 unused bytes, the item count, the UTF-16LE byte length of each item, then the
 * items; the first item, "placeholder-client-secret", is the HMAC key and the second is padding).
 */
public final class BuildConfig {

    private static final String DEFAULT_CONTENT_API_BASE_URL = "https://api.streaming.example/content/";
    private static final String LOCAL_CONTENT_API_BASE_URL = "http://127.0.0.1:8090/";

    private static final String PLACEHOLDER_CLIENT_SECRET =
            "AAAAAAIAAAAyAAAADgAAAHAAbABhAGMAZQBoAG8AbABkAGUAcgAtAGMAbABpAGUAbgB0AC0AcwBlAGMAcgBlAHQAcABhAGQAZABpAG4AZwA=";

    public static final Map<String, String> CLIENT_ID_MAP;
    public static final Map<String, String> CLIENT_SCR_MAP;

    static {
        Map<String, String> clientIds = new HashMap<>();
        clientIds.put(DEFAULT_CONTENT_API_BASE_URL, "placeholder-client-id");
        clientIds.put(LOCAL_CONTENT_API_BASE_URL, "local-client-id");
        CLIENT_ID_MAP = Collections.unmodifiableMap(anyLoopbackPort(clientIds));

        Map<String, String> clientSecrets = new HashMap<>();
        clientSecrets.put(DEFAULT_CONTENT_API_BASE_URL, PLACEHOLDER_CLIENT_SECRET);
        clientSecrets.put(LOCAL_CONTENT_API_BASE_URL, PLACEHOLDER_CLIENT_SECRET);
        CLIENT_SCR_MAP = Collections.unmodifiableMap(anyLoopbackPort(clientSecrets));
    }

    private static Map<String, String> anyLoopbackPort(Map<String, String> map) {
        return new HashMap<String, String>(map) {
            @Override
            public String get(Object key) {
                return super.get(key instanceof String
                        ? ((String) key).replaceFirst("^http://(127\\.0\\.0\\.1|localhost):\\d+/$", LOCAL_CONTENT_API_BASE_URL) : key);
            }
        };
    }

    private BuildConfig() {
    }
}
