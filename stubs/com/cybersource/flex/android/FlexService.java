package com.cybersource.flex.android;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Cybersource Flex Android SDK's FlexService (com.cybersource:flex-api-android-client,
 * which no registry serves). It tokenizes a card as the Flex service does, with no network: a card number
 * that passes the Luhn check, a month 01-12, a four-digit year and a three- or four-digit security code give
 * a transient token, a JWT whose payload holds the token id and the masked card (first six and last four
 * digits), its expiry and type; anything else fails. Whether a payment with it is taken is the backend's.
 */
public final class FlexService {
    private static FlexService instance;

    private FlexService() {
    }

    public static synchronized FlexService getInstance() {
        if (instance == null) {
            instance = new FlexService();
        }
        return instance;
    }

    public void createTokenAsyncTask(CaptureContext captureContext, Map<String, Object> payload,
                                     TransientTokenCreationCallback callback) {
        String number = String.valueOf(payload.get("paymentInformation.card.number")).replaceAll("\\s", "");
        String month = String.valueOf(payload.get("paymentInformation.card.expirationMonth"));
        String year = String.valueOf(payload.get("paymentInformation.card.expirationYear"));
        String code = String.valueOf(payload.get("paymentInformation.card.securityCode"));
        if (captureContext == null || !luhn(number) || !month.matches("0[1-9]|1[0-2]") || !year.matches("\\d{4}")
                || !code.matches("\\d{3,4}")) {
            callback.onFailure(new FlexException("The card could not be tokenized"));
            return;
        }
        StringBuilder masked = new StringBuilder(number.substring(0, 6));
        for (int i = 10; i < number.length(); i++) masked.append('X');
        masked.append(number.substring(number.length() - 4));
        String type = number.startsWith("4") ? "001" : number.matches("(5[1-5]|2[2-7]).*") ? "002" : "000";
        String id = UUID.randomUUID().toString();
        String claims = "{\"jti\":\"" + id + "\",\"data\":{\"number\":\"" + masked + "\",\"expirationMonth\":\"" + month
                + "\",\"expirationYear\":\"" + year + "\",\"type\":\"" + type + "\"}}";
        callback.onSuccess(new TransientToken(id, part("{\"kid\":\"flex\",\"alg\":\"none\"}") + "." + part(claims) + "."));
    }

    private static String part(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** A card number of 12 to 19 digits whose Luhn sum is a multiple of ten. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
