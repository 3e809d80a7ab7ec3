/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is never available, no payment ever completes and no receipt is ever made, so the
 * app takes its own not-paid path.
 */
package com.ixrolia.android;

/** A Google Pay call in progress; none is ever started here. */
public class GooglePayCall {
}
