/*
 * Holds the removal selection: a list of users and a list of user groups, both null until set
 * through plain accessors. The setters keep the given list references, so later changes made
 * through the caller's lists show here. The table models and the sub-wizard read this object from
 * the WIZARD_REMOVEUSERS_SELECT_DATA cache and use only the first group of its list.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrRemoveUsersSelectData implements Serializable{

	/**ユーザ情報詳細リスト*/
	private List<SJctrUserInfoDetail> userInfoDetailList	= null;

	/**ユーザグループ情報詳細リスト*/
	private List<SJctrUserGrpInfoDetail> userGrpInfoDetailList	= null;

	/**
	 * ユーザ情報詳細リストの取得
	 *
	 * @return ユーザ情報詳細リスト
	**/
	public List<SJctrUserInfoDetail> getUserInfoDetailList(){
		return userInfoDetailList;
	}

	/**
	 * ユーザ情報詳細リストの設定
	 * @param userInfoDetailList
	**/
	public void setUserInfoDetailList(List<SJctrUserInfoDetail> userInfoDetailList){
		this.userInfoDetailList = userInfoDetailList;
	}

	/**
	 * ユーザグループ情報詳細リストの取得
	 *
	 * @return ユーザグループ情報詳細リスト
	**/
	public List<SJctrUserGrpInfoDetail> getUserGrpInfoDetailList(){
		return userGrpInfoDetailList;
	}

	/**
	 * ユーザグループ情報詳細リストの設定
	 * @param userGrpInfoDetailList
	**/
	public void setUserGrpInfoDetailList(List<SJctrUserGrpInfoDetail> userGrpInfoDetailList){
		this.userGrpInfoDetailList = userGrpInfoDetailList;
	}
}
