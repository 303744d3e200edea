/*
 * Supplies word suggestions for a keyboard, either from a bundled SQLite file or, when the device
 * is online, from a remote transliteration service. copyDatabaseIfMissing copies the SQLite file
 * out of the app's assets into the database directory. The prefix queries then fill the shared id
 * and word lists held by TranslationState. search clears the ten MainActivity suggestion views. It
 * then either reads a JSON mapping or queues an asynchronous Volley request, whose listener fills
 * the same candidate list later. The file name and directory are static, so every instance shares
 * them, and each constructor rewrites the directory.
 */
package app.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.Activitys.MainActivity;
import com.teltator.marathikeyboard.Utils.AppController;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DictionaryDatabase extends SQLiteOpenHelper {
    private static String databaseName;
    /**
     * Starts as a fixed directory from the static initializer. Each constructor replaces it with
     * the directory Android reports for databaseName, always ending in a slash so that it can be
     * joined directly with databaseName.
     */
    private static String databasePath;
    private static int databaseVersion;

    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Set only by openDatabase; the query methods use getReadableDatabase from the helper instead
     * of this handle.
     */
    private SQLiteDatabase database;


    public DictionaryDatabase(Context myContext) {
        // The static initializer has already run here, so the helper manages "marathi.sqlite" at
        // version 1.
        super(myContext, databaseName, null, databaseVersion);
        Intrinsics.checkParameterIsNotNull(myContext, "myContext");
        this.context = myContext;
        // getParent drops the file name, so a path ending ".../databases/marathi.sqlite" becomes
        // ".../databases/" once the slash is added.
        databasePath = myContext.getDatabasePath(databaseName).getParent() + "/";
        Log.d("Marathi : pakeg", this.context.getPackageName());
        Log.e("Marathi : pakeg", this.context.getPackageName());

    }

    /**
     * Only checks that the file is present on disk; it never opens it or checks its contents.
     */
    private final boolean databaseExists() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(databasePath);
            stringBuilder.append(databaseName);

            File file = new File(stringBuilder.toString());
            if (file.exists()) {
                return true;
            }
            return false;
        } catch (SQLiteException unused) {
            return false;
        }
    }

    /**
     * Overwrites the target file with the asset of the same name, in chunks of up to 1024 bytes.
     */
    private final void copyDatabaseFromAssets() throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(databasePath);
        stringBuilder.append(databaseName);
        String sb = stringBuilder.toString();
        FileOutputStream fileOutputStream = new FileOutputStream(sb);
        InputStream open = this.context.getAssets().open(databaseName);
        byte[] bArr = new byte[1024];
        while (true) {
            int read = open.read(bArr);
            // read returns -1 at the end of the stream, which ends the loop.
            if (read <= 0) {
                break;
            }
            fileOutputStream.write(bArr, 0, read);
        }
        if (open != null) {
            open.close();
        }
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    /**
     * The list it returns is TranslationState's shared candidate list. On the online path the
     * request has only been queued, so the list is usually still empty when returned and fills in
     * later.
     */
    public final ArrayList<String> search(String str) {
        StringBuilder stringBuilder;
        Intrinsics.checkParameterIsNotNull(str, "str");
        Log.d(TranslationState.INSTANCE.getStatusPrefix(), "Entry Search " + str);
        MainActivity.Companion.getSuggestionView1().setText("");
        MainActivity.Companion.getSuggestionView2().setText("");
        MainActivity.Companion.getSuggestionView3().setText("");
        MainActivity.Companion.getSuggestionView4().setText("");
        MainActivity.Companion.getSuggestionView5().setText("");
        MainActivity.Companion.getSuggestionView6().setText("");
        MainActivity.Companion.getSuggestionView7().setText("");
        MainActivity.Companion.getSuggestionView8().setText("");
        MainActivity.Companion.getSuggestionView9().setText("");
        MainActivity.Companion.getSuggestionView10().setText("");
        // Offline, the suggestions come from the mapping JSON held in memory, not from the SQLite
        // file.
        if (!TranslationState.INSTANCE.isNetworkAvailable(this.context)) {
            TranslationState.INSTANCE.getCandidates().clear();
            try {
                // getJSONArray throws JSONException when the key is missing or is not an array,
                // and then the candidates stay empty. For example, with mapping {"ab":["x","y"]},
                // search("ab") yields the candidates x and y.
                JSONArray optJSONArray = new JSONObject(TranslationState.INSTANCE.getMappingJson()).getJSONArray(str);
                stringBuilder = new StringBuilder();
                stringBuilder.append("jsonarray");
                Log.d("Gujatati", stringBuilder.append(optJSONArray.length()).toString());
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    TranslationState.INSTANCE.getCandidates().add(optJSONArray.get(i).toString());
                    // get(i) matches the item just added only because the list was cleared at the
                    // start of this branch.
                    Log.d(TranslationState.INSTANCE.getStatusPrefix() + " ", (String) TranslationState.INSTANCE.getCandidates().get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TranslationState.INSTANCE.getStatusPrefix(), "Entry Search  else         " + str + "         search word");
            TranslationState.INSTANCE.getCandidates().clear();
            // Uses a GET request to a URL built from the word. The shared listener instances write
            // the parsed reply into the same candidate list.
            TransliterateRequest transliterateRequest = new TransliterateRequest(str, Request.Method.GET, TranslationState.INSTANCE.transliterateUrl(str), WordListListener.INSTANCE, TransliterateErrorListener.INSTANCE);
            AppController.Companion.getInstanceSynchronized().addToRequestQueue(transliterateRequest);
            Log.d(TranslationState.INSTANCE.getStatusPrefix(), "Exit before logOutRequest" + transliterateRequest);
        }
        return TranslationState.INSTANCE.getCandidates();
    }

    /**
     * Copies the asset only when the file is absent, so an existing file is kept even if it is
     * stale.
     */
    public final void copyDatabaseIfMissing() {
        if (databaseExists()) {
            Log.v("DB Exists", "db exists");

        }
        if (!databaseExists()) {
            // Opening through the helper first creates the databases directory and an empty file,
            // because onCreate adds nothing. close then releases that file, so the asset copy can
            // overwrite it.
            getReadableDatabase();
            try {
                close();
                copyDatabaseFromAssets();
            } catch (IOException unused) {
                // A failed copy becomes an Error, which ends the caller instead of leaving a
                // half-written file unnoticed.
                throw new Error("Error copying database");
            }
        }
    }

    public final void deleteDatabase() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(databasePath);
            stringBuilder.append(databaseName);
            File file = new File(stringBuilder.toString());
            if (file.exists()) {
                file.delete();
                System.out.println((Object) "delete database file.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches up to 8 rows whose word starts with str, sorted by word. The ids go into history and
     * the words into translations, at matching positions.
     */
    public final boolean loadWordsByPrefix(String str) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        Cursor cursor = null;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            TranslationState.INSTANCE.getTranslations().clear();
            TranslationState.INSTANCE.getHistory().clear();
            // str is used as a LIKE pattern, so any % or _ inside it also act as wildcards.
            cursor = readableDatabase.rawQuery("SELECT id, word FROM marathi where word like ? Order by word ASC limit 8 ", new String[]{str + "%"});
            if (cursor == null) {
                // parseBoolean(null) yields false.
                return Boolean.parseBoolean(null);
            }
            cursor.getCount();
            // When there are no rows, moveToFirst fails and getString throws. The catch below
            // swallows this, leaving both lists empty and still returning true.
            cursor.moveToFirst();
            do {
                TranslationState.INSTANCE.getHistory().add(cursor.getString(cursor.getColumnIndex("id")));
                TranslationState.INSTANCE.getTranslations().add(cursor.getString(cursor.getColumnIndex("word")));
                Log.d("Marathi: nm_search", TranslationState.INSTANCE.getTranslations().toString());
                Log.d("Marathi: ID_search", TranslationState.INSTANCE.getHistory().toString());
            } while (cursor.moveToNext());
        } catch (Exception unused) {
        }
        if (cursor != null) {
            cursor.close();
        }
        return true;
    }

    /**
     * Opens the file by path for reading and writing, outside the helper, so the file must already
     * exist. That means copyDatabaseIfMissing must have run first, or the open throws.
     */
    public final void openDatabase() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(databasePath);
        stringBuilder.append(databaseName);
        this.database = SQLiteDatabase.openDatabase(stringBuilder.toString(), null, SQLiteDatabase.OPEN_READWRITE);
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (sQLiteDatabase.isOpen()) {
            Log.d("Marathi : ", "database is open");
        } else {
            Log.d("Marathi : ", "database is not open");
        }
    }

    /**
     * Works like loadWordsByPrefix but returns up to 10 rows, one for each of the ten suggestion
     * views it blanks first.
     */
    public final boolean fillWordLists(String str) {

        Intrinsics.checkParameterIsNotNull(str, "name");
        Cursor rawQuery = null;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            TranslationState.INSTANCE.getTranslations().clear();
            TranslationState.INSTANCE.getHistory().clear();
            MainActivity.Companion.getSuggestionView1().setText("");
            MainActivity.Companion.getSuggestionView2().setText("");
            MainActivity.Companion.getSuggestionView3().setText("");
            MainActivity.Companion.getSuggestionView4().setText("");
            MainActivity.Companion.getSuggestionView5().setText("");
            MainActivity.Companion.getSuggestionView6().setText("");
            MainActivity.Companion.getSuggestionView7().setText("");
            MainActivity.Companion.getSuggestionView8().setText("");
            MainActivity.Companion.getSuggestionView9().setText("");
            MainActivity.Companion.getSuggestionView10().setText("");
            rawQuery = readableDatabase.rawQuery("SELECT id, word FROM marathi where word like ? Order by word ASC limit 10 ", new String[]{str + "%"});
            if (rawQuery != null) {
                rawQuery.getCount();
                rawQuery.moveToFirst();
                do {
                    TranslationState.INSTANCE.getHistory().add(rawQuery.getString(rawQuery.getColumnIndex("id")));
                    TranslationState.INSTANCE.getTranslations().add(rawQuery.getString(rawQuery.getColumnIndex("word")));
                    Log.d("Marathi: nm_search", TranslationState.INSTANCE.getTranslations().toString());
                    Log.d("Marathi: ID_search", TranslationState.INSTANCE.getHistory().toString());
                } while (rawQuery.moveToNext());
            }
        } catch (IndexOutOfBoundsException unused) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Left empty because the tables come from the copied asset file, not from SQL run here.
        Intrinsics.checkParameterIsNotNull(sQLiteDatabase, "db");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(sQLiteDatabase, "db");
        // A higher version deletes the file, so the next copyDatabaseIfMissing copies the asset
        // again.
        if (i2 > i) {
            try {
                Log.v("Database Upgrade", "Database version higher than old.");
                deleteDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String str = "marathi.sqlite";
        databaseName = str;
        String str2 = "/data/data/com.example.marathikeyboard/databases/";

        databasePath = str2;
        databaseVersion = 1;
    }


}
