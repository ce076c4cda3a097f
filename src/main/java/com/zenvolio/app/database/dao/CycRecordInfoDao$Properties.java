package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CycRecordInfo.
 */
public class CycRecordInfoDao$Properties {
    /**
     * Ordinals 0 to 9 must match the column positions; inserting a property means renumbering all
     * later ones.
     */
    public final static Property recordIdProperty = new Property(0, Long.class, "recordId", true, "RECORD_ID");
    public final static Property uidProperty = new Property(1, String.class, "uid", false, "UID");
    public final static Property ridProperty = new Property(2, long.class, "rid", false, "RID");
    public final static Property tDistProperty = new Property(3, float.class, "tDist", false, "T_DIST");
    public final static Property maxSpeedProperty = new Property(4, float.class, "maxSpeed", false, "MAX_SPEED");
    public final static Property aveSpeedProperty = new Property(5, float.class, "aveSpeed", false, "AVE_SPEED");
    public final static Property tTimeProperty = new Property(6, long.class, "tTime", false, "T_TIME");
    public final static Property endTimeProperty = new Property(7, long.class, "endTime", false, "END_TIME");
    public final static Property upLoadProperty = new Property(8, boolean.class, "upLoad", false, "UP_LOAD");
    public final static Property minTimeProperty = new Property(9, long.class, "minTime", false, "MIN_TIME");
}
