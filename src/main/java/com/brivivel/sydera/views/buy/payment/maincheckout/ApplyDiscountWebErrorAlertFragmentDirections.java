package com.brivivel.sydera.views.buy.payment.maincheckout;

public class ApplyDiscountWebErrorAlertFragmentDirections {
}
