/*
 * Answers queries from the static rows map, keyed by the URI's last path segment. A hit gives a
 * one-row cursor whose single cell holds the value; a miss gives an empty cursor. Writes are
 * ignored.
 */
package naveen.callerfullscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A phone's content provider (media store, contacts) for the tests: a query gives the one value
 * stored for the URI's last path segment, under the asked column, or no row.
 */
public class PhoneProvider extends ContentProvider {
	/**
	 * Static and shared by every instance; nothing here clears it, so entries stay until a caller
	 * removes them.
	 */
	static final Map<String, String> rows = new HashMap<String, String>();

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// The projection must name exactly one column, since addRow throws when the row length
		// differs. Selection, arguments and order are ignored.
		MatrixCursor cursor = new MatrixCursor(projection);
		if (rows.containsKey(uri.getLastPathSegment())) {
			cursor.addRow(new Object[] { rows.get(uri.getLastPathSegment()) });
		}
		return cursor;
	}

	@Override public boolean onCreate() { return true; }
	@Override public String getType(Uri uri) { return null; }
	@Override public Uri insert(Uri uri, ContentValues values) { return null; }
	@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
	@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
