/*
 * Keeps unique words in a SQLite table with the time each was last saved, and lists them newest
 * first. addOrUpdate first tries to renew the time and inserts only when no row matched, so saving
 * a word again moves it to the top instead of adding a second row. Every method goes through one
 * SQLiteOpenHelper, which creates the table the first time the database is opened.
 */
package com.zaldelor.pad.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldelor.pad.bean.SearchHistorysBean;

import java.util.ArrayList;

/**
 * Stored words (the setup screens keep the activation data here), newest first.
 */
public class SearchHistoryDao {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "history";
    private SQLiteOpenHelper helper;

    public SearchHistoryDao(Context context) {
        // The application context keeps the helper from holding on to the caller's Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT UNIQUE, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public ArrayList<SearchHistorysBean> findAll() {
        ArrayList<SearchHistorysBean> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT word FROM " + TABLE + " ORDER BY time DESC, _id DESC", null);
        while (cursor.moveToNext()) {
            SearchHistorysBean bean = new SearchHistorysBean();
            bean.historyword = cursor.getString(0);
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Adds the word, or only renews its time when it is already stored.
     */
    public void addOrUpdate(String word) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        // update returns how many rows it changed. 0 means the word is not stored yet, and only
        // then is word added to the same values, so the insert writes both columns.
        if (db.update(TABLE, values, "word = ?", new String[]{word}) == 0) {
            values.put("word", word);
            db.insert(TABLE, null, values);
        }
    }
}
