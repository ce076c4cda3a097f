/*
 * Routes color, color-state-list and drawable lookups to an EnvResBridge first, falling back to
 * the wrapped resources when the bridge is absent or throws NotFoundException. Every other lookup
 * keeps the parent's plain delegation. Themeless overloads hand the bridge a null theme, so one
 * bridge method serves both forms. The fallback call can itself throw NotFoundException when the
 * wrapped resources lack the id too.
 */
package com.talvevik.android.env;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Only the color, color-state-list and drawable families are replaced; strings, dimensions,
 * layouts and the rest fall through to the parent.
 */
public class EnvSkinResourcesWrapper extends EnvResourcesWrapper {

    /**
     * May be null, in which case each override calls the parent directly and behaves like the
     * plain wrapper.
     */
    private final EnvResBridge mEnvResBridge;

    public EnvSkinResourcesWrapper(Resources resources, EnvResBridge envResBridge) {
        super(resources);
        mEnvResBridge = envResBridge;
    }

    @Override
    public int getColor(int id) {
        // Example: if the bridge throws NotFoundException for an id, the catch returns the wrapped
        // value instead, and the caller sees the exception only when that lookup fails as well.
        // Other exception types from the bridge are not caught.
        try {
            // The themeless overload passes null as the theme to the bridge.
            return mEnvResBridge != null ? mEnvResBridge.getColor(id, null) : super.getColor(id);
        } catch (Resources.NotFoundException e) {
            return super.getColor(id);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public int getColor(int id, Theme theme) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getColor(id, theme) : super.getColor(id, theme);
        } catch (NotFoundException e) {
            return super.getColor(id, theme);
        }
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getColorStateList(id, null) : super.getColorStateList(id);
        } catch (Resources.NotFoundException e) {
            return super.getColorStateList(id);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ColorStateList getColorStateList(int id, Theme theme) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getColorStateList(id, theme) : super.getColorStateList(id, theme);
        } catch (NotFoundException e) {
            return super.getColorStateList(id, theme);
        }
    }

    @Override
    public Drawable getDrawable(int id) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getDrawable(id, null) : super.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return super.getDrawable(id);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawable(int id, Theme theme) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getDrawable(id, theme) : super.getDrawable(id, theme);
        } catch (Resources.NotFoundException e) {
            return super.getDrawable(id, theme);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        try {
            // The density is forwarded unchanged to the bridge, with a null theme as in the other
            // themeless overloads.
            return mEnvResBridge != null ? mEnvResBridge.getDrawableForDensity(id, density, null) : super.getDrawableForDensity(id, density);
        } catch (NotFoundException e) {
            return super.getDrawableForDensity(id, density);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        try {
            return mEnvResBridge != null ? mEnvResBridge.getDrawableForDensity(id, density, theme) : super.getDrawableForDensity(id, density, theme);
        } catch (NotFoundException e) {
            return super.getDrawableForDensity(id, density, theme);
        }
    }
}
