/*
 * Writes an error message together with its exception to a System.Logger named after the mod id.
 */
package com.taldeto.yo_relics.common.util;

import com.taldeto.yo_relics.common.YoRelics;

public class LoggerUtil {
    private static final System.Logger LOGGER = System.getLogger(YoRelics.MOD_ID);

    public static void errorWithException(String message, Exception exception) {
        LOGGER.log(System.Logger.Level.ERROR, message, exception);
    }
}
