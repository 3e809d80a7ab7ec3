/*
 * Acts as the client side of the configuration store. Each read, write and delete is a
 * ContentResolver call to a URI made of a fixed prefix plus an operation path that ConfigProvider
 * matches. Each write or delete is then broadcast with the changed group, name and value. The
 * shared instance targets the default package's config authority and also listens for that
 * broadcast, passing it to onValueChanged, so changes made through any instance reach it. The
 * factory methods hand this object to the typed Option classes, which load and save their strings
 * through it.
 */
package org.zenvovel.config;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.zenvovel.intent.FBReaderEvent;
import org.zenvovel.intent.FBReaderIntents;

public final class ConfigInterface extends Config {

	/**
	 * Created lazily by instance(); volatile so that the double-checked creation publishes a fully
	 * built object to other threads.
	 */
	private static volatile ConfigInterface _instance;
	private static final Object _lock = new Object();
	/**
	 * Turns each change broadcast back into an onValueChanged call, using the same three extras
	 * that sendChangeEvent puts; any exception thrown while handling is dropped inside onReceive.
	 */
	private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				onValueChanged(intent.getStringExtra("group"), intent.getStringExtra("name"),
						intent.getStringExtra("value"));
			} catch (Exception e) {
			}
		}
	};
	private final Context applicationContext;
	private final String prefix;

	public ConfigInterface(@NonNull Context appContext, String packageNameOrEmpty) {
		applicationContext = appContext;
		if (packageNameOrEmpty != null) {
			prefix = "content://" + packageNameOrEmpty + "/";
		} else {
			prefix =
					"content://" + FBReaderIntents.instance(appContext).default_package() +
							".config/";
			appContext.registerReceiver(myReceiver, new IntentFilter(
					FBReaderEvent.CONFIG_OPTION_CHANGE.id(appContext)));
		}
	}

	/**
	 * Always built from the application context, so the instance and its registered receiver live
	 * with the application rather than the caller; once it exists, the context argument has no
	 * effect.
	 */
	public static ConfigInterface instance(@NonNull Context context) {
		if (_instance == null) {
			synchronized (_lock) {
				if (_instance == null) {
					_instance = new ConfigInterface(context.getApplicationContext(), null);
				}
			}
		}
		return _instance;
	}

	/**
	 * Receivers tell the kinds of change apart by the extras: a null name means a whole group was
	 * deleted, and a null value means one entry was removed.
	 */
	private void sendChangeEvent(String group, String name, String value) {
		applicationContext.sendBroadcast(new Intent(FBReaderEvent.CONFIG_OPTION_CHANGE.id(applicationContext))
				.putExtra("group", group)
				.putExtra("name", name)
				.putExtra("value", value));
	}

	private Uri uri(String suffix) {
		return Uri.parse(prefix + suffix);
	}

	@Override
	public String readValue(String group, String name) throws Exception {
		try (Cursor cursor = applicationContext.getContentResolver()
				.query(uri("get"), new String[0], null,
						new String[]{group, name}, null)) {
			if (cursor.moveToNext()) {
				return cursor.getString(0);
			}
		}
		return null;
	}

	@Override
	public List<String> readGroups() throws Exception {
		final List<String> groupNames = new LinkedList<>();
		try (Cursor cursor = applicationContext.getContentResolver()
				.query(uri("groups"), new String[0], null,
						new String[0], null)) {
			while (cursor.moveToNext()) {
				groupNames.add(cursor.getString(0));
			}
		}
		return groupNames;
	}

	@Override
	public void deleteGroup(String group) throws Exception {
		applicationContext.getContentResolver()
				.delete(uri("deleteGroup"), null, new String[]{group});
		sendChangeEvent(group, null, null);
	}

	@Override
	public Map<String, String> readValues(String group) throws Exception {
		try (Cursor cursor = applicationContext.getContentResolver()
				.query(uri("values"), new String[0],
						null, new String[]{group}, null)) {
			final Map<String, String> map = new HashMap<>();
			while (cursor.moveToNext()) {
				final String name = cursor.getString(0);
				if (name != null) {
					map.put(name, cursor.getString(1));
				}
			}
			return map;
		}
	}

	@Override
	public void writeValue(String group, String name, String value) throws Exception {
		final ContentValues values = new ContentValues();
		values.put("groupName", group);
		values.put("name", name);
		values.put("value", value);
		applicationContext.getContentResolver().insert(uri("set"), values);
		sendChangeEvent(group, name, value);
	}

	@Override
	public void deleteValue(String group, String name) throws Exception {
		applicationContext.getContentResolver()
				.delete(uri("delete"), null, new String[]{group, name});
		sendChangeEvent(group, name, null);
	}

	/**
	 * Each factory binds the new option to this interface, so the option's loads and saves go
	 * through the provider and its saves raise change broadcasts.
	 */
	public final BooleanOption booleanOption(String group, String name, boolean defaultValue) {
		return new BooleanOption(this, group, name, defaultValue);
	}

	public final IntegerOption integerOption(String group, String name, int defaultValue) {
		return new IntegerOption(this, group, name, defaultValue);
	}

	public final IntegerRangeOption integerRangeOption(String group, String name, int minValue,
													   int maxValue, int defaultValue) {
		return new IntegerRangeOption(this, group, name, minValue, maxValue, defaultValue);
	}

	public final StringOption stringOption(String group, String name, String defaultValue) {
		return new StringOption(this, group, name, defaultValue);
	}

	public final StringListOption stringListOption(String group, String name,
												   List<String> values, String defaultValue) {
		return new StringListOption(this, group, name, values, defaultValue);
	}

	public final <T extends Enum<T>> EnumOption<T> enumOption(
			String group, String name, T defaultValue) {
		return new EnumOption<T>(this, group, name, defaultValue);
	}

	public final RGBOption rgbOption(String group, String name, long defaultValue) {
		return new RGBOption(this, group, name, defaultValue);
	}
}
