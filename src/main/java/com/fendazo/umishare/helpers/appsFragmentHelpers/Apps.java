package com.fendazo.umishare.helpers.appsFragmentHelpers;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the apps grid shows it: label, icon, APK path and APK size in bytes
 */
public class Apps {
    private final String name;
    private final Drawable icon;
    private final String apkPath;
    private final long apkSize;

    public Apps(String name, Drawable icon, String apkPath, long apkSize) {
        this.name = name;
        this.icon = icon;
        this.apkPath = apkPath;
        this.apkSize = apkSize;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getApkPath() {
        return apkPath;
    }

    public long getApkSize() {
        return apkSize;
    }
}
