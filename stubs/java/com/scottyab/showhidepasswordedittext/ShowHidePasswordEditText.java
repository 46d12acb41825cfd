// Stand-in for com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText (not on Maven
// Central): a plain edit text, without the show/hide toggle.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShowHidePasswordEditText extends AppCompatEditText {
    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
