/*
 * Decides whether the ALU-SLU linkage dialog may be used. The program product check applies only
 * when the system parameters say the program is not on the local host, and the role check always
 * passes.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * ALU－SLU連係情報参照ダイアログの権限の管理クラス。<br>
 *<br>
 */
public class SJctrViewAlusSlusAuthorize extends SJctrDefaultAuthorize
    implements  SJctrAuthorize {

    @Override
    protected boolean isEnablePP() {
        // Starts as allowed, so a local host never needs the license.
        boolean rtn = true;

        SJctrLicenseContainer license
                                = getContainer().getLisenceContainer();

        //ホストではない場合のみ
        SJctrSystemParamContainer sysCtnr
                                  = getContainer().getSystemParamContainer();
        if (!sysCtnr.isLocalHost()) {
            //PP有効の場合のみ
            rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        return rtn;
    }

    /**
     * 処理を行うためのロール外部チェックの判定を行っているメソッド。
     * <br>(オーバーライドクラスにて判定を行う)<br>
     *
     * @return true：処理利用可能 false：処理利用不可
     */
    @Override
    protected boolean isEnableRole() {
        // No role restriction applies to this dialog.
        return true;
    }
}
