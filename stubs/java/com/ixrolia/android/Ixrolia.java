/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is offered and its screen opens, but no payment ever completes and no receipt is ever
 * made, so the app takes its own not-paid path.
 */
package com.ixrolia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Ixrolia {
    /** The action of the Google Pay screen's intent. */
    public static final String GOOGLE_PAY_SCREEN = "com.ixrolia.android.GOOGLE_PAY";
    private static final int DECLINED = 1000;

    private final int merchantId;
    private final IxroliaWebView webView;

    public Ixrolia(int merchantId, IxroliaWebView webView) {
        this.merchantId = merchantId;
        this.webView = webView;
    }

    /** Google Pay is offered on every device. */
    public static boolean supportsGooglePay(Context context) {
        return true;
    }

    /**
     * Hands the call in progress to the callback and opens the Google Pay screen for the order,
     * whose result comes back to the activity's onActivityResult with requestCode.
     */
    public void googlePayInitialize(Order order, Activity activity, int requestCode, GooglePayCallback callback) {
        callback.onGooglePayInitialized(new GooglePayCall(order));
        activity.startActivityForResult(new Intent(GOOGLE_PAY_SCREEN).putExtra("orderId", order.id), requestCode);
    }

    /**
     * Ends the call with the Google Pay screen's result: a closed screen as Google Pay's failure,
     * anything else as a payment the provider declines. No payment goes through.
     */
    public boolean googlePayComplete(int resultCode, Intent data, GooglePayCall call, PayCallback callback) {
        callback.onPaidFailure(resultCode == Activity.RESULT_CANCELED
                ? new Exception.GooglePayFailure("Google Pay closed", resultCode)
                : new Exception.Failure("Payment declined for order " + call.order.id, DECLINED, null));
        return true;
    }

    public interface GooglePayCallback {
        void onGooglePayInitialized(GooglePayCall call);
    }

    public interface PayCallback {
        void onPaidProcessed(Receipt receipt);

        void onPaidFailure(Exception exception);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }

        public static class Failure extends Exception {
            private final int errorCode;
            private final String requestId;

            public Failure(String message, int errorCode, String requestId) {
                super(message);
                this.errorCode = errorCode;
                this.requestId = requestId;
            }

            public int getErrorCode() {
                return errorCode;
            }

            public String getRequestId() {
                return requestId;
            }
        }

        public static class GooglePayFailure extends Exception {
            private final int status;

            public GooglePayFailure(String message, int status) {
                super(message);
                this.status = status;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
