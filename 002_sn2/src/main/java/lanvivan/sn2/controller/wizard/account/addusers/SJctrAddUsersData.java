/*
 * Holds the users and user groups chosen in the add-users wizard, and orders two such holders by
 * their user lists. compareTo looks only at the user list: it compares the sizes first and, when
 * they match, checks that each user name in this list also appears in the other list. The group
 * list plays no part in the ordering. Both lists start as null and change only through the
 * setters.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ追加ウィザードが生成して持つクラスデータクラス
 *
 */
public class SJctrAddUsersData implements Serializable, Comparable<Object> {
	/**
	 * Null until setUserInfoDetailList is called. compareTo calls size() on it, so comparing
	 * before it is set throws NullPointerException, and the same happens when the other object's
	 * list is unset.
	 */
	private List<SJctrUserInfoDetail> userInfoDetailList = null;
	private List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = null;

	/**
	 * getUserInfoDetailList() メソッド
	 *
	 */
	public List<SJctrUserInfoDetail> getUserInfoDetailList() {
		return userInfoDetailList;
	}
	/**
	 * getUserGrpInfoDetailList() メソッド
	 *
	 */
	public List<SJctrUserGrpInfoDetail> getUserGrpInfoDetailList() {
		return userGrpInfoDetailList;
	}
	/**
	 * setUserInfoDetailList() メソッド
	 *
	 */
	public void setUserInfoDetailList(List<SJctrUserInfoDetail> userInfoDetailList) {
		this.userInfoDetailList = userInfoDetailList;
	}
	/**
	 * setUserGrpInfoDetailList() メソッド
	 *
	 */
	public void setUserGrpInfoDetailList(List<SJctrUserGrpInfoDetail> userGrpInfoDetailList) {
		this.userGrpInfoDetailList = userGrpInfoDetailList;
	}
	/**
	 * [クラス定義]
	 *         ユーザ追加ウィザードデータクラスの比較
	 * [処理説明]
	 *         User Info Detail Listの内容を元に比較する。
	 * @see	java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) {
		int ret = 0;
		// An argument that is not an SJctrAddUsersData, including null, ends in ClassCastException
		// rather than a sign value.
		if ( obj instanceof SJctrAddUsersData ) {
			SJctrAddUsersData addUsersData = (SJctrAddUsersData)obj;
			List<SJctrUserInfoDetail> userInfoDetailList = this.getUserInfoDetailList();
			List<SJctrUserInfoDetail> paramUserInfoDetailList = addUsersData.getUserInfoDetailList();
			Integer userInfoDetailListSize = userInfoDetailList.size();
			Integer paramUserInfoDetailListSize = paramUserInfoDetailList.size();
			// The sizes decide first: 3 users against 2 gives a positive result and 2 against 3 a
			// negative one. Only equal sizes go on to the name check.
			ret = userInfoDetailListSize.compareTo(paramUserInfoDetailListSize);
			if ( ret == 0 ) {
				Iterator<SJctrUserInfoDetail> itor = userInfoDetailList.iterator();
				boolean bChangeFlg = false;
				// The membership test runs in one direction. For each name here, the other list is
				// scanned from its start until an equal name is found, so the cost grows with the
				// product of the two sizes.
				while (itor.hasNext()) {
					SJctrUserInfoDetail userInfoDetail = itor.next();
					Iterator<SJctrUserInfoDetail> paramItor = paramUserInfoDetailList.iterator();
					bChangeFlg = false;
					while (paramItor.hasNext()) {
						SJctrUserInfoDetail paramUserInfoDetail = paramItor.next();
						if ( userInfoDetail.getUserName().compareTo(paramUserInfoDetail.getUserName()) == 0 ) {
							bChangeFlg = true;
							break;
						}
					}
					// A name with no match ends the check with -1. For example, [a, b] against [b,
					// c] fails on a and gives -1, and [b, c] against [a, b] fails on c and also
					// gives -1. If every name matches, the result stays 0, so equal-size lists
					// never give a positive value.
					if ( bChangeFlg == false ) {
						ret = -1;
						break;
					}
				}
			}
		}
		else {
			throw new ClassCastException();
		}
		return ret;
	}

}
