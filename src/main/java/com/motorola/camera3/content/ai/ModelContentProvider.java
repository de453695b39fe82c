/*
 * Serves model files from the app's assets through content URIs, opening each as a read-only
 * AssetFileDescriptor. It also answers queries with a one-row cursor of version and hash. A static
 * UriMatcher turns the URI path into a code, and both openAssetFile and query switch on that code.
 * Each case resolves a variant either from a fixed ModelConstants field or by passing the last
 * path segment to a ModelConstants resolver that returns a (file variant, version) Pair. The case
 * then calls openModelFd or buildCursor, which build the same "<prefix>-<variant>.bin" name.
 * onCreate scans the asset root once and records a gesture tflite entry in foundModels, which the
 * code-2 branches consult first.
 */
package com.motorola.camera3.content.ai;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.models.ModelHashes;

/**
 * A content provider that maps the Uri to corresponding asset model file
 */
public class ModelContentProvider extends ContentProvider {

    private static final String TAG = "ModelContentProvider";

    /**
     * UriMatcher compares the authority exactly, so only URIs carrying this authority can reach
     * any case in the switches. Every other URI falls to the default branches.
     */
    private static final String AUTHORITY = "com.motorola.camera3.content.ai";
    /**
     * Most MODEL_ constants serve two roles: each is the exact URI path registered in the static
     * block and the file-name prefix joined with a variant into "<prefix>-<variant>.bin". Renaming
     * one changes both the URI and the file looked for. The gesture tflite constant is also the
     * substring onCreate searches asset names for.
     */
    private static final String MODEL_GESTURE_AUTO_CAPTURE = "gesture_auto_capture_model";
    private static final String MODEL_GESTURE_AUTO_CAPTURE_TFLITE = "gesture_auto_capture_tflite_model";
    private static final String MODEL_MOT_EV_PLUS = "mot_ev_plus";
    private static final String MODEL_SCENE_DETECTION = "scene_detection_model";
    private static final String MODEL_SCENE_DETECTION_TFLITE = "scene_detection_tflite_model";
    /**
     * Used only as a file prefix; its wildcard URI path is written as a literal in the static
     * block. Both the plain path and the _v2 path open files under this one prefix.
     */
    private static final String MODEL_MOT_SCENE_DETECTION = "mot_scene_detection_model";
    private static final String MODEL_SMILE_DETECTION = "smile_detection_model";
    private static final String MODEL_SMILE_DETECTION_TFLITE = "smile_detection_tflite_model";
    private static final String MODEL_SMILE_DETECTION_QUANT = "smile_detection_quant_model";
    private static final String MODEL_LOW_LIGHT_SELFIE = "low_light_selfie_model";
    private static final String MODEL_EYE_CONTOUR = "eye_contour_model";
    private static final String MODEL_EYE_CONTOUR_TFLITE = "eye_contour_tflite_model";
    private static final String MODEL_DOC_SCAN = "doc_scan_model";
    private static final String MODEL_DOC_SHADOW_REMOVAL = "doc_shadow_removal_model";
    /**
     * Used only as a file prefix, like the image stabilization, CUD and CUD preview prefixes
     * below. Their URI paths are the wildcard literals in the static block, and several of those
     * paths share one prefix.
     */
    private static final String MODEL_LOW_LIGHT_SELFIE_PREVIEW = "low_light_selfie_preview_model";
    private static final String MODEL_IMAGE_STABILIZATION = "image_stabilization_model";
    private static final String MODEL_SLIDE_SCAN = "slide_scan_model";
    private static final String MODEL_SLIDE_AUTO_CAPTURE = "slide_auto_capture_model";
    private static final String MODEL_CUD = "cud_model";
    private static final String MODEL_CUD_PREVIEW = "cud_preview_model";
    /**
     * Codes only label UriMatcher registrations for the two switches and must stay distinct.
     */
    private static final int CODE_GESTURE_AUTO_CAPTURE = 1;
    private static final int CODE_GESTURE_AUTO_CAPTURE_TFLITE = 2;
    /**
     * Registered for gesture_auto_capture_tflite_model/<segment>, while code 2 covers the bare
     * path with no segment.
     */
    private static final int CODE_GESTURE_AUTO_CAPTURE_TFLITE_VARIANT = 26;
    private static final int CODE_MOT_EV_PLUS = 3;
    private static final int CODE_SCENE_DETECTION = 4;
    private static final int CODE_SCENE_DETECTION_TFLITE = 5;
    private static final int CODE_MOT_SCENE_DETECTION = 6;
    private static final int CODE_MOT_SCENE_DETECTION_V2 = 7;
    private static final int CODE_SMILE_DETECTION = 8;
    private static final int CODE_SMILE_DETECTION_TFLITE = 9;
    private static final int CODE_SMILE_DETECTION_QUANT = 10;
    private static final int CODE_EYE_CONTOUR = 11;
    private static final int CODE_EYE_CONTOUR_TFLITE = 12;
    private static final int CODE_LOW_LIGHT_SELFIE = 13;
    private static final int CODE_LOW_LIGHT_SELFIE_VARIANT = 14;
    private static final int CODE_DOC_SCAN = 15;
    private static final int CODE_LOW_LIGHT_SELFIE_PREVIEW_VARIANT = 16;
    private static final int CODE_IMAGE_STABILIZATION_VARIANT = 17;
    private static final int CODE_IMAGE_STABILIZATION_4PATCH_VARIANT = 18;
    private static final int CODE_SLIDE_SCAN = 19;
    private static final int CODE_SLIDE_AUTO_CAPTURE = 20;
    private static final int CODE_CUD_VARIANT = 21;
    private static final int CODE_CUD_PREVIEW_STANDARD_VARIANT = 22;
    private static final int CODE_CUD_PREVIEW_WIDESCREEN_VARIANT = 23;
    private static final int CODE_CUD_PREVIEW_FULL_VARIANT = 24;
    private static final int CODE_DOC_SHADOW_REMOVAL = 25;
    /**
     * Filled only by onCreate, always under code 2, so it holds at most one entry. That entry is
     * the hash ModelHashes maps to the last matching asset name, or null if that name is not a
     * key. The code-2 branches of openAssetFile and query read it before falling back to the URI
     * path. It is static, so it is shared by every instance of the provider in the process.
     */
    private static final Map<Integer, String> foundModels = new HashMap<>();
    /**
     * NO_MATCH makes match return -1 for any unregistered URI, which lands in the default
     * branches. openAssetFile then defers to the base class, while query returns null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, MODEL_GESTURE_AUTO_CAPTURE, CODE_GESTURE_AUTO_CAPTURE);
        uriMatcher.addURI(AUTHORITY, MODEL_GESTURE_AUTO_CAPTURE_TFLITE, CODE_GESTURE_AUTO_CAPTURE_TFLITE);
        uriMatcher.addURI(AUTHORITY, "gesture_auto_capture_tflite_model/*", CODE_GESTURE_AUTO_CAPTURE_TFLITE_VARIANT);
        uriMatcher.addURI(AUTHORITY, MODEL_MOT_EV_PLUS, CODE_MOT_EV_PLUS);
        uriMatcher.addURI(AUTHORITY, MODEL_SCENE_DETECTION, CODE_SCENE_DETECTION);
        uriMatcher.addURI(AUTHORITY, MODEL_SCENE_DETECTION_TFLITE, CODE_SCENE_DETECTION_TFLITE);
        uriMatcher.addURI(AUTHORITY, "mot_scene_detection_model/*", CODE_MOT_SCENE_DETECTION);
        uriMatcher.addURI(AUTHORITY, "mot_scene_detection_model_v2/*", CODE_MOT_SCENE_DETECTION_V2);
        uriMatcher.addURI(AUTHORITY, MODEL_SMILE_DETECTION, CODE_SMILE_DETECTION);
        uriMatcher.addURI(AUTHORITY, MODEL_SMILE_DETECTION_TFLITE, CODE_SMILE_DETECTION_TFLITE);
        uriMatcher.addURI(AUTHORITY, MODEL_SMILE_DETECTION_QUANT, CODE_SMILE_DETECTION_QUANT);
        uriMatcher.addURI(AUTHORITY, MODEL_LOW_LIGHT_SELFIE, CODE_LOW_LIGHT_SELFIE);
        uriMatcher.addURI(AUTHORITY, "low_light_selfie_model/*", CODE_LOW_LIGHT_SELFIE_VARIANT);
        uriMatcher.addURI(AUTHORITY, MODEL_EYE_CONTOUR, CODE_EYE_CONTOUR);
        uriMatcher.addURI(AUTHORITY, MODEL_EYE_CONTOUR_TFLITE, CODE_EYE_CONTOUR_TFLITE);
        uriMatcher.addURI(AUTHORITY, MODEL_DOC_SCAN, CODE_DOC_SCAN);
        uriMatcher.addURI(AUTHORITY, "low_light_selfie_preview_model/*", CODE_LOW_LIGHT_SELFIE_PREVIEW_VARIANT);
        uriMatcher.addURI(AUTHORITY, "image_stabilization_model/*", CODE_IMAGE_STABILIZATION_VARIANT);
        uriMatcher.addURI(AUTHORITY, "image_stabilization_4patch_model/*", CODE_IMAGE_STABILIZATION_4PATCH_VARIANT);
        uriMatcher.addURI(AUTHORITY, MODEL_SLIDE_SCAN, CODE_SLIDE_SCAN);
        uriMatcher.addURI(AUTHORITY, MODEL_SLIDE_AUTO_CAPTURE, CODE_SLIDE_AUTO_CAPTURE);
        uriMatcher.addURI(AUTHORITY, "cud_model/*", CODE_CUD_VARIANT);
        // The three CUD preview paths differ only in which ModelConstants resolver they call. All
        // of them open and report files under the cud_preview_model prefix.
        uriMatcher.addURI(AUTHORITY, "cud_preview_standard_model/*", CODE_CUD_PREVIEW_STANDARD_VARIANT);
        uriMatcher.addURI(AUTHORITY, "cud_preview_widescreen_model/*", CODE_CUD_PREVIEW_WIDESCREEN_VARIANT);
        uriMatcher.addURI(AUTHORITY, "cud_preview_full_model/*", CODE_CUD_PREVIEW_FULL_VARIANT);
        uriMatcher.addURI(AUTHORITY, MODEL_DOC_SHADOW_REMOVAL, CODE_DOC_SHADOW_REMOVAL);
    }

    /**
     * Returns a one-row MatrixCursor with the columns version and hash. The hash is looked up in
     * ModelHashes under the same "<prefix>-<variant>.bin" name that openModelFd opens. For
     * example, prefix mot_scene_detection_model and variant 59c80 give
     * mot_scene_detection_model-59c80.bin and hash 59c80. A name missing from the map yields a
     * null hash cell rather than an error. The asset itself is never checked, so a query can
     * succeed for a file that openAssetFile cannot open.
     */
    private static Cursor buildCursor(String prefix, String variant, Integer version) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"version", "hash"}, 1);
        matrixCursor.addRow(new Object[]{version, ModelHashes.modelHashes.get(String.format("%s-%s.bin", prefix, variant))});
        return matrixCursor;
    }

    /**
     * Opens the asset named "<prefix>-<variant>.bin" at the root of the asset tree.
     * AssetManager.openFd only works for assets stored uncompressed, and it throws an IOException
     * for a missing name. openAssetFile turns any IOException from here into a
     * FileNotFoundException.
     */
    private AssetFileDescriptor openModelFd(String prefix, String variant) throws IOException {
        Context context = getContext();
        if (context != null) {
            return context.getAssets().openFd(String.format("%s-%s.bin", prefix, variant));
        }
        // Reached only when the provider has no context. FileNotFoundException is an IOException,
        // so openAssetFile catches this one as well and rethrows it with the URI in the message.
        throw new FileNotFoundException("Failed to open " + prefix);
    }

    /**
     * The provider is read-only: delete and update report zero rows, insert returns null and
     * getType reports no MIME type.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Scans the asset root once and records a gesture tflite hash for the code-2 branches. It
     * returns true on every path, including a null context or a failed listing, so the provider
     * still starts. In those cases foundModels stays empty and code 2 falls back to the URI's last
     * path segment.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            Log.e(TAG, "context is null");
            return true;
        }
        AssetManager assets = context.getAssets();
        String[] listOfAssets = null;
        try {
            // list("") names the entries at the root of the assets directory, the same place
            // openModelFd opens files from; subdirectories are not searched.
            listOfAssets = assets.list("");
        } catch (IOException unused) {
            // A listing failure is only logged; listOfAssets stays null and the next check ends
            // the scan.
            Log.e(TAG, "Unable to list assets");
        }
        if (listOfAssets == null) {
            Log.e(TAG, "listOfAssets is null");
            return true;
        }
        for (String assetName : listOfAssets) {
            // This is a substring test, so gesture_auto_capture_tflite_model-2.2.bin and -2.3.bin
            // both match. Each put replaces the previous value, so the entry reflects whichever
            // matching name the listing returned last, giving 7090b or f7ab8.
            // gesture_auto_capture_model-2.2.bin does not contain this text and is skipped.
            if (assetName.contains(MODEL_GESTURE_AUTO_CAPTURE_TFLITE)) {
                // The stored value is the hash from ModelHashes, not the asset name, and it is
                // null when the name is not a key there.
                foundModels.put(CODE_GESTURE_AUTO_CAPTURE_TFLITE, ModelHashes.modelHashes.get(assetName));
                Log.d(TAG, "Found Gesture algorithm model: " + assetName);
            }
        }
        return true;
    }

    /**
     * Fixed-model codes open a file named from a ModelConstants constant. Variant codes first turn
     * a variant string into a Pair through a ModelConstants resolver and open the file named from
     * Pair.first. A null Pair is logged and returns null instead of throwing, and every failure to
     * open surfaces as a FileNotFoundException naming the URI.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Only read-only access is served: parseMode("r") gives MODE_READ_ONLY, while modes such
        // as "w" or "rw" give other flags and are rejected before any matching.
        if (ParcelFileDescriptor.parseMode(mode) != ParcelFileDescriptor.MODE_READ_ONLY) {
            throw new FileNotFoundException("Failed to open " + uri);
        }
        // Shared by the variant cases. It stays null except where a case sets it before the common
        // lookup: code 2 sets it from foundModels, and code 13 sets a fixed value.
        String variant = null;
        try {
            switch (uriMatcher.match(uri)) {
                // Serves gesture_auto_capture_tflite_model/<variant>. variant is still null at this
                // point, so the variant is always the last path segment.
                case CODE_GESTURE_AUTO_CAPTURE_TFLITE_VARIANT /*26*/:
                    if (variant == null) {
                        variant = uri.getLastPathSegment();
                    }
                    // The Pair carries the file variant in first and the version in second; the
                    // log prints both, but only first goes into the file name.
                    Pair gesturePair = ModelConstants.getGestureAutoCaptureTfliteVariant(variant);
                    if (gesturePair != null) {
                        Log.d(TAG, String.format("Gesture Auto Capture variant:%s,model: %s,version:%d", new Object[]{variant, gesturePair.first, gesturePair.second}));
                        return openModelFd(MODEL_GESTURE_AUTO_CAPTURE_TFLITE, (String) gesturePair.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_GESTURE_AUTO_CAPTURE /*1*/:
                    // Fixed-model codes take the variant from a ModelConstants field, so the file
                    // is chosen by the URI path alone.
                    return openModelFd(MODEL_GESTURE_AUTO_CAPTURE, ModelConstants.GESTURE_AUTO_CAPTURE_MODEL);
                case CODE_GESTURE_AUTO_CAPTURE_TFLITE /*2*/:
                    // The bare path has no variant segment, so the value recorded by onCreate is
                    // tried first. Without it, getLastPathSegment returns the path itself. For a
                    // URI ending in /gesture_auto_capture_tflite_model, the resolver is therefore
                    // asked for "gesture_auto_capture_tflite_model".
                    variant = foundModels.get(CODE_GESTURE_AUTO_CAPTURE_TFLITE);
                    if (variant == null) {
                        variant = uri.getLastPathSegment();
                    }
                    Pair gesturePair2 = ModelConstants.getGestureAutoCaptureTfliteVariant(variant);
                    if (gesturePair2 != null) {
                        Log.d(TAG, String.format("Gesture Auto Capture variant:%s,model: %s,version:%d", new Object[]{variant, gesturePair2.first, gesturePair2.second}));
                        return openModelFd(MODEL_GESTURE_AUTO_CAPTURE_TFLITE, (String) gesturePair2.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_MOT_EV_PLUS /*3*/:
                    return openModelFd(MODEL_MOT_EV_PLUS, ModelConstants.MOT_EV_PLUS_MODEL);
                case CODE_SCENE_DETECTION /*4*/:
                    return openModelFd(MODEL_SCENE_DETECTION, ModelConstants.SCENE_DETECTION_MODEL);
                case CODE_SCENE_DETECTION_TFLITE /*5*/:
                    return openModelFd(MODEL_SCENE_DETECTION_TFLITE, ModelConstants.SCENE_DETECTION_TFLITE_MODEL);
                case CODE_MOT_SCENE_DETECTION /*6*/:
                    // Wildcard codes pass the extra segment to the resolver: for
                    // mot_scene_detection_model/x the resolver gets "x". Only the file variant it
                    // returns, not "x" itself, goes into the file name.
                    String lastPathSegment = uri.getLastPathSegment();
                    Pair pair = ModelConstants.getMotSceneDetectionVariant(lastPathSegment);
                    if (pair != null) {
                        Log.d(TAG, String.format("Mot Scene Detection variant:%s,model: %s,version:%d", new Object[]{lastPathSegment, pair.first, pair.second}));
                        return openModelFd(MODEL_MOT_SCENE_DETECTION, (String) pair.first);
                    }
                    Log.e(TAG, "No Mot Scene Detection variant found returning null");
                    return null;
                case CODE_MOT_SCENE_DETECTION_V2 /*7*/:
                    String lastPathSegment2 = uri.getLastPathSegment();
                    // The _v2 path has its own resolver but opens files under the same
                    // mot_scene_detection_model prefix as code 6.
                    Pair pair2 = ModelConstants.getMotSceneDetectionV2Variant(lastPathSegment2);
                    if (pair2 != null) {
                        Log.d(TAG, String.format("Mot Scene Detection v2 variant:%s,model: %s,version:%d", new Object[]{lastPathSegment2, pair2.first, pair2.second}));
                        return openModelFd(MODEL_MOT_SCENE_DETECTION, (String) pair2.first);
                    }
                    Log.e(TAG, "No Mot Scene Detection v2 variant found returning null");
                    return null;
                case CODE_SMILE_DETECTION /*8*/:
                    return openModelFd(MODEL_SMILE_DETECTION, ModelConstants.SMILE_DETECTION_MODEL);
                case CODE_SMILE_DETECTION_TFLITE /*9*/:
                    return openModelFd(MODEL_SMILE_DETECTION_TFLITE, ModelConstants.SMILE_DETECTION_TFLITE_MODEL);
                case CODE_SMILE_DETECTION_QUANT /*10*/:
                    return openModelFd(MODEL_SMILE_DETECTION_QUANT, ModelConstants.SMILE_DETECTION_QUANT_MODEL);
                case CODE_EYE_CONTOUR /*11*/:
                    return openModelFd(MODEL_EYE_CONTOUR, ModelConstants.EYE_CONTOUR_MODEL);
                case CODE_EYE_CONTOUR_TFLITE /*12*/:
                    return openModelFd(MODEL_EYE_CONTOUR_TFLITE, ModelConstants.EYE_CONTOUR_TFLITE_MODEL);
                // The exact path low_light_selfie_model carries no variant, so this case sets the
                // fixed variant "nio" and falls into the next case. Keep it directly above
                // CODE_LOW_LIGHT_SELFIE_VARIANT, because the non-null variant is what skips the
                // path-segment read there.
                case CODE_LOW_LIGHT_SELFIE /*13*/:
                    variant = "nio";
                    // falls through with the fixed variant
                case CODE_LOW_LIGHT_SELFIE_VARIANT /*14*/:
                    if (variant == null) {
                        variant = uri.getLastPathSegment();
                    }
                    // With the fixed variant from code 13 or a segment from code 14, the same
                    // resolver picks the file. A variant it cannot resolve ends in the null return
                    // below.
                    Pair lowLightPair = ModelConstants.getLowLightSelfieVariant(variant);
                    if (lowLightPair != null) {
                        Log.d(TAG, String.format("Ai Low Light Selfie variant:%s,model: %s,version:%d", new Object[]{variant, lowLightPair.first, lowLightPair.second}));
                        return openModelFd(MODEL_LOW_LIGHT_SELFIE, (String) lowLightPair.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_DOC_SCAN /*15*/:
                    return openModelFd(MODEL_DOC_SCAN, ModelConstants.DOC_SCAN_MODEL);
                case CODE_LOW_LIGHT_SELFIE_PREVIEW_VARIANT /*16*/:
                    String lastPathSegment3 = uri.getLastPathSegment();
                    Pair pair3 = ModelConstants.getLowLightSelfiePreviewVariant(lastPathSegment3);
                    if (pair3 != null) {
                        Log.d(TAG, String.format("Ai Low Light Selfie Preview variant:%s,model: %s,version:%d", new Object[]{lastPathSegment3, pair3.first, pair3.second}));
                        return openModelFd(MODEL_LOW_LIGHT_SELFIE_PREVIEW, (String) pair3.first);
                    }
                    Log.e(TAG, "No preview variant found returning null");
                    return null;
                case CODE_IMAGE_STABILIZATION_VARIANT /*17*/:
                    String lastPathSegment4 = uri.getLastPathSegment();
                    Pair pair4 = ModelConstants.getImageStabilizationVariant(lastPathSegment4);
                    if (pair4 != null) {
                        Log.d(TAG, String.format("Image Stabilization variant:%s,model: %s,version:%d", new Object[]{lastPathSegment4, pair4.first, pair4.second}));
                        return openModelFd(MODEL_IMAGE_STABILIZATION, (String) pair4.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_IMAGE_STABILIZATION_4PATCH_VARIANT /*18*/:
                    String lastPathSegment5 = uri.getLastPathSegment();
                    // The 4patch path has its own resolver but opens files under the
                    // image_stabilization_model prefix, the same as code 17.
                    Pair pair5 = ModelConstants.getImageStabilization4PatchVariant(lastPathSegment5);
                    if (pair5 != null) {
                        Log.d(TAG, String.format("Image Stabilization 4patch variant:%s,model: %s,version:%d", new Object[]{lastPathSegment5, pair5.first, pair5.second}));
                        return openModelFd(MODEL_IMAGE_STABILIZATION, (String) pair5.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_SLIDE_SCAN /*19*/:
                    return openModelFd(MODEL_SLIDE_SCAN, ModelConstants.SLIDE_SCAN_MODEL);
                case CODE_SLIDE_AUTO_CAPTURE /*20*/:
                    return openModelFd(MODEL_SLIDE_AUTO_CAPTURE, ModelConstants.SLIDE_AUTO_CAPTURE_MODEL);
                case CODE_CUD_VARIANT /*21*/:
                    String lastPathSegment6 = uri.getLastPathSegment();
                    Pair pair6 = ModelConstants.getCudVariant(lastPathSegment6);
                    if (pair6 != null) {
                        Log.d(TAG, String.format("CUD variant:%s,model: %s,version:%d", new Object[]{lastPathSegment6, pair6.first, pair6.second}));
                        return openModelFd(MODEL_CUD, (String) pair6.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_CUD_PREVIEW_STANDARD_VARIANT /*22*/:
                    String lastPathSegment7 = uri.getLastPathSegment();
                    // Standard, widescreen and full preview resolvers each yield a variant, but
                    // the file name always uses the cud_preview_model prefix.
                    Pair pair7 = ModelConstants.getCudPreviewStandardVariant(lastPathSegment7);
                    if (pair7 != null) {
                        Log.d(TAG, String.format("CUD preview standard variant:%s,model: %s,version:%d", new Object[]{lastPathSegment7, pair7.first, pair7.second}));
                        return openModelFd(MODEL_CUD_PREVIEW, (String) pair7.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_CUD_PREVIEW_WIDESCREEN_VARIANT /*23*/:
                    String lastPathSegment8 = uri.getLastPathSegment();
                    Pair pair8 = ModelConstants.getCudPreviewWidescreenVariant(lastPathSegment8);
                    if (pair8 != null) {
                        Log.d(TAG, String.format("CUD preview widescreen variant:%s,model: %s,version:%d", new Object[]{lastPathSegment8, pair8.first, pair8.second}));
                        return openModelFd(MODEL_CUD_PREVIEW, (String) pair8.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_CUD_PREVIEW_FULL_VARIANT /*24*/:
                    String lastPathSegment9 = uri.getLastPathSegment();
                    Pair pair9 = ModelConstants.getCudPreviewFullVariant(lastPathSegment9);
                    if (pair9 != null) {
                        Log.d(TAG, String.format("CUD preview full variant:%s,model: %s,version:%d", new Object[]{lastPathSegment9, pair9.first, pair9.second}));
                        return openModelFd(MODEL_CUD_PREVIEW, (String) pair9.first);
                    }
                    Log.e(TAG, "No variant found returning null");
                    return null;
                case CODE_DOC_SHADOW_REMOVAL /*25*/:
                    return openModelFd(MODEL_DOC_SHADOW_REMOVAL, ModelConstants.DOC_SHADOW_REMOVAL_MODEL);
                default:
                    break;
            }
        } catch (IOException unused) {
            // This catch covers both the null-context throw in openModelFd and AssetManager
            // failures. They are rethrown as FileNotFoundException because that is the only
            // checked exception this override declares.
            throw new FileNotFoundException("Failed to open " + uri);
        }
        // Reached only on NO_MATCH, since every matched case returns or throws inside the switch;
        // the base ContentProvider implementation then handles the URI.
        return super.openAssetFile(uri, mode);
    }

    /**
     * Mirrors openAssetFile's dispatch but never touches the assets; each matched URI yields
     * buildCursor's one-row cursor. Fixed-model codes report a version constant from
     * ModelConstants, and variant codes report Pair.second. projection, selection, selectionArgs
     * and sortOrder are ignored. Unlike openAssetFile, an unmatched URI returns null here rather
     * than going to the base class.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String variant = null;
        switch (uriMatcher.match(uri)) {
            case CODE_GESTURE_AUTO_CAPTURE_TFLITE_VARIANT /*26*/:
                // As in openAssetFile, variant is always null at this point, so the segment after
                // gesture_auto_capture_tflite_model/ is what the resolver receives.
                if (variant == null) {
                    variant = uri.getLastPathSegment();
                }
                Pair gesturePair = ModelConstants.getGestureAutoCaptureTfliteVariant(variant);
                if (gesturePair != null) {
                    // The raw Pair is cast, so second must be an Integer; buildCursor stores it
                    // unchanged in the version column.
                    return buildCursor(MODEL_GESTURE_AUTO_CAPTURE_TFLITE, (String) gesturePair.first, (Integer) gesturePair.second);
                }
                Log.e(TAG, "No gesture capture tflite model found returning null");
                return null;
            case CODE_GESTURE_AUTO_CAPTURE /*1*/:
                return buildCursor(MODEL_GESTURE_AUTO_CAPTURE, ModelConstants.GESTURE_AUTO_CAPTURE_MODEL, ModelConstants.GESTURE_AUTO_CAPTURE_VERSION);
            case CODE_GESTURE_AUTO_CAPTURE_TFLITE /*2*/:
                // Same fallback as the code-2 branch of openAssetFile, so both calls resolve the
                // same variant and report the file that branch opens.
                variant = foundModels.get(CODE_GESTURE_AUTO_CAPTURE_TFLITE);
                if (variant == null) {
                    variant = uri.getLastPathSegment();
                }
                Pair gesturePair2 = ModelConstants.getGestureAutoCaptureTfliteVariant(variant);
                if (gesturePair2 != null) {
                    return buildCursor(MODEL_GESTURE_AUTO_CAPTURE_TFLITE, (String) gesturePair2.first, (Integer) gesturePair2.second);
                }
                Log.e(TAG, "No gesture capture tflite model found returning null");
                return null;
            case CODE_MOT_EV_PLUS /*3*/:
                return buildCursor(MODEL_MOT_EV_PLUS, ModelConstants.MOT_EV_PLUS_MODEL, ModelConstants.MOT_EV_PLUS_VERSION);
            case CODE_SCENE_DETECTION /*4*/:
                return buildCursor(MODEL_SCENE_DETECTION, ModelConstants.SCENE_DETECTION_MODEL, ModelConstants.SCENE_DETECTION_VERSION);
            case CODE_SCENE_DETECTION_TFLITE /*5*/:
                return buildCursor(MODEL_SCENE_DETECTION_TFLITE, ModelConstants.SCENE_DETECTION_TFLITE_MODEL, ModelConstants.SCENE_DETECTION_TFLITE_VERSION);
            case CODE_MOT_SCENE_DETECTION /*6*/:
                Pair pair = ModelConstants.getMotSceneDetectionVariant(uri.getLastPathSegment());
                if (pair != null) {
                    return buildCursor(MODEL_MOT_SCENE_DETECTION, (String) pair.first, (Integer) pair.second);
                }
                Log.e(TAG, "No Mot Scene Detection variant found returning null");
                return null;
            case CODE_MOT_SCENE_DETECTION_V2 /*7*/:
                // Reports under the mot_scene_detection_model prefix, so the hash lookup uses keys
                // such as mot_scene_detection_model-994ef.bin, the same key family as code 6.
                Pair pair2 = ModelConstants.getMotSceneDetectionV2Variant(uri.getLastPathSegment());
                if (pair2 != null) {
                    return buildCursor(MODEL_MOT_SCENE_DETECTION, (String) pair2.first, (Integer) pair2.second);
                }
                Log.e(TAG, "No Mot Scene Detection V2 variant found returning null");
                return null;
            case CODE_SMILE_DETECTION /*8*/:
                return buildCursor(MODEL_SMILE_DETECTION, ModelConstants.SMILE_DETECTION_MODEL, ModelConstants.SMILE_DETECTION_VERSION);
            case CODE_SMILE_DETECTION_TFLITE /*9*/:
                return buildCursor(MODEL_SMILE_DETECTION_TFLITE, ModelConstants.SMILE_DETECTION_TFLITE_MODEL, ModelConstants.SMILE_DETECTION_TFLITE_VERSION);
            case CODE_SMILE_DETECTION_QUANT /*10*/:
                return buildCursor(MODEL_SMILE_DETECTION_QUANT, ModelConstants.SMILE_DETECTION_QUANT_MODEL, ModelConstants.SMILE_DETECTION_QUANT_VERSION);
            case CODE_EYE_CONTOUR /*11*/:
                return buildCursor(MODEL_EYE_CONTOUR, ModelConstants.EYE_CONTOUR_MODEL, ModelConstants.EYE_CONTOUR_VERSION);
            case CODE_EYE_CONTOUR_TFLITE /*12*/:
                return buildCursor(MODEL_EYE_CONTOUR_TFLITE, ModelConstants.EYE_CONTOUR_TFLITE_MODEL, ModelConstants.EYE_CONTOUR_TFLITE_VERSION);
            case CODE_LOW_LIGHT_SELFIE /*13*/:
                // Same fixed variant as the openAssetFile branch, so the bare
                // low_light_selfie_model path reports the version and hash of the file that branch
                // opens.
                variant = "nio";
                // falls through with the fixed variant
            case CODE_LOW_LIGHT_SELFIE_VARIANT /*14*/:
                if (variant == null) {
                    variant = uri.getLastPathSegment();
                }
                Pair lowLightPair = ModelConstants.getLowLightSelfieVariant(variant);
                if (lowLightPair != null) {
                    return buildCursor(MODEL_LOW_LIGHT_SELFIE, (String) lowLightPair.first, (Integer) lowLightPair.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_DOC_SCAN /*15*/:
                return buildCursor(MODEL_DOC_SCAN, ModelConstants.DOC_SCAN_MODEL, ModelConstants.DOC_SCAN_VERSION);
            case CODE_LOW_LIGHT_SELFIE_PREVIEW_VARIANT /*16*/:
                Pair pair3 = ModelConstants.getLowLightSelfiePreviewVariant(uri.getLastPathSegment());
                if (pair3 != null) {
                    return buildCursor(MODEL_LOW_LIGHT_SELFIE_PREVIEW, (String) pair3.first, (Integer) pair3.second);
                }
                Log.e(TAG, "No preview variant found returning null");
                return null;
            case CODE_IMAGE_STABILIZATION_VARIANT /*17*/:
                Pair pair4 = ModelConstants.getImageStabilizationVariant(uri.getLastPathSegment());
                if (pair4 != null) {
                    return buildCursor(MODEL_IMAGE_STABILIZATION, (String) pair4.first, (Integer) pair4.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_IMAGE_STABILIZATION_4PATCH_VARIANT /*18*/:
                // The 4patch variant reports under the image_stabilization_model prefix, whose
                // ModelHashes keys look like image_stabilization_model-4MP_74412.bin.
                Pair pair5 = ModelConstants.getImageStabilization4PatchVariant(uri.getLastPathSegment());
                if (pair5 != null) {
                    return buildCursor(MODEL_IMAGE_STABILIZATION, (String) pair5.first, (Integer) pair5.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_SLIDE_SCAN /*19*/:
                return buildCursor(MODEL_SLIDE_SCAN, ModelConstants.SLIDE_SCAN_MODEL, ModelConstants.SLIDE_SCAN_VERSION);
            case CODE_SLIDE_AUTO_CAPTURE /*20*/:
                return buildCursor(MODEL_SLIDE_AUTO_CAPTURE, ModelConstants.SLIDE_AUTO_CAPTURE_MODEL, ModelConstants.SLIDE_AUTO_CAPTURE_VERSION);
            case CODE_CUD_VARIANT /*21*/:
                Pair pair6 = ModelConstants.getCudVariant(uri.getLastPathSegment());
                if (pair6 != null) {
                    return buildCursor(MODEL_CUD, (String) pair6.first, (Integer) pair6.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_CUD_PREVIEW_STANDARD_VARIANT /*22*/:
                // All three CUD preview resolvers report under cud_preview_model, matching keys
                // such as cud_preview_model-578a9.bin.
                Pair pair7 = ModelConstants.getCudPreviewStandardVariant(uri.getLastPathSegment());
                if (pair7 != null) {
                    return buildCursor(MODEL_CUD_PREVIEW, (String) pair7.first, (Integer) pair7.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_CUD_PREVIEW_WIDESCREEN_VARIANT /*23*/:
                Pair pair8 = ModelConstants.getCudPreviewWidescreenVariant(uri.getLastPathSegment());
                if (pair8 != null) {
                    return buildCursor(MODEL_CUD_PREVIEW, (String) pair8.first, (Integer) pair8.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_CUD_PREVIEW_FULL_VARIANT /*24*/:
                Pair pair9 = ModelConstants.getCudPreviewFullVariant(uri.getLastPathSegment());
                if (pair9 != null) {
                    return buildCursor(MODEL_CUD_PREVIEW, (String) pair9.first, (Integer) pair9.second);
                }
                Log.e(TAG, "No variant found returning null");
                return null;
            case CODE_DOC_SHADOW_REMOVAL /*25*/:
                return buildCursor(MODEL_DOC_SHADOW_REMOVAL, ModelConstants.DOC_SHADOW_REMOVAL_MODEL, ModelConstants.DOC_SHADOW_REMOVAL_VERSION);
            default:
                // Unmatched URIs get no cursor, so callers see null, the same result as an
                // unresolved variant in the branches above.
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
