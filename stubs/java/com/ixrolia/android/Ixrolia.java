/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is never available, no payment ever completes and no receipt is ever made, so the
 * app takes its own not-paid path.
 */
package com.ixrolia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Ixrolia {
    private final int merchantId;
    private final IxroliaWebView webView;

    public Ixrolia(int merchantId, IxroliaWebView webView) {
        this.merchantId = merchantId;
        this.webView = webView;
    }

    /** No Google Pay here. */
    public static boolean supportsGooglePay(Context context) {
        return false;
    }

    /** Starts nothing: without Google Pay there is no call to hand back. */
    public void googlePayInitialize(Order order, Activity activity, int requestCode, GooglePayCallback callback) {
    }

    /** Completes nothing: no payment went through. */
    public boolean googlePayComplete(int resultCode, Intent data, GooglePayCall call, PayCallback callback) {
        return false;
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
