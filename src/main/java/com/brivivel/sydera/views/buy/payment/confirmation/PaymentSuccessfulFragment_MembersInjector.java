package com.brivivel.sydera.views.buy.payment.confirmation;

import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.TakePaymentRepository;

import i6.a_2;

/**
 * Sets the injected fields on PaymentSuccessfulFragment. Only the first two providers are used by
 * the methods shown.
 */
public final class PaymentSuccessfulFragment_MembersInjector {
    private final a_2 ratingManagerProvider;
    private final a_2 takePaymentRepositoryProvider;
    private final a_2 providerThree;
    private final a_2 providerFour;
    private final a_2 providerFive;
    private final a_2 providerSix;
    private final a_2 providerSeven;
    private final a_2 providerEight;
    private final a_2 providerNine;
    private final a_2 providerTen;
    private final a_2 providerEleven;

    public PaymentSuccessfulFragment_MembersInjector(a_2 providerOne, a_2 providerTwo, a_2 providerThree, a_2 providerFour, a_2 providerFive, a_2 providerSix, a_2 providerSeven, a_2 providerEight, a_2 providerNine, a_2 providerTen, a_2 providerEleven) {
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
     * The field is package-private so this injector in the same package can assign it.
     */
    public static void injectRatingManager(PaymentSuccessfulFragment instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectTakePaymentRepository(PaymentSuccessfulFragment instance, TakePaymentRepository takePaymentRepository) {
        instance.takePaymentRepository = takePaymentRepository;
    }
}
