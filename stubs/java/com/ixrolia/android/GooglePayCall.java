/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is offered and its screen opens, but no payment ever completes and no receipt is ever
 * made, so the app takes its own not-paid path.
 */
package com.ixrolia.android;

/** A Google Pay call in progress, for one order. */
public class GooglePayCall {
    final Order order;

    GooglePayCall(Order order) {
        this.order = order;
    }
}
