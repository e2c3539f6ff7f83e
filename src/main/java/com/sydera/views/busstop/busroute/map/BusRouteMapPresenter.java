/*
 * Presents a bus route on a map. setRouteModel stores the route and asks the view to prepare its
 * map. refreshMap sets the map up and, for a route with stops, loads the route's KML through a
 * reactive chain and passes it to the view. The KML is cached in a field, so after one successful
 * load later loads reuse it without fetching. Only one subscription is kept, in disposable: a new
 * load disposes the previous one, and dispose disposes whatever is still pending.
 */
package com.sydera.views.busstop.busroute.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.logic.KmlManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.ViewState;
import com.sydera.model.sckml.Kml;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import io.reactivex.a.b.a_2;
import io.reactivex.b.j;
import io.reactivex.disposables.Disposable;
import io.reactivex.n;

public class BusRouteMapPresenter extends BasePresenter<BusRouteMapView, EmptyViewState> {

    /**
     * Set by BusRouteMapPresenter_ when it is constructed; loadKml needs it to fetch the KML.
     */
    KmlManager kmlManager;

    @NonNull
    protected EmptyViewState createEmptyViewState() {
        return new EmptyViewState();
    }

    /**
     * Disposed, when not already disposed, both before each new load and in dispose.
     */
    private Disposable disposable;

    @NonNull
    @Override
    protected ViewState createViewState() {
        return createEmptyViewState();
    }

    @Override
    public void bind(@NonNull BusRouteMapView view, @Nullable EmptyViewState viewState) {
        super.bind(view, viewState);
    }

    @Override
    public void unbind() {
        super.unbind();
    }

    @Override
    protected void dispose() {
        super.dispose();
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Nullable
    BusRouteUIModel model;

    @Nullable Kml kml;

    private void loadKml() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Reuses the already loaded KML, otherwise fetches it for the current route
        disposable = n.c(() -> {
            // A cached KML skips the fetch. With no cached KML and no model, the result is an
            // Optional holding null.
            if (null != kml) {
                return new Optional<>(kml);
            }

            if (null != model) {
                kml = kmlManager.fetchKml(model.getKmlUrl());
            }

            return new Optional<>(kml);
        })
                .a((j<Optional>) Optional::hasValue)
                .b(io.reactivex.f.a_2.b())
                .a(a_2.a())
                .d(kml -> {
                    whenViewBound(view -> {
                        view.showKml(BusRouteMapPresenter.this.kml);
                    });
                });
    }

    public void refreshMap() {
        whenViewBound(view -> {
            view.setupMap(model);
        });
        // setupMap is called even when the model is null. A KML load starts only for a non-null
        // model with at least one route row.
        if (null != model && model.getRouteRows().size() > 0) {
            loadKml();
        }
    }

    public void setRouteModel(@Nullable BusRouteUIModel model) {
        this.model = model;

        whenViewBound(BusRouteMapView::getMapAsyncIfNeeded);
    }
}
