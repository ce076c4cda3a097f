/*
 * Forwards each overridden Resources lookup to a wrapped Resources instance, so the wrapper can
 * stand wherever a Resources object is expected while a subclass replaces chosen lookups. The
 * constructor builds the base class from the wrapped instance's assets, metrics and configuration,
 * then stores the delegate that every override reads. updateConfiguration is the one method that
 * changes both the base-class state and the delegate, keeping the two aligned. Members not
 * overridden here run on the base-class state copied from the wrapped instance.
 */
package com.talvevik.android.env;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Package-private, so code outside this package reaches it only through a public subclass such as
 * the skin wrapper.
 */
class EnvResourcesWrapper extends Resources {

    /**
     * Target of every forwarded call; it is null only while the super constructor runs, which is
     * the window updateConfiguration guards against.
     */
    private final Resources mResources;

    public EnvResourcesWrapper(Resources resources) {
        // Building the base class from the same assets, metrics and configuration as the wrapped
        // object makes inherited, non-overridden members see matching state.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        mResources = resources;
    }

    @Override
    public XmlResourceParser getAnimation(int id) {
        return mResources.getAnimation(id);
    }

    @Override
    public boolean getBoolean(int id) {
        return mResources.getBoolean(id);
    }

    @Override
    public int getColor(int id) {
        return mResources.getColor(id);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public int getColor(int id, Theme theme) {
        return mResources.getColor(id, theme);
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        return mResources.getColorStateList(id);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ColorStateList getColorStateList(int id, Theme theme) {
        return mResources.getColorStateList(id, theme);
    }

    @Override
    public Configuration getConfiguration() {
        // Returns the delegate's configuration, not the base-class copy, so callers see whatever
        // the wrapped object currently holds.
        return mResources.getConfiguration();
    }

    @Override
    public float getDimension(int id) {
        return mResources.getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) {
        return mResources.getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) {
        return mResources.getDimensionPixelSize(id);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        // Likewise returns the delegate's metrics rather than the base-class copy.
        return mResources.getDisplayMetrics();
    }

    @Override
    public Drawable getDrawable(int id) {
        return mResources.getDrawable(id);
    }

    /**
     * Themed overload available from API 21; the theme reaches the delegate unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawable(int id, Theme theme) {
        return mResources.getDrawable(id, theme);
    }

    /**
     * Density-specific overload available from API 15; the density value is passed through as
     * given.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        return mResources.getDrawableForDensity(id, density);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        return mResources.getDrawableForDensity(id, density, theme);
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        return mResources.getFraction(id, base, pbase);
    }

    /**
     * Name-based lookup also goes to the delegate, so ids found here come from the same table as
     * the id-based lookups; Android returns 0 when nothing matches.
     */
    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        return mResources.getIdentifier(name, defType, defPackage);
    }

    @Override
    public int[] getIntArray(int id) {
        return mResources.getIntArray(id);
    }

    @Override
    public int getInteger(int id) {
        return mResources.getInteger(id);
    }

    @Override
    public XmlResourceParser getLayout(int id) {
        return mResources.getLayout(id);
    }

    @Override
    public Movie getMovie(int id) {
        return mResources.getMovie(id);
    }

    @Override
    public String getQuantityString(int id, int quantity) {
        return mResources.getQuantityString(id, quantity);
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... args) {
        // The varargs array is passed on as one array, so the delegate formats with the same
        // arguments in the same order.
        return mResources.getQuantityString(id, quantity, args);
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        return mResources.getQuantityText(id, quantity);
    }

    @Override
    public String getResourceEntryName(int id) {
        return mResources.getResourceEntryName(id);
    }

    @Override
    public String getResourceName(int id) {
        return mResources.getResourceName(id);
    }

    @Override
    public String getResourcePackageName(int id) {
        return mResources.getResourcePackageName(id);
    }

    @Override
    public String getResourceTypeName(int id) {
        return mResources.getResourceTypeName(id);
    }

    @Override
    public String getString(int id) {
        return mResources.getString(id);
    }

    @Override
    public String getString(int id, Object... args) {
        return mResources.getString(id, args);
    }

    @Override
    public String[] getStringArray(int id) {
        return mResources.getStringArray(id);
    }

    @Override
    public CharSequence getText(int id) {
        return mResources.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        // Android returns def instead of throwing when the id has no text value.
        return mResources.getText(id, def);
    }

    @Override
    public CharSequence[] getTextArray(int id) {
        return mResources.getTextArray(id);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        // Fills the caller's outValue in place; nothing is returned.
        mResources.getValue(id, outValue, resolveRefs);
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        mResources.getValue(name, outValue, resolveRefs);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        mResources.getValueForDensity(id, density, outValue, resolveRefs);
    }

    @Override
    public XmlResourceParser getXml(int id) {
        return mResources.getXml(id);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        return mResources.obtainAttributes(set, attrs);
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        return mResources.obtainTypedArray(id);
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    @Override
    public InputStream openRawResource(int id) {
        return mResources.openRawResource(id);
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) {
        return mResources.openRawResource(id, value);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        return mResources.openRawResourceFd(id);
    }

    @Override
    public void
    parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        // Any XmlPullParserException from the delegate propagates unchanged.
        mResources.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        mResources.parseBundleExtras(parser, outBundle);
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // The base-class state is updated first, so inherited members see the new configuration
        // even while the delegate is still unset.
        super.updateConfiguration(config, metrics);
        // The super constructor calls this before mResources is assigned
        if (mResources != null) {
            // Pushes the same change into the wrapped object so delegated lookups resolve against
            // the configuration the base class now holds.
            mResources.updateConfiguration(config, metrics);
        }
    }
}
