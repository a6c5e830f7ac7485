/*
 * Defines the on-device SQLite schema with three tables. Inventory and shelf share identical
 * columns, including a goodInfoList text column, while users holds account and role fields; every
 * table carries a shopId. Android calls onCreate for a new database file and onUpgrade when the
 * version passed to the constructor is higher than the stored one.
 */
package net.britevel.arms.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CreateSqlLiteHelper extends SQLiteOpenHelper {

    public CreateSqlLiteHelper(Context context, int vision) {
        // The database file is named "britevel"; a version above the one stored on the device
        // makes Android call onUpgrade instead of onCreate.
        super(context, "britevel", null, vision);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("create table if not exists inventory(id integer primary key autoincrement,abbreviation text,operator text,operationTime text,remarks text,goodInfoList text,shopId varchar(20))");

        sqLiteDatabase.execSQL("create table if not exists shelf(id integer primary key autoincrement,abbreviation text,operator text,operationTime text,remarks text,goodInfoList text,shopId varchar(20))");

        sqLiteDatabase.execSQL("create table if not exists users(userId text,brandId text,roleId text,roleName text,userName text,name text,mobile text,warrantCode text,roleType text,sellerRole text,shopId varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            sqLiteDatabase.execSQL("create table if not exists users(userId text,brandId text,roleId text,roleName text,userName text,name text,mobile text,warrantCode text,roleType text,sellerRole text,shopId varchar(20))");
        }
    }


}
