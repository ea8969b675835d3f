/*
 * Holds the user group detail chosen while creating a user, through one field with a getter and a
 * setter that ignores null.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

/**
 *
 * 概要:ユーザ作成の選択データを保持するクラス
 *
 */
public class SJctrCreateUserSelectData {


	/** ユーザ・グループ情報　*/
	private SJctrUserGrpInfoDetail userGrpInfoDetail = null;


    /**
     * コンストラクタ

     */
    public SJctrCreateUserSelectData() {

        super();

    }

	 /**
     *  ユーザグループ情報セットメソッド
     * @param userGrpInfoDetail
     */
    public void setUserGrpInfoDetail(SJctrUserGrpInfoDetail userGrpInfoDetail){
        // A null argument is ignored, so once a detail is set it cannot be cleared back to null;
        // the getter returns null until the first non-null set.
        if(userGrpInfoDetail != null){
            this.userGrpInfoDetail = userGrpInfoDetail;
        }
    }

    /**
     * ユーザグループ情報ゲットメソッド
     * @return userGrpInfoDetail
     */
    public SJctrUserGrpInfoDetail getUserGrpInfoDetail(){
        return this.userGrpInfoDetail;
    }

}
