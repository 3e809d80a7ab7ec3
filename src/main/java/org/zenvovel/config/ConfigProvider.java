/*
 * Serves the configuration store as a ContentProvider backed by one SQLite table, whose primary
 * key is group plus name. onCreate maps six paths under "<package>.config" to request codes;
 * delete, insert and query dispatch on those codes and reject any other URI. The database is
 * opened on first request and migrated to version 2. In a premium build it also receives a
 * one-time copy of the free package's settings, read through ConfigInterface. Inserts replace
 * existing rows, so each group and name pair holds at most one value.
 */
package org.zenvovel.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import java.util.List;

import org.zenvovel.intent.FBReaderIntents;
import org.zenvovel.intent.FBReaderIntentsFree;
import org.zenvovel.util.IOUtil;
import org.zenvovel.util.Pair;

public class ConfigProvider extends ContentProvider {
	/**
	 * Codes that the matcher returns for the paths registered in onCreate; unmatched URIs give
	 * NO_MATCH and hit the default branches.
	 */
	public interface Request {
		int GET_VALUE = 1;
		int SET_VALUE = 2;
		int DELETE_VALUE = 3;
		int DELETE_GROUP = 4;
		int LIST_GROUPS = 5;
		int LIST_VALUES = 6;
	}
	private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	private final Object _databaseLock = new Object();
	private volatile SQLiteDatabase _database;

	/**
	 * Double-checked lazy open: the field is assigned only after migration and transfer finish, so
	 * other threads never see a half-prepared database and wait on the lock instead.
	 */
	private SQLiteDatabase database() {
		SQLiteDatabase db = _database;
		if (db == null) {
			synchronized (_databaseLock) {
				db = _database;
				if (db == null) {
					db = getContext().openOrCreateDatabase("config.db", 0, null);
					migrate(db);
					if (FBReaderIntents.instance(getContext()).is_premium()) {
						transferConfig(db, new FBReaderIntentsFree().default_package() + ".config");
					}
					_database = db;
				}
			}
		}
		return db;
	}

	/**
	 * Runs actions inside a transaction when one can be started and commits only if actions
	 * returns normally; an exception skips setTransactionSuccessful, so endTransaction rolls the
	 * batch back. If beginTransaction throws, actions run without a transaction.
	 */
	private void executeAsTransaction(SQLiteDatabase db, Runnable actions) {
		boolean useTransaction = true;
		try {
			db.beginTransaction();
		} catch (Throwable t) {
			useTransaction = false;
		}

		try {
			actions.run();
			if (useTransaction) {
				db.setTransactionSuccessful();
			}
		} finally {
			if (useTransaction) {
				db.endTransaction();
			}
		}
	}

	/**
	 * Each element is a Pair whose first is a Pair of group and name and whose second is the
	 * value. One ContentValues is reused because every element overwrites all three keys, and each
	 * row replaces any existing row with the same key.
	 */
	static void transferPairs(List pairs, ContentValues values, SQLiteDatabase db) {
		for (Object pairObject : pairs) {
			org.zenvovel.util.Pair pair = (org.zenvovel.util.Pair) pairObject;
			values.put("groupName",
					(String) ((org.zenvovel.util.Pair) pair.first).first);
			values.put("name",
					(String) ((org.zenvovel.util.Pair) pair.first).second);
			values.put("value", (String) pair.second);
			db.insertWithOnConflict(
					"config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	/**
	 * Version 0, a new file, gets the table. Version 1 loses rows whose group starts with "/" for
	 * the listed names, and for any name starting with "Entry", and is then vacuumed. Version 2
	 * and any other version are left alone. The version is set to 2 in every case, so this work
	 * runs once per file.
	 */
	private void migrate(SQLiteDatabase db) {
		int dbVersion = db.getVersion();
		switch (dbVersion) {
			default:
			case 2:
				break;
			case 0:
				db.execSQL("CREATE TABLE IF NOT EXISTS config (" +
						"groupName VARCHAR, " +
						"name VARCHAR, " +
						"value VARCHAR, " +
						"PRIMARY KEY(groupName, name) " +
						")");
				break;
			case 1:
				db.beginTransaction();
				SQLiteStatement stm = db.compileStatement("DELETE FROM config " +
						"WHERE name=? AND groupName LIKE ?");
				try {
					// Parameter 2 stays bound to the group pattern while parameter 1 is rebound
					// before each execute, so one compiled statement deletes each listed name in
					// turn.
					stm.bindString(2, "/%");
					stm.bindString(1, "Size"); stm.execute();
					stm.bindString(1, "Title"); stm.execute();
					stm.bindString(1, "Language"); stm.execute();
					stm.bindString(1, "Encoding"); stm.execute();
					stm.bindString(1, "AuthorSortKey"); stm.execute();
					stm.bindString(1, "AuthorDisplayName"); stm.execute();
					stm.bindString(1, "EntriesNumber"); stm.execute();
					stm.bindString(1, "TagList"); stm.execute();
					stm.bindString(1, "Sequence"); stm.execute();
					stm.bindString(1, "Number in seq"); stm.execute();
				} finally {
					stm.close();
				}
				db.execSQL("DELETE FROM config " +
						"WHERE name LIKE 'Entry%' AND groupName LIKE '/%'");
				db.setTransactionSuccessful();
				db.endTransaction();
				// VACUUM comes after endTransaction because SQLite does not allow it inside a
				// transaction; it rebuilds the file to reclaim the space the deletions freed.
				db.execSQL("VACUUM");
				SQLiteDatabase.releaseMemory();
				System.gc();
				System.gc();
				break;
		}
		db.setVersion(2);
	}

	/**
	 * A Config/Transferred marker row makes this a one-time copy. The marker is checked first and
	 * written in finally, so it is set even when reading the old store or copying fails, and no
	 * second attempt is made.
	 */
	private void transferConfig(final SQLiteDatabase db, String oldPackageName) {
		boolean isTransferredAlready = false;
		final Cursor cursor = db.rawQuery(
				"SELECT value FROM config WHERE groupName=? AND name=?",
				new String[]{"Config", "Transferred"});
		try {
			isTransferredAlready = cursor.moveToNext();
		} finally {
			IOUtil.closeQuietly(cursor);
		}

		if (isTransferredAlready) {
			return;
		}

		final ContentValues values = new ContentValues();
		// The package name passed here already ends in ".config", so the prefix matches the
		// authority that the other package's provider registers.
		final Config oldConfig = new ConfigInterface(getContext(), oldPackageName);
		try {
			final List pairs = oldConfig.readAll();
			executeAsTransaction(db, () -> transferPairs(pairs, values, db));
		} catch (Exception e) {
			// ignore
		} finally {
			// values still holds the last copied pair, but all three keys are overwritten here, so
			// only the marker row is written.
			values.put("groupName", "Config");
			values.put("name", "Transferred");
			values.put("value", "true");
			db.insertWithOnConflict(
					"config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	@Override
	public int delete(Uri uri, String query, String[] values) {
		switch (matcher.match(uri)) {
			case Request.DELETE_VALUE:
				return database().delete("config", "groupName=? AND name=?", values);
			case Request.DELETE_GROUP:
				return database().delete("config", "groupName=?", values);
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (matcher.match(uri)) {
			case Request.SET_VALUE:
				database().insertWithOnConflict("config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
				return null;
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	@Override
	public boolean onCreate() {
		final String authority = getContext().getPackageName() + ".config";
		matcher.addURI(authority, "get", Request.GET_VALUE);
		matcher.addURI(authority, "set", Request.SET_VALUE);
		matcher.addURI(authority, "delete", Request.DELETE_VALUE);
		matcher.addURI(authority, "deleteGroup", Request.DELETE_GROUP);
		matcher.addURI(authority, "groups", Request.LIST_GROUPS);
		matcher.addURI(authority, "values", Request.LIST_VALUES);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] columns, String selection, String[] values, String sortOrder) {
		switch (matcher.match(uri)) {
			case Request.GET_VALUE:
				return database().rawQuery(
						"SELECT value FROM config WHERE groupName=? AND name=?",
						values);
			case Request.LIST_GROUPS:
				return database().rawQuery(
						"SELECT DISTINCT groupName FROM config", null);
			case Request.LIST_VALUES:
				return database().rawQuery(
						"SELECT name,value FROM config WHERE groupName = ?",
						values);
			default:
				throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
