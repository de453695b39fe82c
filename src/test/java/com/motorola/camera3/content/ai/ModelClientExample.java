/*
 * Resolves each URI through the app's ContentResolver twice, first as a query and then as a
 * read-only file open, and prints what each returns, so a failure in one step never hides the
 * result of the other. Nothing is asserted; the printed output is the whole result.
 */
package com.motorola.camera3.content.ai;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A client of the provider, as another part of the app uses it: for each URI in -Duris=a,b,... it
 * prints the query's row and the file that openAssetFileDescriptor(uri, "r") serves. Robolectric is
 * the Android host; surefire runs this class only when named with -Dtest=ModelClientExample.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelClientExample {

    @Test
    public void run() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // With no uris property the split yields one empty string, which the blank check skips, so
        // the run prints nothing.
        for (String arg : System.getProperty("uris", "").split(",")) {
            if (arg.trim().isEmpty()) {
                continue;
            }
            Uri uri = Uri.parse(arg.trim());
            System.out.println(uri);
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                // Reads column 0 as the version and column 1 as the hash, by position rather than
                // by name.
                System.out.println(cursor != null && cursor.moveToFirst()
                        ? "  version " + cursor.getInt(0) + ", hash " + cursor.getString(1)
                        : "  query: null");
            }
            try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
                System.out.println(fd == null ? "  file: null"
                        : "  file: " + fd.getLength() + " bytes: " + readText(fd).trim());
            } catch (IOException | RuntimeException e) {
                System.out.println("  file: " + e);
            }
        }
    }

    static String readText(AssetFileDescriptor fd) throws IOException {
        try (InputStream in = fd.createInputStream()) {
            // Reads exactly the descriptor's declared length, so a descriptor covering only part
            // of a larger file yields just its own bytes.
            return new String(in.readNBytes((int) fd.getLength()), StandardCharsets.UTF_8);
        }
    }
}
