/*
 * Static helpers store clubs and club members in the per-user database session from
 * AppApplication, with rows scoped by club id and role id. saveClub inserts a club only once and
 * never overwrites it. saveMembers instead uses insert-or-replace, and each member row holds the
 * whole member serialized to JSON, so searchMembers can match a keyword anywhere in that text and
 * rebuild the objects. Every database call prints and swallows its exceptions, so a failed read
 * returns null instead of throwing.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalClubMember;
import com.zenvolio.app.database.dao.LocalClubDao;
import com.zenvolio.app.database.dao.LocalClubMemberDao;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ClubDbManager {

	/**
	 * Returns every club stored under the given role id, or null when the query throws, so callers
	 * must handle null.
	 */
	public static List<LocalClub> getClubsByRid(long rid){
		long s = System.currentTimeMillis();
		List<LocalClub> clubs = null;
		try {
			clubs = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Roleid.eq(rid)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "getClubs() cost time "+(System.currentTimeMillis() -s));
		return clubs;
	}

	/**
	 * Only the row matching both the club id and the role id is removed, so the same club kept
	 * under another role stays.
	 */
	public static void deleteClub(long id,long rid){
		long s = System.currentTimeMillis();
		try {
			AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Roleid.eq(rid),LocalClubDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "deleteClub() cost time "+(System.currentTimeMillis() -s));
	}

	public static void saveClub(LocalClub club){
		long s = System.currentTimeMillis();
		try {
			// The lookup uses the pair of club id and role id, so the same club may be saved once
			// for each role.
			LocalClub c = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Id.eq(club.getId()),LocalClubDao.Properties.Roleid.eq(
							club.getRoleid())).limit(1).unique();
			if (c == null){//只在本地没有时保存，已有的不覆盖
				AppApplication.getUserDaoSession().getLocalClubDao().insert(club);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "saveClub() cost time "+(System.currentTimeMillis() -s));
	}

	/**
	 * Clears every club row for the role in one delete statement, without loading the rows first.
	 */
	public static void deleteClubsByRid(long rid){
		long s = System.currentTimeMillis();
		try {
			AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Roleid.eq(rid)).buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "deleteClubsByRid() cost time "+(System.currentTimeMillis() -s));
	}

	/**
	 * Only the image path is copied onto the stored row; every other stored field keeps its value.
	 */
	public static void updateClubImg(LocalClub club){
		try {
			long s = System.currentTimeMillis();
			// Matches by club id alone, so when several roles hold the same club only the single
			// row returned here is updated.
			LocalClub localClub = AppApplication.getUserDaoSession().getLocalClubDao()
					.queryBuilder().where(LocalClubDao.Properties.Id.eq(club.getId())).limit(1).unique();
			// If no row matched, localClub is null and this line throws into the catch, so nothing
			// is updated and the timing log is skipped.
			localClub.setImgPath(club.getImgPath());
			AppApplication.getUserDaoSession().getLocalClubDao().update(localClub);
			LogHelper.log("DbClubManager", "updateClubImg() cost time "+(System.currentTimeMillis() -s));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other lookups this has no role filter, so the list holds one row for each role
	 * that stored this club.
	 */
	public static List<LocalClub> getClubById(long clubId){
		long s = System.currentTimeMillis();
		List<LocalClub> list = null;
		try {
			list = AppApplication.getUserDaoSession().getLocalClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Id.eq(clubId)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "getClubById() cost time "+(System.currentTimeMillis() -s));
		return list;
	}

	/**
	 * The id is the member's role id, as set by saveMembers, so this removes that one person from
	 * club cid.
	 */
	public static void deleteMembers(long cid,long id){
		try {
			long s = System.currentTimeMillis();
			AppApplication.getUserDaoSession().getLocalClubMemberDao().queryBuilder()
					.where(LocalClubMemberDao.Properties.Cid.eq(cid),
							LocalClubMemberDao.Properties.Id.eq(id))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			LogHelper.log("DbClubManager", "deleteMembers() cost time "+(System.currentTimeMillis() -s));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each API member becomes a local row: cid tags the club, the id comes from the member's role,
	 * and content holds the whole member as JSON. For example, members with role ids 7 and 9 saved
	 * for club 3 give rows (3, 7) and (3, 9).
	 */
	public static void saveMembers(List<ClubMember> members,long cid){
		long s = System.currentTimeMillis();
		List<LocalClubMember> localClubMembers = new ArrayList<>();
		for(ClubMember member:members){
			LocalClubMember localClubMember = new LocalClubMember();
			localClubMember.setCid(cid);
			// If getRole() returns null this throws, and since the loop sits outside the try the
			// exception reaches the caller.
			localClubMember.setId(member.getRole().getId());
			localClubMember.setContent(JsonUtils.GsonParser.toJson(member));
			localClubMembers.add(localClubMember);
		}
		try {
			// All rows go in one transaction, and a row whose key already exists is replaced, so
			// saving a member again refreshes its JSON.
			AppApplication.getUserDaoSession().getLocalClubMemberDao().insertOrReplaceInTx(localClubMembers);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogHelper.log("DbClubManager", "saveMembers() cost time "+(System.currentTimeMillis() -s));
	}

	/**
	 * Returns null when the query failed, and otherwise a list, possibly empty, of the club's
	 * members whose stored JSON contains the keyword.
	 */
	public static ArrayList<ClubMember> searchMembers(long cid,String keyword){
		ArrayList<ClubMember> members = null;
		long s = System.currentTimeMillis();
		ArrayList<ClubMember> m = new ArrayList<>();
		List<LocalClubMember> list = null;
		try {
			// The % on both sides matches the keyword anywhere in the JSON text, including field
			// names and values other than the visible name.
			list = AppApplication.getUserDaoSession().getLocalClubMemberDao().queryBuilder()
					.where(LocalClubMemberDao.Properties.Cid.eq(cid),
							LocalClubMemberDao.Properties.Content.like("%"+keyword+"%")).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null) {
			for(LocalClubMember member:list){
				// Parses each row's JSON back into a ClubMember, reversing what saveMembers wrote.
				m.add(JsonUtils.GsonParser.fromJson(member.getContent(), ClubMember.class));
			}
			LogHelper.log("DbClubManager", "getMembers() cost time "+(System.currentTimeMillis() -s));
			members = m;
		}
		return members;
	}

}
