/*
 * Central registry for the app's greenDAO schema: it creates or drops every entity table and
 * builds sessions that hand out the DAOs. The constructor registers each DAO class with
 * AbstractDaoMaster, which fills the shared daoConfigMap. newSession passes that map to every
 * DaoSession, so one DaoMaster can serve many sessions over the same SQLiteDatabase. The open
 * helpers call createAllTables and dropAllTables when a database is created or upgraded. A DAO
 * added to the schema has to appear in the create list, the drop list and the constructor, or its
 * table or its config will be missing.
 */
package com.zenvolio.app.database.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper by SchemaOpenHelper and to AbstractDaoMaster. Raising it makes
     * Android run onUpgrade on databases stored at a lower version, and UpgradeOpenHelper then
     * drops and recreates every table, so all locally stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE. With ifNotExists false, a table that already
        // exists makes execSQL throw, which stops the remaining creates; onCreate passes false
        // because it only runs on a fresh database.
        LocalArticleDao.createTable(db, ifNotExists);
        LocalClubDao.createTable(db, ifNotExists);
        LocalClubMemberDao.createTable(db, ifNotExists);
        LocalCollectDao.createTable(db, ifNotExists);
        LocalFeedDao.createTable(db, ifNotExists);
        LocalGroupChatInfoDao.createTable(db, ifNotExists);
        LocalMessageObjDao.createTable(db, ifNotExists);
        LocalRoleProfileDao.createTable(db, ifNotExists);
        LocalUserRoleDao.createTable(db, ifNotExists);
        MessageConversationDao.createTable(db, ifNotExists);
        ApplyFriendDao.createTable(db, ifNotExists);
        ServerUrlLocalPathRelationshipDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        FeedNotifyBeanDao.createTable(db, ifNotExists);
        GroupChatListItemDao.createTable(db, ifNotExists);
        PhoneContactDao.createTable(db, ifNotExists);
        LocalArticleBannerDao.createTable(db, ifNotExists);
        LocalAvatarDao.createTable(db, ifNotExists);
        CommentCacheDao.createTable(db, ifNotExists);
        ArticleCommentNotifyDao.createTable(db, ifNotExists);
        UploadVideoTaskDao.createTable(db, ifNotExists);
        DocumentInfoDao.createTable(db, ifNotExists);
        CloudFileInfoDao.createTable(db, ifNotExists);
        RoleNewsCountDao.createTable(db, ifNotExists);
        CycRecordInfoDao.createTable(db, ifNotExists);
        LocalActivityInfoDao.createTable(db, ifNotExists);
        CycHistoryInfoDao.createTable(db, ifNotExists);
        HLSUploadTaskDao.createTable(db, ifNotExists);
        HLSRoomDao.createTable(db, ifNotExists);
        TopicListDao.createTable(db, ifNotExists);
        HistoryAccountDao.createTable(db, ifNotExists);
        TopicNotifyDao.createTable(db, ifNotExists);
        ClubForbiddenDao.createTable(db, ifNotExists);
        BusinessMessageConversationDao.createTable(db, ifNotExists);
        BusinessMessageDao.createTable(db, ifNotExists);
        HomePageDao.createTable(db, ifNotExists);
        HistoryHomePageDao.createTable(db, ifNotExists);
        HomePageGoodsListDao.createTable(db, ifNotExists);
        HomeSortPageDao.createTable(db, ifNotExists);
        NoteDraftDao.createTable(db, ifNotExists);
        HotRecommendDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of throwing, so an upgrade can
        // drop tables from a database that never had all of them; the rows in every listed table
        // are discarded.
        LocalArticleDao.dropTable(db, ifExists);
        LocalClubDao.dropTable(db, ifExists);
        LocalClubMemberDao.dropTable(db, ifExists);
        LocalCollectDao.dropTable(db, ifExists);
        LocalFeedDao.dropTable(db, ifExists);
        LocalGroupChatInfoDao.dropTable(db, ifExists);
        LocalMessageObjDao.dropTable(db, ifExists);
        LocalRoleProfileDao.dropTable(db, ifExists);
        LocalUserRoleDao.dropTable(db, ifExists);
        MessageConversationDao.dropTable(db, ifExists);
        ApplyFriendDao.dropTable(db, ifExists);
        ServerUrlLocalPathRelationshipDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        FeedNotifyBeanDao.dropTable(db, ifExists);
        GroupChatListItemDao.dropTable(db, ifExists);
        PhoneContactDao.dropTable(db, ifExists);
        LocalArticleBannerDao.dropTable(db, ifExists);
        LocalAvatarDao.dropTable(db, ifExists);
        CommentCacheDao.dropTable(db, ifExists);
        ArticleCommentNotifyDao.dropTable(db, ifExists);
        UploadVideoTaskDao.dropTable(db, ifExists);
        DocumentInfoDao.dropTable(db, ifExists);
        CloudFileInfoDao.dropTable(db, ifExists);
        RoleNewsCountDao.dropTable(db, ifExists);
        CycRecordInfoDao.dropTable(db, ifExists);
        LocalActivityInfoDao.dropTable(db, ifExists);
        CycHistoryInfoDao.dropTable(db, ifExists);
        HLSUploadTaskDao.dropTable(db, ifExists);
        HLSRoomDao.dropTable(db, ifExists);
        TopicListDao.dropTable(db, ifExists);
        HistoryAccountDao.dropTable(db, ifExists);
        TopicNotifyDao.dropTable(db, ifExists);
        ClubForbiddenDao.dropTable(db, ifExists);
        BusinessMessageConversationDao.dropTable(db, ifExists);
        BusinessMessageDao.dropTable(db, ifExists);
        HomePageDao.dropTable(db, ifExists);
        HistoryHomePageDao.dropTable(db, ifExists);
        HomePageGoodsListDao.dropTable(db, ifExists);
        HomeSortPageDao.dropTable(db, ifExists);
        NoteDraftDao.dropTable(db, ifExists);
        HotRecommendDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Hands the database and version to AbstractDaoMaster, which keeps the database in the db
        // field that newSession passes on.
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO class (table, properties, key column)
        // and stores it in daoConfigMap; a DAO left out here cannot be obtained from any session
        // created later.
        registerDaoClass(LocalArticleDao.class);
        registerDaoClass(LocalClubDao.class);
        registerDaoClass(LocalClubMemberDao.class);
        registerDaoClass(LocalCollectDao.class);
        registerDaoClass(LocalFeedDao.class);
        registerDaoClass(LocalGroupChatInfoDao.class);
        registerDaoClass(LocalMessageObjDao.class);
        registerDaoClass(LocalRoleProfileDao.class);
        registerDaoClass(LocalUserRoleDao.class);
        registerDaoClass(MessageConversationDao.class);
        registerDaoClass(ApplyFriendDao.class);
        registerDaoClass(ServerUrlLocalPathRelationshipDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(FeedNotifyBeanDao.class);
        registerDaoClass(GroupChatListItemDao.class);
        registerDaoClass(PhoneContactDao.class);
        registerDaoClass(LocalArticleBannerDao.class);
        registerDaoClass(LocalAvatarDao.class);
        registerDaoClass(CommentCacheDao.class);
        registerDaoClass(ArticleCommentNotifyDao.class);
        registerDaoClass(UploadVideoTaskDao.class);
        registerDaoClass(DocumentInfoDao.class);
        registerDaoClass(CloudFileInfoDao.class);
        registerDaoClass(RoleNewsCountDao.class);
        registerDaoClass(CycRecordInfoDao.class);
        registerDaoClass(LocalActivityInfoDao.class);
        registerDaoClass(CycHistoryInfoDao.class);
        registerDaoClass(HLSUploadTaskDao.class);
        registerDaoClass(HLSRoomDao.class);
        registerDaoClass(TopicListDao.class);
        registerDaoClass(HistoryAccountDao.class);
        registerDaoClass(TopicNotifyDao.class);
        registerDaoClass(ClubForbiddenDao.class);
        registerDaoClass(BusinessMessageConversationDao.class);
        registerDaoClass(BusinessMessageDao.class);
        registerDaoClass(HomePageDao.class);
        registerDaoClass(HistoryHomePageDao.class);
        registerDaoClass(HomePageGoodsListDao.class);
        registerDaoClass(HomeSortPageDao.class);
        registerDaoClass(NoteDraftDao.class);
        registerDaoClass(HotRecommendDao.class);
    }
    
    /**
     * Uses the Session identity scope, so within one DaoSession, loading the same key twice
     * returns the same cached entity object rather than a new one.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to get fresh
     * objects on every load, while using the same registered configs.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
