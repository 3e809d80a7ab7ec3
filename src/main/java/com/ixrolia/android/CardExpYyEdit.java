/*
 * Two-character numeric input built on CardInputBase. All three constructors call init after
 * super, which sets a length filter of two, a number keyboard and a single line.
 */
package com.ixrolia.android;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class CardExpYyEdit extends CardInputBase {

    public CardExpYyEdit(Context context) {
        super(context);
        init();
    }

    public CardExpYyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardExpYyEdit(Context context, AttributeSet attrs, int defStyle) {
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
