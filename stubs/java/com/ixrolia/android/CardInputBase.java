/*
 * Stand-in for the payment SDK com.ixrolia.android, which no registry serves. It answers unpaid:
 * Google Pay is offered and its screen opens, but no payment ever completes and no receipt is ever
 * made, so the app takes its own not-paid path.
 */
package com.ixrolia.android;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/** A card field: a plain EditText whose masked value is its text. */
public class CardInputBase extends EditText {
    public CardInputBase(Context context) {
        super(context);
    }

    public CardInputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void setFiltersInternal(InputFilter[] filters) {
        setFilters(filters);
    }

    protected Editable getTextInternal() {
        return getText();
    }

    protected CharSequence getMaskedValue() {
        return getText();
    }
}
