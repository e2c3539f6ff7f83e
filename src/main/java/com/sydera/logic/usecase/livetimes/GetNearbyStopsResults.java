/*
 * Holds one nearby-stops outcome: ressultType, the stop UI models, the cache id of the source list
 * and any error. The use case sets ressultType to 2 for stops found, 3 for an unexpected failure
 * and 4 for none available. Lombok supplies the accessors and builder, and the no-arg constructor
 * lets the Parcelable reader fill the fields directly.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.Nullable;

import com.sydera.views.busstop.detail.StopUIModel;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GetNearbyStopsResults {
    int ressultType;
    @Getter
    @Nullable
    List<StopUIModel> stopUIModels;
    @Getter
    Serializable cacheId;
    @Getter
    @Nullable
    Throwable error;

    @Builder
    public GetNearbyStopsResults(@ResultType int ressultType,
                                 @Nullable List<StopUIModel> stopUIModels,
                                 Serializable cacheId,
                                 @Nullable Throwable error) {
        this.ressultType = ressultType;
        this.stopUIModels = stopUIModels;
        this.cacheId = cacheId;
        this.error = error;
    }

}
