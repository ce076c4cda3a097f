/*
 * Loads and saves phone contacts in the current user's database and logs how long each call took.
 * Any exception is printed and swallowed, so a failed load returns null.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.util.LogHelper;

import java.util.List;

public class PhoneContactManager {


	public static List<PhoneContact> getPhoneContactList() {
		// always holds the start time; the cost log below runs even when the database call failed.
		long always = System.currentTimeMillis();
		List<PhoneContact> phoneContactList = null;
		try {
			phoneContactList = AppApplication
					.getUserDaoSession().getPhoneContactDao().loadAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LogHelper.log("DbPhoneContactManager", "getPhoneContactList() cost time " + (System.currentTimeMillis() - always));
		
		return phoneContactList;
	}

	public static void savePhoneContact(PhoneContact phContact) {
		long always = System.currentTimeMillis();
		try {
			// Unlike the batch method, plain insert does not replace an existing row with the same
			// key; such a conflict raises an exception that is only printed.
			AppApplication.getUserDaoSession()
					.getPhoneContactDao().insert(phContact);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LogHelper.log("DbPhoneContactManager", "savePhoneContact() cost time " + (System.currentTimeMillis() - always));
	}

	public static void saveAllPhoneContactList(List<PhoneContact> phoneContactList) {
		long always = System.currentTimeMillis();
		try {
			// insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose
			// key already exists.
			AppApplication.getUserDaoSession()
					.getPhoneContactDao().insertOrReplaceInTx(phoneContactList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LogHelper.log("DbPhoneContactManager", 
				"saveAllPhoneContactList() cost time " + (System.currentTimeMillis() - always));
	}
}
