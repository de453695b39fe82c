/*
 * Holds a static lookup from model asset file names to five-character hash strings. The model
 * content provider reads it in two places: when it builds a query row, and when it scans the
 * assets at startup for gesture tflite files.
 */
package app.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract and holding only a static field, so the map is reached through the class name rather
 * than an instance.
 */
public abstract class ModelHashes {

    /**
     * Maps an asset file name to a five-character hash. Keys must match the
     * "<prefix>-<variant>.bin" names that the provider builds, or its cursor reports a null hash.
     * For several prefixes the variant is the hash itself, so mot_scene_detection_model-59c80.bin
     * maps to 59c80.
     */
    public static final Map<String, String> modelHashes = new HashMap<String, String>() {
        {
            // The map is filled by the instance initializer of an anonymous HashMap subclass. It
            // is public and mutable, so any code can add or replace entries at run time. A
            // repeated key would keep only the later put.
            put("gesture_auto_capture_model-2.2.bin", "6093a");
            put("gesture_auto_capture_tflite_model-2.2.bin", "7090b");
            put("gesture_auto_capture_tflite_model-2.3.bin", "f7ab8");
            put("mot_ev_plus-1.1.bin", "c5bba");
            put("scene_detection_model-2.93.bin", "dace7");
            put("scene_detection_tflite_model-2.93.bin", "ec3f9");
            put("mot_scene_detection_model-59c80.bin", "59c80");
            put("mot_scene_detection_model-994ef.bin", "994ef");
            put("mot_scene_detection_model-8c8a2.bin", "8c8a2");
            put("smile_detection_model-1.2.bin", "0cec0");
            put("smile_detection_tflite_model-1.2.bin", "fbb4e");
            put("smile_detection_quant_model-1.1.bin", "f6574");
            // Low-light selfie and image stabilization names put a tag such as 4MP or 8MP in front
            // of the hash. The variant a resolver returns must therefore include both parts, for
            // example 4MP_26a3a, or the lookup finds no key.
            put("low_light_selfie_model-4MP_26a3a.bin", "26a3a");
            put("low_light_selfie_model-8MP_84c86.bin", "84c86");
            put("low_light_selfie_model-4MP_905c0.bin", "905c0");
            put("low_light_selfie_model-8MP_e3613.bin", "e3613");
            put("low_light_selfie_model-4MP_fdceb.bin", "fdceb");
            put("low_light_selfie_preview_model-ff02a.bin", "ff02a");
            put("low_light_selfie_preview_model-2167c.bin", "2167c");
            put("low_light_selfie_preview_model-69c3d.bin", "69c3d");
            put("low_light_selfie_preview_model-28d04.bin", "28d04");
            put("eye_contour_model-1.3.bin", "dddd9");
            put("eye_contour_tflite_model-1.3.bin", "9c758");
            put("doc_scan_model-1.2.bin", "00e24");
            put("slide_scan_model-1.0.bin", "a4d7d");
            put("doc_shadow_removal_model-1.0.bin", "f8be3");
            put("slide_auto_capture_model-1.0.bin", "2a81c");
            put("image_stabilization_model-4MP_74412.bin", "74412");
            put("image_stabilization_model-4MP_4cb6e.bin", "4cb6e");
            put("cud_model-15MP_ed0ac.bin", "ed0ac");
            put("cud_preview_model-578a9.bin", "578a9");
            put("cud_preview_model-5716c.bin", "5716c");
        }
    };

}
