/*
 * Stand-in for the media hosts that the data's radio, live video, podcast and social video URLs name
 * (ServedApp points them here: "https://<host>.example/<path>" ending in .m3u8, .mp3 or .mp4 becomes
 * "<this server>/<host>.example/<path>"): short placeholder media, written by the server, that the app's
 * players (ExoPlayer: HLS for radio and live video, progressive for podcasts and social videos) and the
 * Fetch2 downloads open.
 *
 *  - GET or HEAD ".../<name>.m3u8": a live HLS media playlist (the data's playlists are live streams): a window
 *    of three segments "<name>-<sequence>.mp3" beside it that moves on by one segment's length at a time since
 *    the server started.
 *  - GET or HEAD ".../<name>.mp3" or ".mp4": about 5 seconds of silent MPEG-1 Layer III (44.1 kHz mono,
 *    128 kbps, frames without audio data) as audio/mpeg; ExoPlayer's extractors sniff the content, so a
 *    .mp4 name plays it too.
 *  - Anything else: 404.
 */
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class MediaServer {

    static final int FRAMES = 192;
    static final int FRAME_BYTES = 144 * 128000 / 44100; // 417, no padding
    static final double SECONDS = FRAMES * 1152 / 44100.0;

    private final StandInHttp http;
    private final long started = System.currentTimeMillis();

    private MediaServer(int port) throws IOException {
        this.http = StandInHttp.start(port, "media-server", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static MediaServer start(int port) throws IOException {
        return new MediaServer(port);
    }

    public int port() {
        return http.port();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return http.baseUrl();
    }

    public void stop() {
        http.stop();
    }

    /** Arguments: [port (default 8095)]. */
    public static void main(String[] args) throws Exception {
        MediaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Media stand-in at " + server.baseUrl() + " (any .m3u8, .mp3 or .mp4 path)");
        StandInHttp.awaitShutdown(server::stop);
    }

    /** The silent MP3 served for every .mp3 and .mp4 path. */
    public static byte[] silence() {
        byte[] body = new byte[FRAMES * FRAME_BYTES];
        for (int frame = 0; frame < FRAMES; frame++) {
            // sync, MPEG-1, Layer III, no CRC; 128 kbps, 44.1 kHz; mono. Zero side info: no audio data.
            body[frame * FRAME_BYTES] = (byte) 0xFF;
            body[frame * FRAME_BYTES + 1] = (byte) 0xFB;
            body[frame * FRAME_BYTES + 2] = (byte) 0x90;
            body[frame * FRAME_BYTES + 3] = (byte) 0xC0;
        }
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!StandInHttp.allow(exchange, "GET", "HEAD")) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u8")) {
            long sequence = (long) ((System.currentTimeMillis() - started) / (SECONDS * 1000));
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                    .append((int) Math.ceil(SECONDS)).append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            for (long segment = sequence; segment < sequence + 3; segment++) {
                playlist.append("#EXTINF:").append(String.format(Locale.ROOT, "%.3f", SECONDS)).append(",\n")
                        .append(name, 0, name.length() - ".m3u8".length()).append('-').append(segment).append(".mp3\n");
            }
            send(exchange, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
        } else if (lower.endsWith(".mp3") || lower.endsWith(".mp4")) {
            send(exchange, "audio/mpeg", silence());
        } else {
            StandInHttp.sendError(exchange, 404, "not a playlist or media file: " + path);
        }
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
