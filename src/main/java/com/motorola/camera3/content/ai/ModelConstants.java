/*
 * Supplies fixed variant and version pairs for single-file models, plus hash-keyed tables that
 * turn a path's last segment into the variant part of a model file name and the version reported
 * with it. Every member is static: the tables are filled once, when the class loads, by instance
 * initializer blocks of anonymous HashMap subclasses, and afterwards are only read through the get
 * methods. Several get methods share one table, so their answers are identical. A lookup never
 * throws on an unknown or null key; it returns null, and the provider then answers that path with
 * no cursor and no file, as its tests expect.
 */
package com.motorola.camera3.content.ai;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so it cannot be instantiated; every member is static and reached through the class
 * name.
 */
public abstract class ModelConstants {

    /**
     * Each X_MODEL is the variant part of the asset file "<prefix>-<variant>.bin" that the provider
     * opens for a fixed path, and X_VERSION the version its cursor reports.
     */
    public static final String GESTURE_AUTO_CAPTURE_MODEL = "2.2";
    /**
     * In every pair here the version is the model string's digits with the dot dropped, e.g. "2.2"
     * gives 22 and "2.93" gives 293, so bumping one means bumping the other.
     */
    public static final Integer GESTURE_AUTO_CAPTURE_VERSION = 22;
    public static final String MOT_EV_PLUS_MODEL = "1.1";
    public static final Integer MOT_EV_PLUS_VERSION = 11;
    public static final String SCENE_DETECTION_MODEL = "2.93";
    public static final Integer SCENE_DETECTION_VERSION = 293;
    public static final String SCENE_DETECTION_TFLITE_MODEL = "2.93";
    public static final Integer SCENE_DETECTION_TFLITE_VERSION = 293;
    public static final String SMILE_DETECTION_MODEL = "1.2";
    public static final Integer SMILE_DETECTION_VERSION = 12;
    public static final String SMILE_DETECTION_TFLITE_MODEL = "1.2";
    public static final Integer SMILE_DETECTION_TFLITE_VERSION = 12;
    public static final String SMILE_DETECTION_QUANT_MODEL = "1.1";
    public static final Integer SMILE_DETECTION_QUANT_VERSION = 11;
    public static final String EYE_CONTOUR_MODEL = "1.3";
    public static final Integer EYE_CONTOUR_VERSION = 13;
    public static final String EYE_CONTOUR_TFLITE_MODEL = "1.3";
    public static final Integer EYE_CONTOUR_TFLITE_VERSION = 13;
    public static final String DOC_SCAN_MODEL = "1.2";
    public static final Integer DOC_SCAN_VERSION = 12;
    public static final String SLIDE_SCAN_MODEL = "1.0";
    public static final Integer SLIDE_SCAN_VERSION = 10;
    public static final String SLIDE_AUTO_CAPTURE_MODEL = "1.0";
    public static final Integer SLIDE_AUTO_CAPTURE_VERSION = 10;
    public static final String DOC_SHADOW_REMOVAL_MODEL = "1.0";
    public static final Integer DOC_SHADOW_REMOVAL_VERSION = 10;

    /**
     * Variant tables: each maps a model file's ModelHashes hash to the file's variant and version.
     * The exact gesture tflite path's own segment and low light selfie's fixed "nio" are keys too.
     */
    private static final Map<String, Pair<String, Integer>> gestureAutoCaptureTfliteVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            // Unlike the other tables, these variants are dotted numbers, and their versions
            // follow the same dot-dropping rule as the constants above (2.3 gives 23).
            put("7090b", new Pair<>("2.2", 22));
            put("f7ab8", new Pair<>("2.3", 23));
            // The bare path gets the same pair as f7ab8, the highest version, so a client without
            // a hash gets the 2.3 file; the provider tests expect version 23 and hash f7ab8 there.
            put("gesture_auto_capture_tflite_model", new Pair<>("2.3", 23));
        }
    };

    private static final Map<String, Pair<String, Integer>> motSceneDetectionVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            // Here the variant is the hash itself, so key 59c80 names
            // mot_scene_detection_model-59c80.bin, and versions are plain ordinals 1 to 3.
            put("59c80", new Pair<>("59c80", 1));
            put("994ef", new Pair<>("994ef", 2));
            put("8c8a2", new Pair<>("8c8a2", 3));
        }
    };

    private static final Map<String, Pair<String, Integer>> lowLightSelfieVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            // These variants put a segment before the hash, so key 26a3a opens
            // low_light_selfie_model-4MP_26a3a.bin; versions are ordinals.
            put("26a3a", new Pair<>("4MP_26a3a", 1));
            put("84c86", new Pair<>("8MP_84c86", 2));
            put("905c0", new Pair<>("4MP_905c0", 3));
            put("e3613", new Pair<>("8MP_e3613", 4));
            put("fdceb", new Pair<>("4MP_fdceb", 5));
            // Same pair as 26a3a, so the fixed path serves that file with version 1; changing one
            // entry without the other makes the bare path and the hash path disagree.
            put("nio", new Pair<>("4MP_26a3a", 1));
        }
    };

    private static final Map<String, Pair<String, Integer>> lowLightSelfiePreviewVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            put("ff02a", new Pair<>("ff02a", 1));
            put("2167c", new Pair<>("2167c", 2));
            put("69c3d", new Pair<>("69c3d", 3));
            put("28d04", new Pair<>("28d04", 4));
        }
    };

    private static final Map<String, Pair<String, Integer>> imageStabilizationVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            put("74412", new Pair<>("4MP_74412", 1));
            put("4cb6e", new Pair<>("4MP_4cb6e", 2));
        }
    };

    private static final Map<String, Pair<String, Integer>> cudVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            put("ed0ac", new Pair<>("15MP_ed0ac", 1));
        }
    };

    private static final Map<String, Pair<String, Integer>> cudPreviewVariants = new HashMap<String, Pair<String, Integer>>() {
        {
            put("578a9", new Pair<>("578a9", 1));
            put("5716c", new Pair<>("5716c", 2));
        }
    };

    /**
     * A plain map lookup: an unknown key or null yields null, because HashMap accepts a null key
     * and simply finds no entry for it.
     */
    public static Pair<String, Integer> getGestureAutoCaptureTfliteVariant(String variant) {
        return gestureAutoCaptureTfliteVariants.get(variant);
    }

    public static Pair<String, Integer> getMotSceneDetectionVariant(String variant) {
        return motSceneDetectionVariants.get(variant);
    }

    /**
     * Reads the same table as getMotSceneDetectionVariant, so an entry added there applies to
     * both.
     */
    public static Pair<String, Integer> getMotSceneDetectionV2Variant(String variant) {
        return motSceneDetectionVariants.get(variant);
    }

    public static Pair<String, Integer> getLowLightSelfieVariant(String variant) {
        return lowLightSelfieVariants.get(variant);
    }

    public static Pair<String, Integer> getLowLightSelfiePreviewVariant(String variant) {
        return lowLightSelfiePreviewVariants.get(variant);
    }

    public static Pair<String, Integer> getImageStabilizationVariant(String variant) {
        return imageStabilizationVariants.get(variant);
    }

    public static Pair<String, Integer> getImageStabilization4PatchVariant(String variant) {
        return imageStabilizationVariants.get(variant);
    }

    public static Pair<String, Integer> getCudVariant(String variant) {
        return cudVariants.get(variant);
    }

    public static Pair<String, Integer> getCudPreviewStandardVariant(String variant) {
        return cudPreviewVariants.get(variant);
    }

    /**
     * The standard, widescreen and full preview lookups all read cudPreviewVariants and return the
     * same pair for any key.
     */
    public static Pair<String, Integer> getCudPreviewWidescreenVariant(String variant) {
        return cudPreviewVariants.get(variant);
    }

    public static Pair<String, Integer> getCudPreviewFullVariant(String variant) {
        return cudPreviewVariants.get(variant);
    }
}
