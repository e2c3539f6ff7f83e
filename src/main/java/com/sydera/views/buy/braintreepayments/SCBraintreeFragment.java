/*
 * Subclass of BraintreeFragment that adds nothing and serves as the base type for
 * SCBraintreeFragment_.
 */
package com.sydera.views.buy.braintreepayments;

import com.braintreepayments.api.BraintreeFragment;

public class SCBraintreeFragment extends BraintreeFragment {

}
