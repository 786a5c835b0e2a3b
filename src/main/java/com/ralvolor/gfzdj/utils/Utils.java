package com.ralvolor.gfzdj.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks and date formatting.
 */
public class Utils {

    /** local part @ domain with at least one dot, ending in a top-level domain of 2+ letters. */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** 6 to 16 characters, at least one ASCII letter and at least one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{6,16}$");

    /**
     * Whether the text is a plain e-mail address such as name@mail.example.com. Null or text with
     * spaces is not.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Whether the password is 6 to 16 characters long and holds at least one letter (A–Z, a–z)
     * and one digit. Null is not valid.
     */
    public static boolean validatePassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * The date in the given SimpleDateFormat pattern, e.g. ("HH:mm", date) → "08:30". Digits are
     * always ASCII (English locale), because callers split and parse the result. Null gives "".
     */
    public static String getTime(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
