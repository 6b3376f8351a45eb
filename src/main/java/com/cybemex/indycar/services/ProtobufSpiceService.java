package com.cybemex.indycar.services;

import android.app.Application;

import com.google.protobuf.nano.MessageNano;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.octo.android.robospice.persistence.exception.CacheSavingException;
import com.octo.android.robospice.persistence.file.InFileObjectPersister;
import com.octo.android.robospice.persistence.file.InFileObjectPersisterFactory;
import com.octo.android.robospice.persistence.keysanitation.DefaultKeySanitizer;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * RoboSpice service of the remote requests. The protobuf feeds it loads are kept in a file cache
 * under their request URL, as the message's wire bytes, so the local loading stage can show the
 * last received feed before the network answers.
 */
public class ProtobufSpiceService extends SpiceService {

    /**
     * Feeds are independent, so several load at once.
     */
    private static final int THREAD_COUNT = 4;

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        CacheManager cacheManager = new CacheManager();
        NanoPersisterFactory persisterFactory = new NanoPersisterFactory(application);
        // Cache keys are URLs; the sanitizer turns them into valid file names.
        persisterFactory.setKeySanitizer(new DefaultKeySanitizer());
        cacheManager.addPersister(persisterFactory);
        return cacheManager;
    }

    @Override
    public int getThreadCount() {
        return THREAD_COUNT;
    }

    /**
     * Creates a file persister for every protobuf-nano message class.
     */
    private static class NanoPersisterFactory extends InFileObjectPersisterFactory {

        NanoPersisterFactory(Application application) throws CacheCreationException {
            super(application);
        }

        @Override
        public boolean canHandleClass(Class<?> clazz) {
            return MessageNano.class.isAssignableFrom(clazz);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T> InFileObjectPersister<T> createInFileObjectPersister(Class<T> clazz, File cacheFolder) throws CacheCreationException {
            return new NanoPersister(getApplication(), clazz, cacheFolder);
        }
    }

    /**
     * Stores one message class: each cached message is a file holding its serialized bytes.
     */
    private static class NanoPersister<T extends MessageNano> extends InFileObjectPersister<T> {

        NanoPersister(Application application, Class<T> clazz, File cacheFolder) throws CacheCreationException {
            super(application, clazz, cacheFolder);
        }

        @Override
        protected T readCacheDataFromFile(File file) throws CacheLoadingException {
            try {
                byte[] bytes = FileUtils.readFileToByteArray(file);
                return MessageNano.mergeFrom(getHandledClass().newInstance(), bytes);
            } catch (Exception e) {
                throw new CacheLoadingException(e);
            }
        }

        @Override
        public T saveDataToCacheAndReturnData(T data, Object cacheKey) throws CacheSavingException {
            File file = getCacheFile(cacheKey);
            // Written beside the target and then renamed, so a reader never sees a partial file.
            File temporary = new File(file.getParentFile(), file.getName() + ".tmp");
            try {
                FileUtils.writeByteArrayToFile(temporary, MessageNano.toByteArray(data));
                if (!temporary.renameTo(file)) {
                    FileUtils.deleteQuietly(file);
                    if (!temporary.renameTo(file)) {
                        throw new IOException("Cannot write cache file " + file);
                    }
                }
            } catch (IOException e) {
                FileUtils.deleteQuietly(temporary);
                throw new CacheSavingException(e);
            }
            return data;
        }
    }
}
