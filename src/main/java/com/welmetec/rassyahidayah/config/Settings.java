package com.welmetec.rassyahidayah.config;

/**
 * These fields are not final, so tests can set them; SplashActivityTest points URL_DATA at its own
 * server.
 */
public class Settings {
    public static boolean TESTMODE_FAN = true;
    /**
     * "1" lets a failed AdMob load fall back to SplashActivity.SELECT_BACKUP_ADS.
     */
    public static String BACKUP_MODE = "1";
    /**
     * The remote ad settings, a JSON object read by SplashActivity.
     */
    public static String URL_DATA = "http://localhost:8000/settings.json";
}
