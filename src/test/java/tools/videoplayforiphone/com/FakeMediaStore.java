/*
 * install registers the provider under the media authority, and onCreate gives it an in-memory
 * SQLite table named video. addVideo writes a zero-filled file, inserts its row and registers its
 * duration with the shadow MediaPlayer. query and delete pass straight to that table and ignore
 * the URI. insert and update do nothing, so rows only enter through addVideo, which works only
 * after install has created the database.
 */
package tools.videoplayforiphone.com;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * The host's part for tests and the start: a media store (authority "media") whose video rows
 * are real files that it makes, each known to Robolectric's MediaPlayer as playable.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate and held by this provider instance alone, so every install starts with
     * an empty table.
     */
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Makes the file folder/name.mp4 of size bytes and its row. */
    public File addVideo(File folder, String title, int size, int durationMs, int width, int height) throws IOException {
        folder.mkdirs();
        File file = new File(folder, title + ".mp4");
        // Writes size zero bytes, so the file's length equals the SIZE column, and a file of the
        // same name from an earlier call is overwritten.
        java.nio.file.Files.write(file.toPath(), new byte[size]);
        ContentValues row = new ContentValues();
        row.put(Media.DATA, file.getPath());
        row.put(Media.DISPLAY_NAME, file.getName());
        row.put(Media.TITLE, title);
        // File times are in milliseconds, but this column holds seconds.
        row.put(Media.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(Media.SIZE, size);
        row.put(Media.DURATION, durationMs);
        row.put(Media.WIDTH, width);
        row.put(Media.HEIGHT, height);
        db.insert("video", null, row);
        // Registers the path with the shadow player so it can be prepared with the row's duration
        // and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_data TEXT, _display_name TEXT, title TEXT, date_modified INTEGER,"
                + " _size INTEGER, duration INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection, selection and sort order reach SQLite unchanged, so the column names
        // used must be those created in onCreate.
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("video", selection, selectionArgs);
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
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
