/*
 * Creates the local SQLite database file with its diarios table, with columns id, titulo, texto
 * and data. DiarioDAO reads the table name from here.
 */
package com.milalor.amigosdedeus.diarioEspiritual.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device's SQLite database for the spiritual diary, with its one table.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; the database is stamped with this number when it is first
     * created.
     */
    public static int VERSION = 1;
    public static String NOME_DB = "DB_DIARIO";
    public static String TABELA_DIARIOS = "diarios";

    public DbHelper(Context context) {
        super(context, NOME_DB, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. id is assigned automatically, titulo
        // must be present, and the other columns may be null.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABELA_DIARIOS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + " titulo TEXT NOT NULL, "
                + " texto TEXT, "
                + " data TEXT ); ";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
