/*
 * Holds eleven providers for the payment success screen and offers static methods that assign a
 * RatingManager and a TakePaymentRepository straight into the fragment's package-private fields.
 * Only the first two constructor arguments get descriptive field names. The static inject methods
 * take their values as parameters and read no provider.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.TakePaymentRepository;

import javax.inject.Provider;

public final class PaymentSuccessfulFragment_MembersInjector {
    private final Provider ratingManagerProvider;
    private final Provider takePaymentRepositoryProvider;
    private final Provider providerThree;
    private final Provider providerFour;
    private final Provider providerFive;
    private final Provider providerSix;
    private final Provider providerSeven;
    private final Provider providerEight;
    private final Provider providerNine;
    private final Provider providerTen;
    private final Provider providerEleven;

    public PaymentSuccessfulFragment_MembersInjector(Provider providerOne, Provider providerTwo, Provider providerThree, Provider providerFour, Provider providerFive, Provider providerSix, Provider providerSeven, Provider providerEight, Provider providerNine, Provider providerTen, Provider providerEleven) {
        // Position decides the role: the first argument is kept as the rating manager provider,
        // the second as the repository provider, and the rest go into numbered fields.
        this.ratingManagerProvider = providerOne;
        this.takePaymentRepositoryProvider = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
        this.providerNine = providerNine;
        this.providerTen = providerTen;
        this.providerEleven = providerEleven;
    }

    /**
     * A plain field assignment with no null check, so passing null clears the fragment's field.
     */
    public static void injectRatingManager(PaymentSuccessfulFragment instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectTakePaymentRepository(PaymentSuccessfulFragment instance, TakePaymentRepository takePaymentRepository) {
        instance.takePaymentRepository = takePaymentRepository;
    }
}
