/*
 * Decides whether the report top screen may be used, from the license and role data in an
 * authorize container. setContainer computes both results once per container reference and stores
 * them. chkPP and chkRole return the stored results and also set the message that getLastReason
 * reports, so getLastReason reflects whichever check ran last. Before the first setContainer call
 * both results stay false.
 */
package lanvivan.sn2.controller.topwindow.report;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Topレポートコントローラ権限チェッククラス
 */
public class SJctrReportAuthorize implements SJctrAuthorize {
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
    public SJctrReportAuthorize(){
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
        
		// On a local host the license check is skipped and result_pp stays true; on any other host
		// it becomes the result of checkPP for PPID_SN.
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
        
        // Authority 32 alone is enough here, whereas SJctrReportDeleteAuthorize also requires 33.
        if (rolecontainer.checkAuthority(32)) {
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
        // Copies the stored message into msg so that a following getLastReason call returns it.
        msg = ppmsg;
        return result_pp;
    }
    
    /** (非 Javadoc)
     * @return
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
     */
    @Override
    public boolean chkResource(){
        // Resource checks always pass, and msg is cleared so getLastReason then returns null.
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
