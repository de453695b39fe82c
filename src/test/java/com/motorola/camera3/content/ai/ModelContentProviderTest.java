/*
 * Exercises the model provider end to end through the app's ContentResolver under Robolectric.
 * Queries must report a version and a hash, opens must serve the matching model file, writes must
 * do nothing, and every variant table in ModelConstants must agree with ModelHashes. The helpers
 * row and served reduce each call to a string or null, so each assertion compares a single
 * expected text. Each served test asset holds its own file name, and the open assertions check
 * that text. The startup log is also checked, for the order in which gesture models are found.
 */
package com.motorola.camera3.content.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.models.ModelHashes;

@RunWith(RobolectricTestRunner.class)
public class ModelContentProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        // The path is appended to the provider authority as given, so a hash such as 59c80 becomes
        // the URI's last path segment.
        return Uri.parse("content://com.motorola.camera3.content.ai/" + path);
    }

    /** The query's row as "version hash", or null. */
    private String row(String path) {
        // A null cursor means the provider did not know the path; otherwise moveToFirst brings the
        // single row into reach before the column reads.
        try (Cursor cursor = resolver.query(uri(path), null, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex("version")) + " " + cursor.getString(cursor.getColumnIndex("hash"));
        }
    }

    private String served(String path, String mode) throws Exception {
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri(path), mode)) {
            // Null when the provider returns no descriptor, which is how an unknown hash under a
            // known family answers.
            return fd == null ? null : ModelClientExample.readText(fd);
        }
    }

    @Test
    public void startFromManifestKeepsLastGestureTfliteModel() {
        // The bare gesture path reports version 23, the second of the two models that the startup
        // log lists in order.
        assertEquals("23 f7ab8", row("gesture_auto_capture_tflite_model"));
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ModelContentProvider")) {
            found.add(item.msg);
        }
        assertEquals(List.of("Found Gesture algorithm model: gesture_auto_capture_tflite_model-2.2.bin",
                "Found Gesture algorithm model: gesture_auto_capture_tflite_model-2.3.bin"), found);
    }

    @Test
    public void queryReportsVersionAndHash() {
        assertEquals("11 c5bba", row("mot_ev_plus"));
        assertEquals("1 59c80", row("mot_scene_detection_model/59c80"));
        assertEquals("2 5716c", row("cud_preview_full_model/5716c"));
        assertEquals("1 26a3a", row("low_light_selfie_model"));
        assertEquals("22 7090b", row("gesture_auto_capture_tflite_model/7090b"));
        // A known family with an unknown hash and an unknown family both give no cursor, not an
        // error.
        assertNull(row("mot_scene_detection_model/00000"));
        assertNull(row("no_such_model"));
    }

    @Test
    public void openServesModelFileReadOnly() throws Exception {
        assertEquals("mot_scene_detection_model-59c80.bin\n", served("mot_scene_detection_model/59c80", "r"));
        assertEquals("doc_shadow_removal_model-1.0.bin\n", served("doc_shadow_removal_model", "r"));
        assertEquals("low_light_selfie_model-4MP_26a3a.bin\n", served("low_light_selfie_model", "r"));
        // An unknown hash yields no file, while a write mode or an unknown path makes the provider
        // throw FileNotFoundException, so the two failures stay distinguishable.
        assertNull(served("cud_model/00000", "r"));
        assertThrows(FileNotFoundException.class, () -> served("mot_ev_plus", "w"));
        assertThrows(FileNotFoundException.class, () -> served("no_such_model", "r"));
    }

    @Test
    public void staysReadOnly() {
        Uri uri = uri("mot_ev_plus");
        // Every write entry point is a no-op: insert returns no URI, update and delete count zero
        // rows, and no MIME type is declared.
        assertNull(resolver.insert(uri, new ContentValues()));
        assertEquals(0, resolver.update(uri, new ContentValues(), null, null));
        assertEquals(0, resolver.delete(uri, null, null));
        assertNull(resolver.getType(uri));
    }

    /** Every lookup answers with a ModelHashes file whose hash is the key it was asked with. */
    @Test
    public void everyVariantNamesTheFileWithThatHash() {
        checkFamily("gesture_auto_capture_tflite_model", ModelConstants::getGestureAutoCaptureTfliteVariant);
        checkFamily("mot_scene_detection_model", ModelConstants::getMotSceneDetectionVariant);
        checkFamily("mot_scene_detection_model", ModelConstants::getMotSceneDetectionV2Variant);
        checkFamily("low_light_selfie_model", ModelConstants::getLowLightSelfieVariant);
        checkFamily("low_light_selfie_preview_model", ModelConstants::getLowLightSelfiePreviewVariant);
        checkFamily("image_stabilization_model", ModelConstants::getImageStabilizationVariant);
        checkFamily("image_stabilization_model", ModelConstants::getImageStabilization4PatchVariant);
        checkFamily("cud_model", ModelConstants::getCudVariant);
        checkFamily("cud_preview_model", ModelConstants::getCudPreviewStandardVariant);
        checkFamily("cud_preview_model", ModelConstants::getCudPreviewWidescreenVariant);
        checkFamily("cud_preview_model", ModelConstants::getCudPreviewFullVariant);
        assertNull(ModelConstants.getCudVariant(null));
    }

    /** Each file of the family is found by its hash, and no hash finds another file. */
    private static void checkFamily(String prefix, Function<String, Pair<String, Integer>> lookup) {
        Map<?, ?> hashes = ModelHashes.modelHashes;
        for (Map.Entry<?, ?> entry : hashes.entrySet()) {
            String hash = (String) entry.getValue();
            Pair<String, Integer> answer = lookup.apply(hash);
            // Only files named prefix-something must be found; a hash from another family may
            // still return a pair, which the next check allows as long as that pair names a file
            // with the same hash.
            if (((String) entry.getKey()).startsWith(prefix + "-")) {
                assertNotNull(prefix + " " + hash, answer);
            }
            if (answer != null) {
                // Rebuilds the file name from the answer's variant, e.g. prefix
                // mot_scene_detection_model and variant 59c80 give
                // mot_scene_detection_model-59c80.bin, whose recorded hash must be the key that
                // was asked.
                assertEquals(prefix + " " + hash, hash, hashes.get(prefix + "-" + answer.first + ".bin"));
            }
        }
    }
}
