/*
 * Holds the role permission used to act on reports of other users, together with the same license
 * check as the screen authorization. setContainer evaluates both results once for each new
 * container reference and caches them. chkPP and chkRole return the cached values and set the
 * message that getLastReason returns. SJctrReportDC.isAvailableReport creates a fresh instance per
 * call, so there each call evaluates the container.
 */
package lanvivan.sn2.controller.topwindow.report;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * レポート画面用削除権限保有クラス フィールドの設定チェック
 *
 */
public class SJctrReportDeleteAuthorize implements SJctrAuthorize {
	// 保有ライセンス・ロール・権限チェック結果メッセージ
	SJcMessage ppmsg = null;
	SJcMessage rolemsg = null;
	SJcMessage msg = null;
	// チェック結果
	boolean result_pp = false;
	boolean result_role = false;

	// チェック対象モデル情報
	SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    /**
     *
     * コンストラクタ
     */
    public SJctrReportDeleteAuthorize(){
    }
    
    /** (非 Javadoc)
     * @param container_new
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new){
        
        //　同じコンテナーは　処理しない
        if (container_old == container_new){
            //変化無し
            return;
        }
        //　コンテナーセット
        container_old = container_new;

        // ＰＰの権限
        result_pp = true;

        //　システムパラメータ情報
        SJctrSystemParamContainer sysParm = container_old
				.getSystemParamContainer();

        //　ライセンスコンテナー取得
        SJctrLicenseContainer ppcontainer = container_old
				.getLisenceContainer();
        
		// Only a non-local host consults the license; for example, isLocalHost true leaves
		// result_pp true whatever checkPP would return.
		if (sysParm.isLocalHost() == false) {
			result_pp &= ppcontainer
					.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		if (result_pp) {
			ppmsg = null;
		} else {
			result_pp = false;
		}

        // ロールの権限
        SJcRoleResourceContainer rolecontainer = container_old
				.getRoleResourceContainer();
        
        // Both authorities 32 and 33 must be present; a role holding only 32, which
        // SJctrReportAuthorize accepts for the screen, gets false here.
        if (rolecontainer
				.checkAuthority(32)
				&& rolecontainer.checkAuthority(33)
        ) {
			result_role = true;
			rolemsg = null;
		} else {
			result_role = false;
		}

    }
    
    /** (非 Javadoc)
     * @return
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
     */
    @Override
    public boolean chkPP(){
        msg = ppmsg;
        return result_pp;
    }
    
    /** (非 Javadoc)
     * @return
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
     */
    @Override
    public boolean chkResource(){
    	// Always true, and msg is cleared so getLastReason then returns null.
    	boolean result = true;
        msg = null;
        return result;
    }
    
    /** (非 Javadoc)
     * @return
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
     */
    @Override
    public boolean chkRole(){
        // In isAvailableReport, a true result here allows any report without comparing user ids.
        msg = rolemsg;
        return result_role;
    }
    
    /** (非 Javadoc)
     * @return
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason()
     */
    @Override
    public SJcMessage getLastReason(){
        return msg;
    }

}
