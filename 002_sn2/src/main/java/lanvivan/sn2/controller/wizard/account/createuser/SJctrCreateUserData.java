/*
 * Holds the new user's details together with the chosen user-group detail as one serializable
 * object passed between wizard steps through the cache. compareTo gives it an order that the input
 * step uses to tell whether re-entered data differs from the cached copy.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.io.Serializable;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/* ************************************************************** */
/* 機能概要		:ユーザ作成場面の構造体 								        */
/* ************************************************************** */
public class SJctrCreateUserData implements Serializable,Comparable<Object> {

	/**
	 * Both fields start null; the confirmation table throws if either is still null when it builds
	 * its rows.
	 */
	private SJctrUserInfoDetail		userInfoDetail		= null;
	private SJctrUserGrpInfoDetail 	userGrpInfoDetail	= null;

	/**
	 * ユーザ情報詳細のgetメソッド
	 * @return SJctrUserInfoDetail ユーザ情報詳細
	 */
	public SJctrUserInfoDetail getUserInfoDetail() {
		return userInfoDetail;
	}

	/**
	 * ユーザグループ情報詳細のgetメソッド
	 * @return SJctrUserGrpInfoDetail 選択したユーザグループ情報詳細
	 */
	public SJctrUserGrpInfoDetail getUserGrpInfoDetail() {
		return userGrpInfoDetail;
	}

	/**
	 * ユーザ情報詳細のsetメソッド
	 * @param userInfoDetail ユーザ情報詳細
	 */
	public void setUserInfoDetail(SJctrUserInfoDetail userInfoDetail) {
		this.userInfoDetail = userInfoDetail;
	}

	/**
	 * ユーザグループ情報詳細のsetメソッド
	 * @param userGrpInfoDetail 選択したユーザグループ情報詳細
	 */
	public void setUserGrpInfoDetail(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		this.userGrpInfoDetail = userGrpInfoDetail;
	}

	/**
	 * 比較操作(インタフェースメソッドオーバライド)
	 * @param obj 比較先の構造体
	 * @return int 比較レベル
	 */
	@Override
	public int compareTo(Object obj) {
		// Fields are compared in turn and the first non-zero result wins: user name, then the
		// enable flag (false sorts before true), then the authentication pattern, then the
		// password only when that pattern is local. For example, two external users with the same
		// name and flag but different passwords compare as 0, and the user-group detail takes no
		// part.
		int ret = 0;
		if(obj instanceof SJctrCreateUserData){
			SJctrCreateUserData	 createUserData = (SJctrCreateUserData)obj;
			ret = this.getUserInfoDetail().getUserName().compareTo(createUserData.getUserInfoDetail().getUserName());
			if (ret == 0) {
				Boolean bAccount 		= this.getUserInfoDetail().getEnable();
				Boolean bParam_Account 	= createUserData.getUserInfoDetail().getEnable();
				ret = bAccount.compareTo(bParam_Account);
				if (ret == 0) {
					Integer iAuthServ 		= this.getUserInfoDetail().getAuthPtn();
					Integer iParam_AuthServ = createUserData.getUserInfoDetail().getAuthPtn();
					ret = iAuthServ.compareTo(iParam_AuthServ);
					if (ret == 0) {
						if (iAuthServ.intValue() == SJcAccountConst.INT_AUTHPTN_LOCAL) {
							ret = this.getUserInfoDetail().getPassword().compareTo(createUserData.getUserInfoDetail().getPassword());
						}
					}
				}
			}
		}else{
			// Any argument that is not SJctrCreateUserData, null included, throws
			// ClassCastException instead of returning an order.
			throw new ClassCastException();
		}
		return ret;
	}
}
