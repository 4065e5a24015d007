/* Stand-in for a class of the SimpleText library (com.jaychang.st), which no registry serves; the project keeps its own copy of SimpleText. */
package com.jaychang.st;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Started with the app (see the manifest), it keeps the application context for SimpleText.of. */
public class ContextProvider extends ContentProvider {
  public static Context a;

  @Override
  public boolean onCreate() {
    a = getContext();
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
