/*
 * Stores favorite videos in a local SQLite table, with one row per added video holding title,
 * thumbnail URL, video id and description. Each public method opens the database, does its work
 * and closes it again, so callers need no setup or teardown. Rows are matched by video id when
 * removing or checking, and read back as VideoItem objects. Any change of version drops the table,
 * so saved favorites do not survive a version bump.
 */
package com.selvator.menshairstyle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvator.menshairstyle.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDatabase extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 26;
    // Database Name
    private static final String DATABASE_NAME = "myfav";
    // Favorites table name
    private static final String KEY_TABLE_NAME = "favlist";
    // Favorites table column names
    private static final String KEY_TITLE = "title";
    private static final String KEY_THUMB = "thumb";
    private static final String KEY_VID = "vid";
    private static final String KEY_DESCRIPTION = "description";

    public FavoritesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here sets the indexes that getFavorites reads: id 0, title 1, thumb 2,
        // vid 3, description 4.
        String CREATE_TABLE_MESSAGE = "CREATE TABLE " + KEY_TABLE_NAME + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_TITLE + " VARCHAR,"
                + KEY_THUMB + " VARCHAR,"
                + KEY_VID + " VARCHAR,"
                + KEY_DESCRIPTION + " VARCHAR)";
        db.execSQL(CREATE_TABLE_MESSAGE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_NAME);
        // Creating tables again
        onCreate(db);
    }

    /**
     * Nothing checks for an existing row, so adding the same video twice stores two rows, and
     * removeFavorite later deletes both.
     */
    public void addFavorite(VideoItem fav) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The single insert runs in a transaction that is marked successful before it ends, so the
        // row is committed.
        db.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_TITLE, fav.getTitle());
        contentValues.put(KEY_THUMB, fav.getThumbnailUrl());
        contentValues.put(KEY_VID, fav.getVideoId());
        contentValues.put(KEY_DESCRIPTION, fav.getDescription());

        db.insert(KEY_TABLE_NAME, null, contentValues);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    //Delete favorites where matches
    public void removeFavorite(String vid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose vid equals the argument. An unknown id deletes nothing.
        db.delete(KEY_TABLE_NAME, KEY_VID + " = ?",
                new String[]{vid});
        db.close();
    }

    //Returns 1 if the video is in the favorites, else 0
    public int isFavorite(String vid) {
        // Counts matching rows by selecting them all. For example, two duplicate rows give n = 2,
        // which is still reported as 1.
        String countQuery = "SELECT * FROM " + KEY_TABLE_NAME + " WHERE " + KEY_VID + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(vid)});
        int n = cursor.getCount();
        cursor.close();
        db.close();

        if (n > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns a new list on each call, empty when the table has no rows. Channel title and id are
     * not stored, so they stay null on these items.
     */
    public List getFavorites() {
        List favList = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + KEY_TABLE_NAME, null);

        if (cursor.moveToFirst()) {
            do {
                VideoItem vid = new VideoItem();
                // Columns are read by position, so they must stay in the order onCreate creates
                // them.
                vid.setVideoId(cursor.getString(3));
                vid.setTitle(cursor.getString(1));
                vid.setThumbnailUrl(cursor.getString(2));
                vid.setDescription(cursor.getString(4));
                favList.add(vid);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return favList;
    }
}
