/*
 * Holds one user edit: the new user info and the list of item keys that were ticked. It is cached
 * as wizard contact data. compareTo tells whether a newly built edit differs from a cached one, by
 * comparing the user name, then the ticked items and their values, then the password.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ編集コンタクトデータクラス<br>
 * 
 */
public class SJctrEditUserData
implements Serializable, Comparable<Object>{

	//ユーザ情報オブジェクト
	private SJctrUserInfoDetail userInfoDetail = null;

    /** 編集リスト */
    private List<String> changeList = null;

	/**
	 * ユーザ情報[SJctrUserInfoDetail]オブジェクトゲッタ<br>
	 * <br>
	 * @return ユーザ情報オブジェクト
	 */
	public SJctrUserInfoDetail getUserInfoDetail(){
		return userInfoDetail;
	}

    /**
     * ユーザ情報[SJctrUserInfoDetail]オブジェクトセッタ<br>
     */
    public void setUserInfoDetail(SJctrUserInfoDetail userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    /**
     * 編集リストゲッタ<br>
     * <br>
     * @return 編集リスト
     */
    public List<String> getChangeList() {
        return changeList;
    }

    /**
     * 編集リストセッタ<br>
     */
    public void setChangeList(List<String> changeList) {
        this.changeList = changeList;
    }
    
    /**
     * クラス比較<br>
     */
    @Override
    public int compareTo(Object obj) {
        
        // The result is 0 only when every stage matches, and the first stage that differs decides
        // the sign.
        int ret = 0;
        
        if (obj instanceof SJctrEditUserData) {
            
            SJctrEditUserData editUserData = (SJctrEditUserData) obj;
            
            // 比較
            ret = this.getUserInfoDetail().getUserName().compareTo(editUserData.getUserInfoDetail().getUserName());
            if (ret == 0) {
                
                Boolean bAccountCheck = false;
                Boolean bParam_AccountCheck = false;
                // Collections.binarySearch finds keys reliably only in an ascending list.
                // checkEndData adds COM_ACC before COM_AUTH, which is ascending order.
                if(Collections.binarySearch(this.getChangeList(), "COM_ACC") >= 0){
                    bAccountCheck = true;
                }
                if(Collections.binarySearch(editUserData.getChangeList(), "COM_ACC") >= 0){
                    bParam_AccountCheck = true;
                }
                // Boolean.compareTo orders false before true, so an edit without the account item
                // sorts before one that has it.
                ret = bAccountCheck.compareTo(bParam_AccountCheck);
                if (ret == 0) {
                    
                    // The enable flags are compared only when both lists contain COM_ACC;
                    // otherwise they are ignored.
                    if(bAccountCheck){
                        Boolean bAccount = this.getUserInfoDetail().getEnable();
                        Boolean bParam_Account = editUserData.getUserInfoDetail().getEnable();
                        ret = bAccount.compareTo(bParam_Account);
                    }
                    if (ret == 0) {
                        
                        Boolean bAuthServCheck = false;
                        Boolean bParam_AuthServCheck = false;
                        if(Collections.binarySearch(this.getChangeList(), "COM_AUTH") >= 0){
                            bAuthServCheck = true;
                        }
                        if(Collections.binarySearch(editUserData.getChangeList(), "COM_AUTH") >= 0){
                            bParam_AuthServCheck = true;
                        }
                        ret = bAuthServCheck.compareTo(bParam_AuthServCheck);
                        if (ret == 0) {
                            // The auth patterns are compared only when both edits ticked the auth
                            // item.
                            if(bAuthServCheck){
                                Integer iAuthServ = this.getUserInfoDetail().getAuthPtn();
                                Integer iParam_AuthServ = editUserData.getUserInfoDetail().getAuthPtn();
                                ret = iAuthServ.compareTo(iParam_AuthServ);
                            }
                            if (ret == 0) {
                                
                                String password = this.getUserInfoDetail().getPassword();
                                String param_Password = editUserData.getUserInfoDetail().getPassword();
                                // The password is always compared. Both null gives 0, and exactly
                                // one null gives -1 whichever side holds the null.
                                if(password == null && param_Password == null){
                                    ret = 0;
                                }else if (password == null || param_Password == null) {
                                    ret = -1;
                                }else{
                                    ret = password.compareTo(param_Password);
                                }
                            }
                        }
                    }
                }
            }
        }else{
            // An argument of any other class throws ClassCastException instead of returning a
            // value.
            throw new ClassCastException();
        }
        
        return ret;
    }
}
