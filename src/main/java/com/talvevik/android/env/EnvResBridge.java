package com.talvevik.android.env;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The resources of a skin package (a theme apk): a colour or drawable of the app is looked up in
 * the skin under the same type and name. A name the skin lacks throws NotFoundException, so the
 * caller falls back to the app's own.
 */
public class EnvResBridge {

    private final Resources appResources;
    private final Resources skinResources;
    private final String skinPackage;

    private EnvResBridge(Resources appResources, Resources skinResources, String skinPackage) {
        this.appResources = appResources;
        this.skinResources = skinResources;
        this.skinPackage = skinPackage;
    }

    /**
     * Loads the skin apk at the path; null when there is none or it can't be read.
     */
    public static EnvResBridge load(Resources appResources, String skinPath, String skinPackage) {
        if (skinPath == null || skinPath.length() == 0 || !new File(skinPath).isFile()) {
            return null;
        }
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            if (((Integer) addAssetPath.invoke(assets, skinPath)) == 0) {
                return null;
            }
            Resources skin = new Resources(assets, appResources.getDisplayMetrics(), appResources.getConfiguration());
            return new EnvResBridge(appResources, skin, skinPackage);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private int skinId(int id) {
        String name = appResources.getResourceEntryName(id);
        String type = appResources.getResourceTypeName(id);
        int skinId = skinResources.getIdentifier(name, type, skinPackage);
        if (skinId == 0) {
            throw new Resources.NotFoundException(type + "/" + name + " is not in the skin");
        }
        return skinId;
    }

    public int getColor(int id, Resources.Theme theme) {
        return skinResources.getColor(skinId(id));
    }

    public ColorStateList getColorStateList(int id, Resources.Theme theme) {
        return skinResources.getColorStateList(skinId(id));
    }

    public Drawable getDrawable(int id, Resources.Theme theme) {
        return skinResources.getDrawable(skinId(id));
    }

    public Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) {
        return skinResources.getDrawableForDensity(skinId(id), density);
    }
}
