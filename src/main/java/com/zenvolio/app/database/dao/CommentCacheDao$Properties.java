package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CommentCache.
 */
public class CommentCacheDao$Properties {
    /**
     * Ordinals 0 to 4 must match the cursor offsets used in readEntity; only id is the primary
     * key, mapped to column "_id".
     */
    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property roleIdProperty = new Property(1, long.class, "roleId", false, "ROLE_ID");
    public final static Property typeProperty = new Property(2, int.class, "type", false, "TYPE");
    public final static Property targetIdProperty = new Property(3, long.class, "targetId", false, "TARGET_ID");
    public final static Property contentProperty = new Property(4, String.class, "content", false, "CONTENT");
}
