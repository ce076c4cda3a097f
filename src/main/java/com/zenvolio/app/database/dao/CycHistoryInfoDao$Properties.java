package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CycHistoryInfo.
 */
public class CycHistoryInfoDao$Properties {
    /**
     * Property ordinals 0 to 7 must stay aligned with the cursor offsets in readEntity.
     */
    public final static Property recordIdProperty = new Property(0, Long.class, "recordId", true, "RECORD_ID");
    public final static Property ridProperty = new Property(1, long.class, "rid", false, "RID");
    public final static Property tDistProperty = new Property(2, float.class, "tDist", false, "T_DIST");
    public final static Property maxSpeedProperty = new Property(3, float.class, "maxSpeed", false, "MAX_SPEED");
    public final static Property aveSpeedProperty = new Property(4, float.class, "aveSpeed", false, "AVE_SPEED");
    public final static Property tTimeProperty = new Property(5, long.class, "tTime", false, "T_TIME");
    public final static Property endTimeProperty = new Property(6, long.class, "endTime", false, "END_TIME");
    /**
     * Declared boolean though the column is INTEGER; the DAO converts with 1 or 0 on write and
     * non-zero on read.
     */
    public final static Property upLoadProperty = new Property(7, boolean.class, "upLoad", false, "UP_LOAD");
}
