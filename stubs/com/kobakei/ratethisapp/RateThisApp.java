package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

// Stands in for RateThisApp: it records the first launch date and counts launches, and once both the
// days and the launches of the Config are reached it asks for a rating: rate (opens the store page),
// later (counts again from now) or no thanks (never asks again).
public class RateThisApp {

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static Config sConfig;

    public static class Config {

        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    public static void init(Config config) {
        sConfig = config;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void onCreate(Context context) {
        SharedPreferences pref = preferences(context);
        SharedPreferences.Editor editor = pref.edit();
        if (!pref.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(final Context context) {
        final SharedPreferences pref = preferences(context);
        long days = (System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, 0)) / (24L * 60 * 60 * 1000);
        if (pref.getBoolean(KEY_OPT_OUT, false) || days < sConfig.criteriaInstallDays
                || pref.getInt(KEY_LAUNCH_TIMES, 0) < sConfig.criteriaLaunchTimes) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                                .putInt(KEY_LAUNCH_TIMES, 0).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                })
                .show();
        return true;
    }
}
