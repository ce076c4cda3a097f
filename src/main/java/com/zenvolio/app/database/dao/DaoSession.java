/*
 * Builds, for one open SQLiteDatabase, a greenDAO session that holds one DAO per local entity
 * table and hands those DAOs out. The constructor runs in three fixed phases. First it copies each
 * table's DaoConfig from the supplied map and gives the copy an identity scope of the requested
 * type. Then it builds every DAO from its copy, with a reference back to this session. Last, it
 * registers each DAO under its entity class with the AbstractDaoSession base. After construction
 * every field is final, so the getters and the base class's entity-based methods always reach the
 * same DAO instances.
 */
package com.zenvolio.app.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.bean.CloudFileInfo;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.CycHistoryInfo;
import com.zenvolio.app.database.bean.CycRecordInfo;
import com.zenvolio.app.database.bean.DocumentInfo;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.HLSRoom;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.bean.HomePage;
import com.zenvolio.app.database.bean.HomePageGoodsList;
import com.zenvolio.app.database.bean.HomeSortPage;
import com.zenvolio.app.database.bean.HotRecommend;
import com.zenvolio.app.database.bean.LocalActivityInfo;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.bean.LocalArticleBanner;
import com.zenvolio.app.database.bean.LocalAvatar;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalClubMember;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.bean.LocalFeed;
import com.zenvolio.app.database.bean.LocalGroupChatInfo;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.bean.LocalUserRole;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;
import com.zenvolio.app.database.bean.TopicList;
import com.zenvolio.app.database.bean.TopicNotify;
import com.zenvolio.app.database.bean.UploadVideoTask;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's configuration, one per DAO. Each copy is cloned from the
     * shared map in the constructor, so the identity scope set up on it is attached to this
     * session's copy and not to the map entry that other sessions clone from. Each copy is handed
     * to exactly one DAO below and not touched again by this class.
     */
    private final DaoConfig localArticleConfig;
    private final DaoConfig localClubConfig;
    private final DaoConfig localClubMemberConfig;
    private final DaoConfig localCollectConfig;
    private final DaoConfig localFeedConfig;
    private final DaoConfig localGroupChatInfoConfig;
    private final DaoConfig localMessageObjConfig;
    private final DaoConfig localRoleProfileConfig;
    private final DaoConfig localUserRoleConfig;
    private final DaoConfig messageConversationConfig;
    private final DaoConfig applyFriendConfig;
    private final DaoConfig serverUrlLocalPathRelationshipConfig;
    private final DaoConfig contactConfig;
    private final DaoConfig feedNotifyBeanConfig;
    private final DaoConfig groupChatListItemConfig;
    private final DaoConfig phoneContactConfig;
    private final DaoConfig localArticleBannerConfig;
    private final DaoConfig localAvatarConfig;
    private final DaoConfig commentCacheConfig;
    private final DaoConfig articleCommentNotifyConfig;
    private final DaoConfig uploadVideoTaskConfig;
    private final DaoConfig documentInfoConfig;
    private final DaoConfig cloudFileInfoConfig;
    private final DaoConfig roleNewsCountConfig;
    private final DaoConfig cycRecordInfoConfig;
    private final DaoConfig localActivityInfoConfig;
    private final DaoConfig cycHistoryInfoConfig;
    private final DaoConfig hlsUploadTaskConfig;
    private final DaoConfig hlsRoomConfig;
    private final DaoConfig topicListConfig;
    private final DaoConfig historyAccountConfig;
    private final DaoConfig topicNotifyConfig;
    private final DaoConfig clubForbiddenConfig;
    private final DaoConfig businessMessageConversationConfig;
    private final DaoConfig businessMessageConfig;
    private final DaoConfig homePageConfig;
    private final DaoConfig historyHomePageConfig;
    private final DaoConfig homePageGoodsListConfig;
    private final DaoConfig homeSortPageConfig;
    private final DaoConfig noteDraftConfig;
    private final DaoConfig hotRecommendConfig;

    /**
     * One DAO per entity type, each built once in the constructor on top of the matching config
     * field above. They are final and never replaced, so every caller that asks this session for a
     * given DAO gets the same instance and shares its entity cache.
     */
    private final LocalArticleDao localArticleDao;
    private final LocalClubDao localClubDao;
    private final LocalClubMemberDao localClubMemberDao;
    private final LocalCollectDao localCollectDao;
    private final LocalFeedDao localFeedDao;
    private final LocalGroupChatInfoDao localGroupChatInfoDao;
    private final LocalMessageObjDao localMessageObjDao;
    private final LocalRoleProfileDao localRoleProfileDao;
    private final LocalUserRoleDao localUserRoleDao;
    private final MessageConversationDao messageConversationDao;
    private final ApplyFriendDao applyFriendDao;
    private final ServerUrlLocalPathRelationshipDao serverUrlLocalPathRelationshipDao;
    private final ContactDao contactDao;
    private final FeedNotifyBeanDao feedNotifyBeanDao;
    private final GroupChatListItemDao groupChatListItemDao;
    private final PhoneContactDao phoneContactDao;
    private final LocalArticleBannerDao localArticleBannerDao;
    private final LocalAvatarDao localAvatarDao;
    private final CommentCacheDao commentCacheDao;
    private final ArticleCommentNotifyDao articleCommentNotifyDao;
    private final UploadVideoTaskDao uploadVideoTaskDao;
    private final DocumentInfoDao documentInfoDao;
    private final CloudFileInfoDao cloudFileInfoDao;
    private final RoleNewsCountDao roleNewsCountDao;
    private final CycRecordInfoDao cycRecordInfoDao;
    private final LocalActivityInfoDao localActivityInfoDao;
    private final CycHistoryInfoDao cycHistoryInfoDao;
    private final HLSUploadTaskDao hlsUploadTaskDao;
    private final HLSRoomDao hlsRoomDao;
    private final TopicListDao topicListDao;
    private final HistoryAccountDao historyAccountDao;
    private final TopicNotifyDao topicNotifyDao;
    private final ClubForbiddenDao clubForbiddenDao;
    private final BusinessMessageConversationDao businessMessageConversationDao;
    private final BusinessMessageDao businessMessageDao;
    private final HomePageDao homePageDao;
    private final HistoryHomePageDao historyHomePageDao;
    private final HomePageGoodsListDao homePageGoodsListDao;
    private final HomeSortPageDao homeSortPageDao;
    private final NoteDraftDao noteDraftDao;
    private final HotRecommendDao hotRecommendDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing key makes get
     * return null, the chained clone() throws a NullPointerException, and no session is created.
     * identityScope applies to every table alike; this constructor offers no per-table choice.
     * With IdentityScopeType.Session each DAO caches loaded entities by key, so loading the same
     * row twice yields one object. With None no cache is kept. The map is only read, never
     * modified, so it can be reused to build further sessions.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScope, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands the database to the base class, which keeps it for session-wide work such as
        // running a block of calls inside one transaction.
        super(db);

        // Clone first, then initialise the scope on the clone, so that the cache lives in this
        // session's copy only. Every table below repeats this clone-then-init pair, and any table
        // added later needs both lines before its DAO is built.
        localArticleConfig = daoConfigMap.get(LocalArticleDao.class).clone();
        localArticleConfig.initIdentityScope(identityScope);

        localClubConfig = daoConfigMap.get(LocalClubDao.class).clone();
        localClubConfig.initIdentityScope(identityScope);

        localClubMemberConfig = daoConfigMap.get(LocalClubMemberDao.class).clone();
        localClubMemberConfig.initIdentityScope(identityScope);

        localCollectConfig = daoConfigMap.get(LocalCollectDao.class).clone();
        localCollectConfig.initIdentityScope(identityScope);

        localFeedConfig = daoConfigMap.get(LocalFeedDao.class).clone();
        localFeedConfig.initIdentityScope(identityScope);

        localGroupChatInfoConfig = daoConfigMap.get(LocalGroupChatInfoDao.class).clone();
        localGroupChatInfoConfig.initIdentityScope(identityScope);

        localMessageObjConfig = daoConfigMap.get(LocalMessageObjDao.class).clone();
        localMessageObjConfig.initIdentityScope(identityScope);

        localRoleProfileConfig = daoConfigMap.get(LocalRoleProfileDao.class).clone();
        localRoleProfileConfig.initIdentityScope(identityScope);

        localUserRoleConfig = daoConfigMap.get(LocalUserRoleDao.class).clone();
        localUserRoleConfig.initIdentityScope(identityScope);

        messageConversationConfig = daoConfigMap.get(MessageConversationDao.class).clone();
        messageConversationConfig.initIdentityScope(identityScope);

        applyFriendConfig = daoConfigMap.get(ApplyFriendDao.class).clone();
        applyFriendConfig.initIdentityScope(identityScope);

        // The lookup key is the DAO class literal, so the field's long name plays no part in
        // finding the config; only the class object must match a key in the map.
        serverUrlLocalPathRelationshipConfig = daoConfigMap.get(ServerUrlLocalPathRelationshipDao.class).clone();
        serverUrlLocalPathRelationshipConfig.initIdentityScope(identityScope);

        contactConfig = daoConfigMap.get(ContactDao.class).clone();
        contactConfig.initIdentityScope(identityScope);

        feedNotifyBeanConfig = daoConfigMap.get(FeedNotifyBeanDao.class).clone();
        feedNotifyBeanConfig.initIdentityScope(identityScope);

        groupChatListItemConfig = daoConfigMap.get(GroupChatListItemDao.class).clone();
        groupChatListItemConfig.initIdentityScope(identityScope);

        phoneContactConfig = daoConfigMap.get(PhoneContactDao.class).clone();
        phoneContactConfig.initIdentityScope(identityScope);

        localArticleBannerConfig = daoConfigMap.get(LocalArticleBannerDao.class).clone();
        localArticleBannerConfig.initIdentityScope(identityScope);

        localAvatarConfig = daoConfigMap.get(LocalAvatarDao.class).clone();
        localAvatarConfig.initIdentityScope(identityScope);

        commentCacheConfig = daoConfigMap.get(CommentCacheDao.class).clone();
        commentCacheConfig.initIdentityScope(identityScope);

        articleCommentNotifyConfig = daoConfigMap.get(ArticleCommentNotifyDao.class).clone();
        articleCommentNotifyConfig.initIdentityScope(identityScope);

        uploadVideoTaskConfig = daoConfigMap.get(UploadVideoTaskDao.class).clone();
        uploadVideoTaskConfig.initIdentityScope(identityScope);

        documentInfoConfig = daoConfigMap.get(DocumentInfoDao.class).clone();
        documentInfoConfig.initIdentityScope(identityScope);

        cloudFileInfoConfig = daoConfigMap.get(CloudFileInfoDao.class).clone();
        cloudFileInfoConfig.initIdentityScope(identityScope);

        roleNewsCountConfig = daoConfigMap.get(RoleNewsCountDao.class).clone();
        roleNewsCountConfig.initIdentityScope(identityScope);

        cycRecordInfoConfig = daoConfigMap.get(CycRecordInfoDao.class).clone();
        cycRecordInfoConfig.initIdentityScope(identityScope);

        localActivityInfoConfig = daoConfigMap.get(LocalActivityInfoDao.class).clone();
        localActivityInfoConfig.initIdentityScope(identityScope);

        cycHistoryInfoConfig = daoConfigMap.get(CycHistoryInfoDao.class).clone();
        cycHistoryInfoConfig.initIdentityScope(identityScope);

        // The two HLS configs follow the same clone-then-init pattern and get the same scope type
        // as every other table.
        hlsUploadTaskConfig = daoConfigMap.get(HLSUploadTaskDao.class).clone();
        hlsUploadTaskConfig.initIdentityScope(identityScope);

        hlsRoomConfig = daoConfigMap.get(HLSRoomDao.class).clone();
        hlsRoomConfig.initIdentityScope(identityScope);

        topicListConfig = daoConfigMap.get(TopicListDao.class).clone();
        topicListConfig.initIdentityScope(identityScope);

        historyAccountConfig = daoConfigMap.get(HistoryAccountDao.class).clone();
        historyAccountConfig.initIdentityScope(identityScope);

        topicNotifyConfig = daoConfigMap.get(TopicNotifyDao.class).clone();
        topicNotifyConfig.initIdentityScope(identityScope);

        clubForbiddenConfig = daoConfigMap.get(ClubForbiddenDao.class).clone();
        clubForbiddenConfig.initIdentityScope(identityScope);

        businessMessageConversationConfig = daoConfigMap.get(BusinessMessageConversationDao.class).clone();
        businessMessageConversationConfig.initIdentityScope(identityScope);

        businessMessageConfig = daoConfigMap.get(BusinessMessageDao.class).clone();
        businessMessageConfig.initIdentityScope(identityScope);

        homePageConfig = daoConfigMap.get(HomePageDao.class).clone();
        homePageConfig.initIdentityScope(identityScope);

        historyHomePageConfig = daoConfigMap.get(HistoryHomePageDao.class).clone();
        historyHomePageConfig.initIdentityScope(identityScope);

        homePageGoodsListConfig = daoConfigMap.get(HomePageGoodsListDao.class).clone();
        homePageGoodsListConfig.initIdentityScope(identityScope);

        homeSortPageConfig = daoConfigMap.get(HomeSortPageDao.class).clone();
        homeSortPageConfig.initIdentityScope(identityScope);

        // With a Session scope, a NoteDraft loaded twice is one object, so an unsaved edit to it
        // is visible to every holder of that object before it is written.
        noteDraftConfig = daoConfigMap.get(NoteDraftDao.class).clone();
        noteDraftConfig.initIdentityScope(identityScope);

        // Last config. Every config must be ready before the DAO block below, because a DAO picks
        // up its config's identity scope when it is constructed.
        hotRecommendConfig = daoConfigMap.get(HotRecommendDao.class).clone();
        hotRecommendConfig.initIdentityScope(identityScope);

        // Each DAO receives its own config copy and this session. Because the session is handed
        // out while its constructor is still running, a DAO constructor may only store the
        // reference. A getter called on it at this point could return null for DAOs assigned later
        // in this block.
        localArticleDao = new LocalArticleDao(localArticleConfig, this);
        localClubDao = new LocalClubDao(localClubConfig, this);
        localClubMemberDao = new LocalClubMemberDao(localClubMemberConfig, this);
        localCollectDao = new LocalCollectDao(localCollectConfig, this);
        localFeedDao = new LocalFeedDao(localFeedConfig, this);
        localGroupChatInfoDao = new LocalGroupChatInfoDao(localGroupChatInfoConfig, this);
        localMessageObjDao = new LocalMessageObjDao(localMessageObjConfig, this);
        localRoleProfileDao = new LocalRoleProfileDao(localRoleProfileConfig, this);
        localUserRoleDao = new LocalUserRoleDao(localUserRoleConfig, this);
        messageConversationDao = new MessageConversationDao(messageConversationConfig, this);
        applyFriendDao = new ApplyFriendDao(applyFriendConfig, this);
        serverUrlLocalPathRelationshipDao = new ServerUrlLocalPathRelationshipDao(serverUrlLocalPathRelationshipConfig, this);
        contactDao = new ContactDao(contactConfig, this);
        feedNotifyBeanDao = new FeedNotifyBeanDao(feedNotifyBeanConfig, this);
        groupChatListItemDao = new GroupChatListItemDao(groupChatListItemConfig, this);
        phoneContactDao = new PhoneContactDao(phoneContactConfig, this);
        localArticleBannerDao = new LocalArticleBannerDao(localArticleBannerConfig, this);
        localAvatarDao = new LocalAvatarDao(localAvatarConfig, this);
        commentCacheDao = new CommentCacheDao(commentCacheConfig, this);
        articleCommentNotifyDao = new ArticleCommentNotifyDao(articleCommentNotifyConfig, this);
        uploadVideoTaskDao = new UploadVideoTaskDao(uploadVideoTaskConfig, this);
        documentInfoDao = new DocumentInfoDao(documentInfoConfig, this);
        cloudFileInfoDao = new CloudFileInfoDao(cloudFileInfoConfig, this);
        roleNewsCountDao = new RoleNewsCountDao(roleNewsCountConfig, this);
        cycRecordInfoDao = new CycRecordInfoDao(cycRecordInfoConfig, this);
        localActivityInfoDao = new LocalActivityInfoDao(localActivityInfoConfig, this);
        cycHistoryInfoDao = new CycHistoryInfoDao(cycHistoryInfoConfig, this);
        // The HLS DAOs are built in the same pass. Their order among the DAOs does not matter
        // here, since each constructor receives only its own config and this session.
        hlsUploadTaskDao = new HLSUploadTaskDao(hlsUploadTaskConfig, this);
        hlsRoomDao = new HLSRoomDao(hlsRoomConfig, this);
        topicListDao = new TopicListDao(topicListConfig, this);
        historyAccountDao = new HistoryAccountDao(historyAccountConfig, this);
        topicNotifyDao = new TopicNotifyDao(topicNotifyConfig, this);
        clubForbiddenDao = new ClubForbiddenDao(clubForbiddenConfig, this);
        businessMessageConversationDao = new BusinessMessageConversationDao(businessMessageConversationConfig, this);
        businessMessageDao = new BusinessMessageDao(businessMessageConfig, this);
        homePageDao = new HomePageDao(homePageConfig, this);
        historyHomePageDao = new HistoryHomePageDao(historyHomePageConfig, this);
        homePageGoodsListDao = new HomePageGoodsListDao(homePageGoodsListConfig, this);
        homeSortPageDao = new HomeSortPageDao(homeSortPageConfig, this);
        noteDraftDao = new NoteDraftDao(noteDraftConfig, this);
        hotRecommendDao = new HotRecommendDao(hotRecommendConfig, this);

        // Registration keys each DAO by its entity class, whereas the config map is keyed by DAO
        // class. The base class uses this mapping when it is given an entity or an entity class,
        // so session-level insert, update, delete and load calls find the right DAO. An entity
        // type left unregistered here would fail there even though its DAO exists.
        registerDao(LocalArticle.class, localArticleDao);
        registerDao(LocalClub.class, localClubDao);
        registerDao(LocalClubMember.class, localClubMemberDao);
        registerDao(LocalCollect.class, localCollectDao);
        registerDao(LocalFeed.class, localFeedDao);
        registerDao(LocalGroupChatInfo.class, localGroupChatInfoDao);
        registerDao(LocalMessageObj.class, localMessageObjDao);
        registerDao(LocalRoleProfile.class, localRoleProfileDao);
        registerDao(LocalUserRole.class, localUserRoleDao);
        registerDao(MessageConversation.class, messageConversationDao);
        registerDao(ApplyFriend.class, applyFriendDao);
        registerDao(ServerUrlLocalPathRelationship.class, serverUrlLocalPathRelationshipDao);
        registerDao(Contact.class, contactDao);
        registerDao(FeedNotifyBean.class, feedNotifyBeanDao);
        registerDao(GroupChatListItem.class, groupChatListItemDao);
        registerDao(PhoneContact.class, phoneContactDao);
        registerDao(LocalArticleBanner.class, localArticleBannerDao);
        registerDao(LocalAvatar.class, localAvatarDao);
        registerDao(CommentCache.class, commentCacheDao);
        registerDao(ArticleCommentNotify.class, articleCommentNotifyDao);
        // UploadVideoTask, DocumentInfo, CloudFileInfo, CycRecordInfo, LocalActivityInfo,
        // CycHistoryInfo, TopicList and TopicNotify have no getter in this class. Outside code
        // reaches their DAOs through the base class's lookup by entity class, which depends on
        // these registrations.
        registerDao(UploadVideoTask.class, uploadVideoTaskDao);
        registerDao(DocumentInfo.class, documentInfoDao);
        registerDao(CloudFileInfo.class, cloudFileInfoDao);
        registerDao(RoleNewsCount.class, roleNewsCountDao);
        registerDao(CycRecordInfo.class, cycRecordInfoDao);
        registerDao(LocalActivityInfo.class, localActivityInfoDao);
        registerDao(CycHistoryInfo.class, cycHistoryInfoDao);
        registerDao(HLSUploadTask.class, hlsUploadTaskDao);
        registerDao(HLSRoom.class, hlsRoomDao);
        registerDao(TopicList.class, topicListDao);
        registerDao(HistoryAccount.class, historyAccountDao);
        registerDao(TopicNotify.class, topicNotifyDao);
        registerDao(ClubForbidden.class, clubForbiddenDao);
        registerDao(BusinessMessageConversation.class, businessMessageConversationDao);
        registerDao(BusinessMessage.class, businessMessageDao);
        registerDao(HomePage.class, homePageDao);
        registerDao(HistoryHomePage.class, historyHomePageDao);
        registerDao(HomePageGoodsList.class, homePageGoodsListDao);
        registerDao(HomeSortPage.class, homeSortPageDao);
        registerDao(NoteDraft.class, noteDraftDao);
        // Final registration. Every DAO built above is registered exactly once under its own
        // entity class, so the base class's view of the session covers every table.
        registerDao(HotRecommend.class, hotRecommendDao);
    }
    
    /**
     * Each getter returns the final field assigned in the constructor. Repeated calls give the
     * same DAO and share its cache, and none of them creates or opens anything.
     */
    public BusinessMessageDao getBusinessMessageDao() {
        return businessMessageDao;
    }

    public HomePageDao getHomePageDao() {
        return homePageDao;
    }

    public HistoryHomePageDao getHistoryHomePageDao() {
        return historyHomePageDao;
    }

    public HomePageGoodsListDao getHomePageGoodsListDao() {
        return homePageGoodsListDao;
    }

    public HomeSortPageDao getHomeSortPageDao() {
        return homeSortPageDao;
    }

    public NoteDraftDao getNoteDraftDao() {
        return noteDraftDao;
    }

    public HotRecommendDao getHotRecommendDao() {
        return hotRecommendDao;
    }

    /**
     * Entities loaded through this DAO under a Session scope stay cached in it for as long as this
     * session instance is in use.
     */
    public LocalArticleDao getLocalArticleDao() {
        return localArticleDao;
    }

    public LocalClubDao getLocalClubDao() {
        return localClubDao;
    }

    public LocalClubMemberDao getLocalClubMemberDao() {
        return localClubMemberDao;
    }

    public LocalCollectDao getLocalCollectDao() {
        return localCollectDao;
    }

    public LocalFeedDao getLocalFeedDao() {
        return localFeedDao;
    }

    public LocalGroupChatInfoDao getLocalGroupChatInfoDao() {
        return localGroupChatInfoDao;
    }

    public LocalMessageObjDao getLocalMessageObjDao() {
        return localMessageObjDao;
    }

    public LocalRoleProfileDao getLocalRoleProfileDao() {
        return localRoleProfileDao;
    }

    public LocalUserRoleDao getLocalUserRoleDao() {
        return localUserRoleDao;
    }

    public MessageConversationDao getMessageConversationDao() {
        return messageConversationDao;
    }

    public ApplyFriendDao getApplyFriendDao() {
        return applyFriendDao;
    }

    public ServerUrlLocalPathRelationshipDao getServerUrlLocalPathRelationshipDao() {
        return serverUrlLocalPathRelationshipDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public FeedNotifyBeanDao getFeedNotifyBeanDao() {
        return feedNotifyBeanDao;
    }

    public GroupChatListItemDao getGroupChatListItemDao() {
        return groupChatListItemDao;
    }

    public PhoneContactDao getPhoneContactDao() {
        return phoneContactDao;
    }

    public LocalArticleBannerDao getLocalArticleBannerDao() {
        return localArticleBannerDao;
    }

    public LocalAvatarDao getLocalAvatarDao() {
        return localAvatarDao;
    }

    public CommentCacheDao getCommentCacheDao() {
        return commentCacheDao;
    }

    public ArticleCommentNotifyDao getArticleCommentNotifyDao() {
        return articleCommentNotifyDao;
    }

    /**
     * Like every DAO here, this one works on the database passed to the constructor, so its writes
     * take part in a transaction that the session runs.
     */
    public RoleNewsCountDao getRoleNewsCountDao() {
        return roleNewsCountDao;
    }

    /**
     * The HLS getters use an upper-case prefix while their fields use lower case; callers must use
     * these exact method names.
     */
    public HLSUploadTaskDao getHLSUploadTaskDao() {
        return hlsUploadTaskDao;
    }

    public HLSRoomDao getHLSRoomDao() {
        return hlsRoomDao;
    }

    /**
     * History accounts use the same session-wide scope. If the session was built with
     * IdentityScopeType.None, each load returns a fresh object rather than a cached one.
     */
    public HistoryAccountDao getHistoryAccountDao() {
        return historyAccountDao;
    }

    public ClubForbiddenDao getClubForbiddenDao() {
        return clubForbiddenDao;
    }

    public BusinessMessageConversationDao getBusinessMessageConversationDao() {
        // This is the same instance that is registered for BusinessMessageConversation, so calls
        // made through the session with such an entity and calls made through this DAO hit the
        // same table and the same cache. Business messages have their own DAO and cache, and
        // nothing in this class links the two tables.
        return businessMessageConversationDao;
    }
}
