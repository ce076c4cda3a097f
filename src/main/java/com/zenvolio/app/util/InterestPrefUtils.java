package com.zenvolio.app.util;

import com.garvarel.api.domain.ArticleModule;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An interest's configured tags (per module type, from the config the flash screen loads) and
 * whether a role has chosen its interest tags.
 */
public class InterestPrefUtils {

    private static final int[] TAG_COLORS = {0xFF2F8FE8, 0xFFE8884A, 0xFF4AB866, 0xFFB85AE0, 0xFFE84A7A, 0xFF4AC6C6};

    /**
     * The tags of the interest's module of the given type, null when it has none.
     */
    public static List<String> getTypes(long interestId, int moduleType) {
        UserRole role = AppApplication.getRoleByInterest(interestId);
        if (role == null || role.getInterest() == null || role.getInterest().getModules() == null) {
            return null;
        }
        for (ArticleModule module : role.getInterest().getModules()) {
            if (module.getModuleType() != null && module.getModuleType() == moduleType) {
                return module.getTags();
            }
        }
        return null;
    }

    public static List<String> getInterestTags(long interestId, int moduleType) {
        return getTypes(interestId, moduleType);
    }

    public static boolean isTagsChosen(long roleId) {
        return PreferenceUtil.getBoolean("interest_tags_chosen" + roleId, false);
    }

    public static void setTagsChosen(long roleId, boolean chosen) {
        PreferenceUtil.putBoolean("interest_tags_chosen" + roleId, chosen);
    }

    /**
     * Colours for count tags, going round a fixed set.
     */
    public static int[] getTagColors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = TAG_COLORS[i % TAG_COLORS.length];
        }
        return colors;
    }

    /**
     * count different positions out of total, in random order; null when count is more than total.
     */
    public static int[] pickIndices(int count, int total) {
        if (count > total) {
            return null;
        }
        List<Integer> positions = new ArrayList<Integer>();
        for (int i = 0; i < total; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions);
        int[] picked = new int[count];
        for (int i = 0; i < count; i++) {
            picked[i] = positions.get(i);
        }
        return picked;
    }
}
