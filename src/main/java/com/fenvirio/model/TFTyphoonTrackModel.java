package com.fenvirio.model;

import java.util.List;

/**
 * A typhoon's lines: the whole track (past, current point, forecast), then the forecast from the current point.
 */
public class TFTyphoonTrackModel {
    private List<List<TFTyphoonTrackDataModel>> data;

    public List<List<TFTyphoonTrackDataModel>> getData() {
        return data;
    }
}
