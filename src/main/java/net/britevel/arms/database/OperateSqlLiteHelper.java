/*
 * Wraps one process-wide SQLite handle behind a lazily built singleton, opened through
 * CreateSqlLiteHelper at version 3. Table and column names are concatenated into clauses, while
 * values are bound as "?" arguments. Most methods catch exceptions, print them and fall back to
 * null, 0 or false instead of throwing. The caller owns and must close each returned cursor.
 */
package net.britevel.arms.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class OperateSqlLiteHelper {

    private SQLiteDatabase sqLiteDatabase;

    private static OperateSqlLiteHelper mHelper = null;

    /**
     * Raising this number makes the next open run CreateSqlLiteHelper.onUpgrade.
     */
    private int version = 3;

    private OperateSqlLiteHelper(Context context) {

        // Opened once here; every query, insert, update and delete below runs on this same handle.
        sqLiteDatabase = new CreateSqlLiteHelper(context, version).getReadableDatabase();
    }

    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static OperateSqlLiteHelper getInstance(Context context) {
        if (mHelper == null) {
            synchronized (OperateSqlLiteHelper.class) {
                if (mHelper == null) {
                    mHelper = new OperateSqlLiteHelper(context);
                }
            }
        }
        return mHelper;
    }

    /**
     * Upsert keyed on one column: it counts rows whose column equals the value stored under that
     * column in values. If any match, all matching rows are updated; otherwise a new row is
     * inserted. Example: the first call with userId "7" inserts, and a repeat updates that row.
     */
    public void updateData(String tableName, String column, ContentValues values) {
        try {
            int count = getCount(tableName, column, new String[]{values.getAsString(column)});
            if (count > 0) {
                String whereClause = column + "=?";
                String[] whereArgs = {values.getAsString(column)};
                sqLiteDatabase.update(tableName, values, whereClause, whereArgs);
            } else {
                sqLiteDatabase.insert(tableName, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a full query and uses the cursor's row count as the result; the cursor is closed before
     * returning, and an error yields 0.
     */
    public int getCount(String tableName, String column, String[] values) {
        int count = 0;
        Cursor cursor = null;
        try {
            String selection = column + "=?";
            cursor = sqLiteDatabase.query(tableName, null, selection, values, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    public void closeDatabase() {
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
            sqLiteDatabase = null;
        }
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public Cursor queryData(String table_name, String column, String value, String sortOrder) {
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(table_name, null, column + "=?",
                    new String[]{value}, null, null, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Unlike the sorted overload, this leaves the cursor on its first row, so callers can read
     * columns directly when a match exists.
     */
    public Cursor queryData(String table_name, String column, String value) {
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(table_name, null, column + "=?",
                    new String[]{value}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.moveToFirst();
            }
        }
        return cursor;
    }

    /**
     * Substring search: the value is wrapped in % and bound to LIKE, so "ab" matches "xabz". Any %
     * or _ inside the value still acts as a wildcard.
     */
    public Cursor queryDataOne(String table_name, String column, String value) {
        Cursor cursor = null;
        try {
            String selection = column + " like " + "? ";
            String param = "%" + value + "%";
            cursor = sqLiteDatabase.query(table_name, null, selection, new String[]{param}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor queryData(String table_name) {
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(table_name, null, null, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor queryData(String table_name, String sortOrder) {

        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(table_name, null, null, null, null, null, sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void deleteData(String tableName) {
        try {
            sqLiteDatabase.delete(tableName, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteData(String tableName, String column, String value) {
        try {
            sqLiteDatabase.delete(tableName, column + "=?", new String[]{value});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SQLite returns -1 when an insert fails, and a caught exception also leaves rowId at -1, so
     * true means a row was really added.
     */
    public boolean insertData(String tableName, ContentValues cv) {
        long rowId = -1;
        try {
            rowId = sqLiteDatabase.insert(tableName, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId != -1;
    }


}
