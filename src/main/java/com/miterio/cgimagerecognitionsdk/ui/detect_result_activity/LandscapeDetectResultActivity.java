/*
 * Landscape variant of the result page; adds no behaviour.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_result_activity;

public class LandscapeDetectResultActivity extends DetectResultActivity  {



}
