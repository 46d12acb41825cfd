/*
 * Static helpers that overwrite an EditText's whole input type with a fixed combination of flags
 * for email, password or no-suggestion text.
 */
package app.common;

import android.text.InputType;
import android.widget.EditText;

/**
 * Helper class with custom EditText input types
 */
public abstract class InputTypes {

    public static void setEmailInputType(EditText editText) {
        int inputType = InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        editText.setInputType(inputType);
    }

    public static void setPasswordInputType(EditText editText) {
        int inputType = InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        editText.setInputType(inputType);
    }

    public static void setNoSuggestionsInputType(EditText editText) {
        // Only the no-suggestions flag is set, without TYPE_CLASS_TEXT. Because each helper
        // replaces the value, calling the email helper and then this one leaves only this flag.
        int inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        editText.setInputType(inputType);
    }
}
