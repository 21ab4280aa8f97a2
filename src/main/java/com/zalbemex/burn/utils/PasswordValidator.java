/*
 * Validates a new password against its confirmation by throwing a distinct exception for the first
 * rule broken and returning normally when every rule passes.
 */
package com.zalbemex.burn.utils;

import android.support.annotation.NonNull;

import com.zalbemex.burn.exceptions.PasswordDontMatchException;
import com.zalbemex.burn.exceptions.PasswordEmptyException;
import com.zalbemex.burn.exceptions.PasswordLengthException;
import com.zalbemex.burn.exceptions.PasswordLetterException;
import com.zalbemex.burn.exceptions.PasswordNumericException;

import java.util.regex.Pattern;

/**
 * Class to hold password validation rules
 */
public class PasswordValidator {
    private static final int MIN_LENGTH = 8;
    /**
     * Letters mean ASCII a to z and A to Z only, so a password whose only letters are accented or
     * non-Latin fails the letter rule.
     */
    private static final String LETTER_REGEX = ".*[a-zA-Z]+.*";
    private static final String NUMBER_REGEX = ".*[0-9]+.*";

    /**
     * Checks run in a fixed order (empty, shorter than 8, no digit, no letter, then mismatch), so
     * only the first failure is reported. For "abcdefgh" confirmed as "abcdefgx",
     * PasswordNumericException is thrown and the mismatch is never reached. Length counts UTF-16
     * chars.
     */
    public static void validatePassword(@NonNull String password, @NonNull String confirmPassword)
            throws PasswordDontMatchException, PasswordEmptyException, PasswordLengthException,
            PasswordNumericException, PasswordLetterException {

        if (password.length() == 0) {
            throw new PasswordEmptyException();
        }
        if (password.length() < MIN_LENGTH) {
            throw new PasswordLengthException();
        }
        if (!meetsNumberCriteria(password)) {
            throw new PasswordNumericException();
        }
        if (!meetsLetterCriteria(password)) {
            throw new PasswordLetterException();
        }
        if (!password.equals(confirmPassword)) {
            throw new PasswordDontMatchException();
        }
    }

    private static boolean meetsLetterCriteria(String password) {
        return Pattern.matches(LETTER_REGEX, password);
    }

    private static boolean meetsNumberCriteria(String password) {
        return Pattern.matches(NUMBER_REGEX, password);
    }
}
