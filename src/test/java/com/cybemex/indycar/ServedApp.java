package com.cybemex.indycar;

import com.cybemex.indycar.api.requests.configs.ConfigMappingRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import stubs.servers.FeedServer;

/**
 * A copy of the stand-in data in a temporary folder, served by the feed stand-in, with the app's config
 * mapping pointed at it. Tests may edit the copy before the app loads it.
 */
public final class ServedApp implements AutoCloseable {
    public final Path data;
    private final FeedServer feeds;

    public ServedApp() throws IOException {
        this(Paths.get("../stubs/data"));
    }

    public ServedApp(Path sourceData) throws IOException {
        data = Files.createTempDirectory("served");
        Path source = sourceData.toAbsolutePath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        feeds = FeedServer.start(0, data);
        System.setProperty(ConfigMappingRequest.URL_PROPERTY, feeds.baseUrl() + "data/ConfigMapping.json");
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
        feeds.stop();
        System.clearProperty(ConfigMappingRequest.URL_PROPERTY);
    }
}
