package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps ServerUrlLocalPathRelationship to the SERVER_URL_LOCAL_PATH_RELATIONSHIP table; the column positions agree across createTable,
 * bindValues, readEntity and Properties.
 */
public class ServerUrlLocalPathRelationshipDao extends AbstractDao<ServerUrlLocalPathRelationship, String> {

    public static final String TABLENAME = "SERVER_URL_LOCAL_PATH_RELATIONSHIP";

    /**
     * Column descriptors in table order, for queries.
     */
    public static class Properties {
        public final static Property ServerUrl = new Property(0, String.class, "serverUrl", true, "SERVER_URL");
        public final static Property LocalPath = new Property(1, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property FileLength = new Property(2, long.class, "fileLength", false, "FILE_LENGTH");
    }

    public ServerUrlLocalPathRelationshipDao(DaoConfig config) {
        super(config);
    }

    public ServerUrlLocalPathRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'SERVER_URL_LOCAL_PATH_RELATIONSHIP' (" + //
                "'SERVER_URL' TEXT PRIMARY KEY NOT NULL ," + // 0: serverUrl
                "'LOCAL_PATH' TEXT ," + // 1: localPath
                "'FILE_LENGTH' INTEGER NOT NULL);"); // 2: fileLength
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SERVER_URL_LOCAL_PATH_RELATIONSHIP'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ServerUrlLocalPathRelationship entity) {
        stmt.clearBindings();

        String serverUrl = entity.getServerUrl();
        if (serverUrl != null) {
            stmt.bindString(1, serverUrl);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(2, localPath);
        }
        stmt.bindLong(3, entity.getFileLength());
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected ServerUrlLocalPathRelationship readEntity(Cursor cursor, int offset) {
        ServerUrlLocalPathRelationship entity = new ServerUrlLocalPathRelationship( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // serverUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localPath
            cursor.getLong(offset + 2) // fileLength
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ServerUrlLocalPathRelationship entity, int offset) {
        entity.setServerUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileLength(cursor.getLong(offset + 2));
    }

    @Override
    protected String updateKeyAfterInsert(ServerUrlLocalPathRelationship entity, long rowId) {
        return entity.getServerUrl();
    }

    @Override
    protected String getKey(ServerUrlLocalPathRelationship entity) {
        return entity != null ? entity.getServerUrl() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
