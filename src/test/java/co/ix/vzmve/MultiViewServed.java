package co.ix.vzmve;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;

import co.ix.vzmve.sdk.MultiViewExperienceSdk;
import stubs.servers.LiveLikeServer;
import stubs.servers.MultiViewServer;
import stubs.servers.PubNubServer;

/**
 * The multi-view SDK's servers (backend, LiveLike, PubNub) on free loopback ports over a data folder, with the
 * SDK's settings pointed at them: the CONTENT_API_BASE_URL preference and the vzmve.* system properties. The SDK
 * object outlives a test's application, so it is started afresh on this one (game key ev-204). ServedApp starts one
 * without the SDK; tests that drive the SDK without the app call startSdk.
 */
public final class MultiViewServed implements AutoCloseable {
    public final MultiViewServer backend;
    public final LiveLikeServer liveLike;
    public final PubNubServer pubNub;

    public MultiViewServed(Context context, Path data) throws IOException {
        this(context, data, true);
    }

    /** startSdk false: the servers and settings only (the app starts the SDK itself). */
    public MultiViewServed(Context context, Path data, boolean startSdk) throws IOException {
        backend = MultiViewServer.start(0, data);
        liveLike = LiveLikeServer.start(0, data);
        pubNub = PubNubServer.start(0, data, liveLike.apiBaseUrl());
        liveLike.setPubNubOrigin("http://" + pubNub.origin());
        System.setProperty("vzmve.liveLikeBaseUrl", liveLike.apiBaseUrl());
        System.setProperty("vzmve.pubnubOrigin", pubNub.origin());
        context.getSharedPreferences("LGG_SETTINGS_PREFS", Context.MODE_PRIVATE).edit()
                .putString("CONTENT_API_BASE_URL", backend.baseUrl()).commit();
        if (startSdk) {
            startSdk();
        }
    }

    /** Starts the SDK afresh on this application (game key ev-204). */
    public void startSdk() {
        MultiViewExperienceSdk.init(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "ev-204", "tests");
        MultiViewExperienceSdk.INSTANCE.reinit();
    }

    @Override
    public void close() {
        System.clearProperty("vzmve.liveLikeBaseUrl");
        System.clearProperty("vzmve.pubnubOrigin");
        pubNub.stop();
        liveLike.stop();
        backend.stop();
    }
}
