package com.zalbemex.burn.validations;

import java.util.regex.Pattern;

/**
 * Checks that a colour from the configuration is a hex colour that
 * {@link android.graphics.Color#parseColor(String)} can read: #RRGGBB or #AARRGGBB.
 * (ConfigurationsParser has already expanded the short #RGB form.)
 */
public class HexColorValidator {

    private static final Pattern HEX_COLOR_PATTERN = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");

    /**
     * @param hexColor colour to check, may be null
     * @return true if it is a valid hex colour
     */
    public boolean validate(String hexColor) {
        return hexColor != null && HEX_COLOR_PATTERN.matcher(hexColor).matches();
    }
}
