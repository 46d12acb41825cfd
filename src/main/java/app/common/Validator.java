/*
 * Checks form fields and returns an empty string when a value passes, or a translated message when
 * it fails. Empty input is checked first and gets the "required" message before any format or
 * length rule runs. Every method calls String methods directly on its input, so a null argument
 * throws.
 */
package app.common;

import android.util.Patterns;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public abstract class Validator {

    /**
     * The model reference is captured once, when the class initializes.
     */
    private static TranslateModel translations = MainApplication.getTranslateModel();

    public static String validateEmail(String email) {
        String errMsg;
        // check if email is empty
        if (!email.isEmpty()) {
            // validate email format
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errMsg = "";
            } else {
                errMsg = translations.getmValidationEmailWrongFormat();
            }
        } else {
            errMsg = translations.getmValidationEmailRequired();
        }

        return errMsg;
    }

    /**
     * Only emptiness is checked, so a whitespace-only name passes.
     */
    public static String validateFirstName(String firstName) {
        String errMsg;
        // check if first name is empty
        if (!firstName.isEmpty()) {
            errMsg = "";
        } else {
            errMsg = translations.getmValidationFirstNameRequired();
        }

        return errMsg;
    }

    public static String validateLastName(String lastName) {
        String errMsg;
        // check if last name is empty
        if (!lastName.isEmpty()) {
            errMsg = "";
        } else {
            errMsg = translations.getmValidationLastNameRequired();
        }

        return errMsg;
    }

    public static String validatePasswordMatch(String password, String confirmedPassword) {
        String errMsg;
        // validate password match
        if (password.equals(confirmedPassword)) {
            errMsg = "";
        } else {
            errMsg = translations.getmValidationPasswordDoNotMatch();
        }
        return errMsg;
    }

    public static String validatePassword(String pass) {
        String errMsg;
        // check if password is empty
        if (!pass.isEmpty()) {
            // validate password length
            if  (pass.length() >= 5 && pass.length() <= 50) {
                errMsg = "";
            } else {
                // Reached for lengths 1 to 4 or above 50. For example, 4 characters fails, 5 and
                // 50 pass, and 51 fails.
                errMsg = translations.getmValidationPasswordWrongLength();
            }
        } else {
            errMsg = translations.getmValidationPasswordRequired();
        }
        return errMsg;
    }

}
