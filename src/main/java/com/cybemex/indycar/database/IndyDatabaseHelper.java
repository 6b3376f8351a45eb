package com.cybemex.indycar.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cybemex.indycar.model.PodcastInfo;

import org.zuzuk.utils.Lc;

import java.sql.SQLException;

/**
 * The app's ORMLite database. It holds the PodcastInfo table; the database file is opened on first
 * use, not on construction.
 */
public class IndyDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "indycar.db";
    private static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {PodcastInfo.class};

    public IndyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            Lc.e("Cannot create database tables", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables only cache data that can be fetched again, so an upgrade recreates them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            Lc.e("Cannot drop database tables", e);
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
