/*
 * Applies a typed discount code to the cached basket and reports the outcome along with the
 * matching applied discount, sending analytics tags along the way. The trimmed code goes to
 * CacheTicketManager.applyDiscount inside a Single.c lambda. Its result string is paired with a
 * search of GetAllAppliedDiscountsUseCase's list for a discount whose code equals the trimmed
 * input, ignoring case. A "discountAttempt" tag is sent in the Consumer<Disposable> step, and the
 * results step then sends either "discountSubmitError" or "discountSuccess".
 */
package com.sydera.logic.usecase.basket;

import android.support.annotation.NonNull;

import com.sydera.logic.ErrorManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.tickets.discounts.DiscountCode;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ApplyDiscountCodeUseCase extends UseCaseSingle<ApplyDiscountCodeUseCase.ApplyDiscountResults, String> {

    /**
     * Shared instance from CacheTicketManager_, so applyDiscount changes the same basket that
     * GetAllAppliedDiscountsUseCase reads.
     */
    CacheTicketManager cacheTicketManager;

    BrivivelTagManager tagManager;

    GetAllAppliedDiscountsUseCase getAllAppliedDiscountsUseCase;

    /**
     * Resource string set by ApplyDiscountCodeUseCase_ and used as the title of every tag sent
     * here.
     */
    String discountTitle;

    ErrorManager errorManager;

    @Override
    protected Single<ApplyDiscountCodeUseCase.ApplyDiscountResults> buildUseCaseSingle(@NonNull String enteredCode) {

        // The inner buildUseCaseObservable is called directly, so the applied-discount list is
        // read within this chain. Matching trims the input and ignores case, so " save10 " matches
        // an applied "SAVE10". The combiner stores null for any DiscountCode whose code string is
        // null, such as the new DiscountCode() given when nothing matches. The attempt tag uses
        // the untrimmed input in upper case, so " save10 " is sent as " SAVE10 ".
        return Single.c(() -> cacheTicketManager.applyDiscount(enteredCode.trim()))
                .a(getAllAppliedDiscountsUseCase.buildUseCaseObservable(null)
                        .e(new ArrayList<>())
                        .a((Function<List<DiscountCodeWithSaving>, SingleSource<DiscountCode>>) appliedDiscounts -> Observable.a(appliedDiscounts)
                                .f(DiscountCodeWithSaving::getDiscountCode)
                                .a((Predicate<DiscountCode>) discountCode -> enteredCode.trim().equalsIgnoreCase(discountCode.getDiscountCode()))
                                .e(new DiscountCode())),
                        (resultCode, discountCode) -> new ApplyDiscountCodeUseCase.ApplyDiscountResults(resultCode, discountCode.getDiscountCode() == null ? null : discountCode))
                .a((Consumer<Disposable>) disposable ->
                        tagManager.sendTag("discountAttempt",
                                BrivivelTagManager.Tag.builder()
                                        .title(discountTitle)
                                        .discountCode(enteredCode.toUpperCase())
                                        .build()))
                .b((ApplyDiscountCodeUseCase.ApplyDiscountResults results) -> {
                    // A failure is tagged unless the result is exactly "network_error". The result
                    // string is passed to getErrorMessage both as the code and as the fallback
                    // text.
                    if (!results.isSuccess() && !"network_error".equals(results.getApplyCodeResult())) {
                        tagManager.sendTag("discountSubmitError",
                                BrivivelTagManager.Tag.builder()
                                        .errorMessage(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts,
                                                results.getApplyCodeResult(), results.getApplyCodeResult()))
                                        .title(discountTitle)
                                        .build());
                    } else if (results.isSuccess() && results.getDiscountCode() != null) {
                        // A success is tagged only when a matching applied discount was found, so
                        // "OK" with a null discount sends no tag.
                        tagManager.sendTag("discountSuccess",
                                BrivivelTagManager.Tag.builder()
                                        .title(discountTitle)
                                        .discountCode(results.getDiscountCode().getDiscountCode())
                                        .discountType(results.getDiscountCode().getDiscountTypeForAnalytcs())
                                        .discountDescription(results.getDiscountCode().getDiscountDescription())
                                        .build());
                    }
                });

    }

    /**
     * Pairs the applyDiscount result string with the matched discount, which is null when no
     * applied code matched.
     */
    public static class ApplyDiscountResults {
        private final String applyCodeResult;
        private DiscountCode discountCode;

        public ApplyDiscountResults(String result, DiscountCode discountCode) {
            this.applyCodeResult = result;
            this.discountCode = discountCode;
        }

        public String getApplyCodeResult() {
            return applyCodeResult;
        }

        public DiscountCode getDiscountCode() {
            return discountCode;
        }

        public void setDiscountCode(DiscountCode discountCode) {
            this.discountCode = discountCode;
        }

        public boolean isSuccess() {
            // Case-sensitive: only the exact string "OK" counts as success, so "ok" does not.
            return "OK".equals(applyCodeResult);
        }
    }
}
