/*
 * Supplies one ImagePageFragment per image to a ViewPager and keeps a map from position to
 * fragment so the activity can reach the live page. Every fragment gets the activity's shared
 * settings and both path arrays as arguments, plus its own position.
 */
package com.zenvolio.app.view.imagepicker;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ImagePagerAdapter extends FragmentStatePagerAdapter
{
    final ImagePagerActivity activity;
    /**
     * Holds only the pages that are currently attached; entries are added when a page is created
     * or restored and removed when it is destroyed.
     */
    private Map<Integer, ImagePageFragment> fragments = new HashMap();

    public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position)
    {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putBoolean("just_show", this.activity.viewOnly);
        args.putInt("position", position);
        args.putStringArray("images_path", this.activity.imagesPath);
        args.putStringArray("small_images_path", this.activity.smallImagesPath);
        args.putBoolean("can_add_to_favorites", this.activity.canAddToFavorites);
        args.putBoolean("no_long_click", this.activity.noEvent);
        args.putBoolean("is_from_other_chat_world", this.activity.fromOtherChatWorld);
        fragment.setArguments(args);
        this.fragments.put(Integer.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // FragmentStatePagerAdapter can restore a page from saved state without calling getItem,
        // so the map is refreshed here as well.
        Object object = super.instantiateItem(container, position);
        this.fragments.put(Integer.valueOf(position), (ImagePageFragment)object);
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        this.fragments.remove(Integer.valueOf(position));
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
        // imageList sets the count when it is present; otherwise the length of imagesPath does.
        return this.activity.imageList != null ? this.activity.imageList.size() : this.activity.imagesPath.length;
    }

    public ImagePageFragment getFragment(int position)
    {
        // Returns null for a position that is not currently attached.
        return this.fragments.get(Integer.valueOf(position));
    }
}
