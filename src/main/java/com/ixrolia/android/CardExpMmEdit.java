/*
 * Numeric single-line input on top of CardInputBase, limited to two characters. Each constructor
 * first runs the base setup and then init, so these limits apply however the view is inflated.
 */
package com.ixrolia.android;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class CardExpMmEdit extends CardInputBase {

    public CardExpMmEdit(Context context) {
        super(context);
        init();
    }

    public CardExpMmEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardExpMmEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFiltersInternal(new InputFilter[]{new InputFilter.LengthFilter(2)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine();
    }


    @Override
    public CharSequence getMaskedValue() {
        return getTextInternal().toString();
    }



}
