/*
 * Builds PaymentSuccessfulPresenter instances for the Dagger graph, holding one Provider per
 * constructor dependency. get() pulls a value from each Provider and passes them to newInstance,
 * which calls the presenter constructor. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation;

import android.content.Context;

import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.android.play.core.review.ReviewManager;

public final class PaymentSuccessfulPresenter_Factory implements Factory<PaymentSuccessfulPresenter> {
    private Provider<Context> contextProvider;
    private Provider<FeatureFlagManager> featureFlagManagerProvider;
    private Provider<RatingManager> ratingManagerProvider;
    private Provider<BrivivelTagManager> brivivelTagManagerProvider;
    private Provider<TakePaymentRepository> takePaymentRepositoryProvider;
    /**
     * Provider of the ReviewManager, which is passed third to the presenter constructor.
     */
    private Provider<ReviewManager> trackerProvider;

    /**
     * Parameters arrive in a different order from the presenter constructor's, and get() reorders
     * them, so a change to either order must be matched in the other.
     */
    public PaymentSuccessfulPresenter_Factory(Provider<ReviewManager> trackerProvider, Provider<Context> contextProvider, Provider<RatingManager> ratingManagerProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<BrivivelTagManager> brivivelTagManagerProvider, Provider<TakePaymentRepository> takePaymentRepositoryProvider) {
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.takePaymentRepositoryProvider = takePaymentRepositoryProvider;
    }

    @Override
    public PaymentSuccessfulPresenter get() {
        // Calls get() on each Provider on every request, so whether presenters share a dependency
        // depends on how that Provider was bound.
        return newInstance(this.contextProvider.get(), this.ratingManagerProvider.get(), this.trackerProvider.get(), this.featureFlagManagerProvider.get(), this.brivivelTagManagerProvider.get(), this.takePaymentRepositoryProvider.get());
    }

    public static PaymentSuccessfulPresenter newInstance(Context context, RatingManager ratingManager, ReviewManager reviewManager, FeatureFlagManager featureFlagManager, BrivivelTagManager brivivelTagManager, TakePaymentRepository takePaymentRepository) {
        return new PaymentSuccessfulPresenter(context, ratingManager, reviewManager, featureFlagManager, brivivelTagManager, takePaymentRepository);
    }
}
