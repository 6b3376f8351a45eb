package com.cybemex.indycar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cybemex.indycar.api.requests.base.RetrofitClient;
import com.cybemex.indycar.api.requests.configs.ConfigMappingRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import co.ix.vzmve.MultiViewServed;
import stubs.servers.CuratorServer;
import stubs.servers.FantasyServer;
import stubs.servers.FavoritesServer;
import stubs.servers.FeedServer;
import stubs.servers.MediaServer;

/**
 * The host's part for the app: a copy of the stand-in data in a temporary folder, served by the stand-in servers
 * (feeds and live data, Curator, fantasy, favorites and e-mail opt-in, media, the multi-view SDK's servers), with the
 * app's settings pointed at them, and a web browser on the device. In the copy, the example hosts of those services
 * name the servers (see the README's stand-ins). Tests may edit the copy before the app loads it.
 */
public final class ServedApp implements AutoCloseable {
    /** The browser that sign-in (AuthHelper) asks for. */
    public static final ComponentName BROWSER = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
    /** A media file on an example host: its host and path, served by the media stand-in. */
    private static final Pattern MEDIA_URL = Pattern.compile("https://([a-z0-9-]+\\.example/[^\"\\s]*\\.(m3u8|mp3|mp4))\"");

    public final Path data;
    public final CuratorServer curator;
    public final FantasyServer fantasy;
    public final FavoritesServer favorites;
    public final MediaServer media;
    public final MultiViewServed multiView;
    private final FeedServer feeds;

    public ServedApp() throws IOException {
        this(Paths.get("../stubs/data"));
    }

    public ServedApp(Path sourceData) throws IOException {
        data = Files.createTempDirectory("served");
        curator = CuratorServer.start(0, data);
        fantasy = FantasyServer.start(0, data);
        favorites = FavoritesServer.start(0, data);
        media = MediaServer.start(0);
        Map<String, String> hosts = Map.of(
                "https://curator.example/", curator.baseUrl(),
                "https://fantasy.example/api\"", fantasy.baseUrl() + "api\"",
                "https://optin.example/", favorites.baseUrl() + "optin/");
        Path source = sourceData.toAbsolutePath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else if (file.toString().endsWith(".json")) {
                    String text = Files.readString(file);
                    for (Map.Entry<String, String> host : hosts.entrySet()) {
                        text = text.replace(host.getKey(), host.getValue());
                    }
                    Files.writeString(target, MEDIA_URL.matcher(text).replaceAll(Matcher.quoteReplacement(media.baseUrl()) + "$1\""));
                } else {
                    Files.copy(file, target);
                }
            }
        }
        feeds = FeedServer.start(0, data);
        System.setProperty(ConfigMappingRequest.URL_PROPERTY, feeds.baseUrl() + "data/ConfigMapping.json");
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, favorites.baseUrl() + "api/");
        Application app = RuntimeEnvironment.getApplication();
        multiView = new MultiViewServed(app, data, false);
        IntentFilter browsable = new IntentFilter(Intent.ACTION_VIEW);
        browsable.addCategory(Intent.CATEGORY_DEFAULT);
        browsable.addCategory(Intent.CATEGORY_BROWSABLE);
        browsable.addDataScheme("http");
        browsable.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(BROWSER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(BROWSER, browsable);
    }

    /** Replaces text in a data file of the copy. */
    public void edit(String file, String from, String to) throws IOException {
        Path path = data.resolve(file);
        String text = Files.readString(path);
        if (!text.contains(from)) {
            throw new IllegalArgumentException(from + " not in " + file);
        }
        long before = Files.getLastModifiedTime(path).toMillis();
        Files.writeString(path, text.replace(from, to));
        // Last-Modified counts whole seconds: an edit always reads as a newer second
        Files.setLastModifiedTime(path, java.nio.file.attribute.FileTime.fromMillis(
                Math.max(System.currentTimeMillis(), before + 1000)));
    }

    @Override
    public void close() {
        multiView.close();
        feeds.stop();
        media.stop();
        favorites.stop();
        fantasy.stop();
        curator.stop();
        System.clearProperty(ConfigMappingRequest.URL_PROPERTY);
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        // The app's local broadcast receivers end with it, as with its process: the library keeps them in a static
        // instance, which would otherwise hand the next test's broadcasts to the screens this test left open.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
