/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every {@link Setting} as one row (name, data) of an SQLite table. The data is the value's
 * Java serialization; a protobuf-nano message, which is not Serializable, is stored as its class name
 * and wire bytes inside a serialized holder.
 * <p>
 * The database version is the int manifest meta-data {@value #VERSION_META_DATA} (1 when absent).
 * When it changes, the {@link MigrateProcessor} set beforehand reads what it needs from the old rows
 * (getOldData), the table is recreated empty, and the processor writes the new rows (setNewData).
 */
public class SettingsDatabaseHelper extends SQLiteOpenHelper {

    public interface MigrateProcessor {
        void getOldData(SettingsDatabaseHelper settingsDatabaseHelper, int oldVersion, int newVersion);

        void setNewData(SettingsDatabaseHelper settingsDatabaseHelper, int oldVersion, int newVersion);
    }

    public static final String VERSION_META_DATA = "org.zuzuk.settings.version";

    private static final String DATABASE_NAME = "zuzuk_settings.db";
    private static final String TABLE = "settings";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_DATA = "data";

    /**
     * Marks a name whose row is absent in the value cache.
     */
    private static final Object NO_VALUE = new Object();

    private static volatile SettingsDatabaseHelper instance;
    private static MigrateProcessor migrateProcessor;

    private final Map<String, Object> valueCache = new ConcurrentHashMap<>();
    /**
     * The database handed to onCreate/onUpgrade; the migration reads and writes through it, since
     * getWritableDatabase cannot be called while the database is being opened.
     */
    private SQLiteDatabase openingDatabase;

    public static void setMigrateProcessor(MigrateProcessor processor) {
        migrateProcessor = processor;
    }

    /**
     * Creates the helper on first use and opens the database at once, so a version change is
     * migrated with the processor set at that moment.
     */
    public static SettingsDatabaseHelper getInstance(Context context) {
        SettingsDatabaseHelper result = instance;
        if (result == null) {
            synchronized (SettingsDatabaseHelper.class) {
                result = instance;
                if (result == null) {
                    Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    result = new SettingsDatabaseHelper(appContext, readVersion(appContext));
                    result.getWritableDatabase();
                    instance = result;
                }
            }
        }
        return result;
    }

    private static int readVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return Math.max(1, info.metaData.getInt(VERSION_META_DATA, 1));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the own package is always found
        }
        return 1;
    }

    private SettingsDatabaseHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrate(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrate(db, oldVersion, newVersion);
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_NAME + " TEXT PRIMARY KEY NOT NULL, " + COLUMN_DATA + " BLOB)");
    }

    private synchronized void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        openingDatabase = db;
        try {
            createTable(db);
            MigrateProcessor processor = migrateProcessor;
            if (processor != null) {
                processor.getOldData(this, oldVersion, newVersion);
            }
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            createTable(db);
            valueCache.clear();
            if (processor != null) {
                processor.setNewData(this, oldVersion, newVersion);
            }
        } finally {
            openingDatabase = null;
        }
    }

    private SQLiteDatabase database() {
        return openingDatabase != null ? openingDatabase : getWritableDatabase();
    }

    /**
     * The stored bytes of a setting, or null when there is no row.
     */
    public synchronized byte[] getSettingRawData(String name) {
        Cursor cursor = database().query(TABLE, new String[]{COLUMN_DATA}, COLUMN_NAME + " = ?", new String[]{name}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the value under the name; null deletes the row. Returns whether the stored data
     * changed.
     */
    public synchronized boolean setSetting(String name, Object value) {
        SQLiteDatabase db = database();
        if (value == null) {
            valueCache.put(name, NO_VALUE);
            return db.delete(TABLE, COLUMN_NAME + " = ?", new String[]{name}) > 0;
        }
        byte[] data = serialize(value);
        if (Arrays.equals(data, getSettingRawData(name))) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_DATA, data);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        valueCache.put(name, data);
        return true;
    }

    /**
     * The stored value, or null when nothing (readable) is stored. Each call reads a fresh copy,
     * as from storage.
     */
    synchronized Object getSetting(String name) {
        Object cached = valueCache.get(name);
        if (cached == null) {
            byte[] data = getSettingRawData(name);
            cached = data != null ? data : NO_VALUE;
            valueCache.put(name, cached);
        }
        if (cached == NO_VALUE) {
            return null;
        }
        try {
            return deserialize((byte[]) cached);
        } catch (Exception e) {
            org.zuzuk.utils.Lc.e("Cannot read setting " + name, e);
            return null;
        }
    }

    private static byte[] serialize(Object value) {
        Object stored = value instanceof MessageNano ? new NanoHolder((MessageNano) value) : value;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(stored);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException("Setting value of " + value.getClass() + " cannot be stored", e);
        }
    }

    private static Object deserialize(byte[] data) throws Exception {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                try {
                    return Class.forName(desc.getName(), false, SettingsDatabaseHelper.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    return super.resolveClass(desc);
                }
            }
        };
        try {
            Object value = in.readObject();
            return value instanceof NanoHolder ? ((NanoHolder) value).toMessage() : value;
        } finally {
            in.close();
        }
    }

    private static final class NanoHolder implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String type;
        private final byte[] data;

        NanoHolder(MessageNano message) {
            type = message.getClass().getName();
            data = MessageNano.toByteArray(message);
        }

        MessageNano toMessage() throws Exception {
            MessageNano message = (MessageNano) Class.forName(type, true, SettingsDatabaseHelper.class.getClassLoader()).newInstance();
            return MessageNano.mergeFrom(message, data);
        }
    }
}
