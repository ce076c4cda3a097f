package com.talvevik.android.env;

import android.content.Context;
import android.content.res.Resources;

import com.talvevik.android.env.impl.SharedPrefSetup;

/**
 * Serves the screens' resources through the current skin: when a skin path is set and the checker
 * takes it, colours and drawables come from the skin package, the rest from the app.
 */
public class EnvResManager {

    private static final EnvResManager global = new EnvResManager();

    private SharedPrefSetup envSetup;
    private SkinChecker skinChecker;
    private String loadedPath;
    private EnvResBridge bridge;

    public static EnvResManager getGlobal() {
        return global;
    }

    public synchronized void setEnvSetup(SharedPrefSetup envSetup) {
        this.envSetup = envSetup;
        loadedPath = null;
        bridge = null;
    }

    public synchronized void setSkinChecker(SkinChecker skinChecker) {
        this.skinChecker = skinChecker;
    }

    /**
     * The base resources, wrapped with the skin when one is in force.
     */
    public synchronized Resources getResources(Context context, Resources base) {
        if (envSetup == null) {
            return base;
        }
        String path = envSetup.getSkinPath(context);
        if (path == null || path.length() == 0 || (skinChecker != null && !skinChecker.isSkinValid(context, path))) {
            return base;
        }
        if (!path.equals(loadedPath)) {
            loadedPath = path;
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            bridge = info == null ? null : EnvResBridge.load(base, path, info.packageName);
        }
        return bridge == null ? base : new EnvSkinResourcesWrapper(base, bridge);
    }
}
