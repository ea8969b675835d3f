/*
 * Holds the user details of the user picked on the selection screen so later steps can read them.
 * It is a plain holder with one field, which stays null until setUserInfoDetail is called.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ編集の選択情報を管理するデータクラス
 * 
 * ユーザ選択画面で選択されたユーザの情報を保持します。
 * 
 */
public class SJctrEditUserSelectData {

    //--------------------------------------------------------------------------
    // メンバ変数
    //--------------------------------------------------------------------------
    /** ユーザ情報詳細 */
    private SJctrUserInfoDetail userInfoDetail = null;

    //--------------------------------------------------------------------------
    // setter/getter
    //--------------------------------------------------------------------------
    /**
     * ユーザ情報詳細クラスを取得します。
     * 
     * @return ユーザ情報詳細クラス
     */
    public SJctrUserInfoDetail getUserInfoDetail() {
        // Returns null when nothing has been set yet; the user ID data model checks for that case
        // and throws.
        return userInfoDetail;
    }

    /**
     * ユーザ情報詳細クラスを設定します。
     * 
     * @param userInfoDetail ユーザ情報詳細クラス
     */
    public void setUserInfoDetail(SJctrUserInfoDetail userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

}
