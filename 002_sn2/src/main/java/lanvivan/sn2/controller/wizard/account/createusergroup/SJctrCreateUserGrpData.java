/*
 * Holds the group-name contact data that the name step caches and the confirm step reads, wrapping
 * one SJctrUserGrpInfoDetail. Its compareTo tests equality by group name only and returns 0 or -1
 * rather than an ordering.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

/**
 * ユーザグループデータクラス
 * <p>
 * コンタクトデータを格納するクラスです。
 */
public class SJctrCreateUserGrpData implements Serializable,Comparable<Object> {

	private SJctrUserGrpInfoDetail userGrpInfoDetail = null;
	
	/**
	 * ユーザグループ詳細情報の取得要求
	 *
	 * @return インスタンス
	 */
	public SJctrUserGrpInfoDetail getUserGrpInfoDetail() {
		return userGrpInfoDetail;
	}

	/**
	 * ユーザグループ詳細情報の設定
	 *
	 * @param userGrpInfoDetail ユーザグループ詳細情報
	 */
	public void setUserGrpInfoDetail(SJctrUserGrpInfoDetail userGrpInfoDetail) {
		this.userGrpInfoDetail = userGrpInfoDetail;
	}
	/**
	 * 比較処理
	 * 引数で渡されたSJctrCreateUserGrpData型のデータと比較
	 * @param   obj 比較対象のSJctrCreateUserGrpData型オブジェクト
	 * @return  異同数 0:同じ、-1:違う
	 */
	@Override
	public int compareTo(Object obj) {
		// Returns 0 when both group names compare equal and -1 otherwise, so the result carries no
		// order: "A" against "B" and "B" against "A" both give -1.
		int ret = 0;
		if(obj instanceof SJctrCreateUserGrpData){
			SJctrCreateUserGrpData data = (SJctrCreateUserGrpData)obj;
			SJctrUserGrpInfoDetail userGrpInfoDetail = getUserGrpInfoDetail();
			SJctrUserGrpInfoDetail paramUserGrpInfoDetail = data.getUserGrpInfoDetail();
			boolean bChangeFlg = false;
			//ユーザグループ名の比較
			if(userGrpInfoDetail.getGroupName().compareTo(paramUserGrpInfoDetail.getGroupName())==0){
				bChangeFlg = true;
			}
			//----------------------------------------
			//比較判定
			//----------------------------------------
			if(bChangeFlg){
				//同じであれば0を返す
			}else{
				//差があった場合、-1を返す。
				ret = -1;
			}
		} else {
			// Any argument that is not an SJctrCreateUserGrpData throws ClassCastException, and
			// that includes null, because instanceof is false for null.
			throw new ClassCastException();
		}
		return ret;
	}
}
