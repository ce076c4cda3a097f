package com.zenvolio.app.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Contact.
 */
public class ContactDao$Properties {
    /**
     * Key property is autoID in column AUTO_ID; idProperty is an ordinary column and is not the
     * primary key.
     */
    public final static Property autoIdProperty = new Property(0, Long.class, "autoID", true, "AUTO_ID");
    public final static Property isCheckedProperty = new Property(1, int.class, "isChecked", false, "IS_CHECKED");
    public final static Property idProperty = new Property(2, long.class, "id", false, "ID");
    public final static Property userIdProperty = new Property(3, long.class, "userId", false, "USER_ID");
    public final static Property xProperty = new Property(4, int.class, "x", false, "X");
    public final static Property yProperty = new Property(5, int.class, "y", false, "Y");
    public final static Property addtimeProperty = new Property(6, long.class, "addtime", false, "ADDTIME");
    public final static Property sourceProperty = new Property(7, int.class, "source", false, "SOURCE");
    public final static Property interestIdProperty = new Property(8, long.class, "interestId", false, "INTEREST_ID");
    public final static Property levelProperty = new Property(9, int.class, "level", false, "LEVEL");
    /**
     * The spelling nickename must stay as is, since it names both the entity field and the
     * NICKENAME column.
     */
    public final static Property nickenameProperty = new Property(10, String.class, "nickename", false, "NICKENAME");
    public final static Property imgPathProperty = new Property(11, String.class, "imgPath", false, "IMG_PATH");
    public final static Property sexProperty = new Property(12, int.class, "sex", false, "SEX");
    public final static Property birthdateProperty = new Property(13, long.class, "birthdate", false, "BIRTHDATE");
    public final static Property myRoleIdProperty = new Property(14, long.class, "myRoleId", false, "MY_ROLE_ID");
    public final static Property titleProperty = new Property(15, String.class, "title", false, "TITLE");
    public final static Property labelProperty = new Property(16, String.class, "label", false, "LABEL");
}
