package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Zero Page Reclamation無効化に関する認証制御。
 * <br>［説  明］
 * <br>
 */
public class SJctrStopZeroPageAuthorize implements SJctrAuthorize {

    /** 権限情報を保持するクラス */
    private SJctrAuthorizeContainer _container;


    /**
     * PPを判定します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] true:利用可、false:利用不可
     * <br>[説  明]
     */
    @Override
    public boolean chkPP() {

    	// Access is allowed by default; only a non-local host without the license is refused.
    	boolean rtn = true;

        // ローカルホスト以外の場合はPPのチェックを行う
        if (   !_container.getSystemParamContainer().isLocalHost() &&
               !_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN) ) {
            rtn = false;
        }

        return rtn;

    }


    /**
     * リソースの有効性を判定します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] true:利用可、false:利用不可
     * <br>[説  明]
     */
    @Override
    public boolean chkResource() {

    	// No resource condition restricts this operation.
    	return true;

    }


    /**
     * ロールの有効性を判定します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] true:利用可、false:利用不可
     * <br>[説  明]
     */
    @Override
    public boolean chkRole() {

        // Role access depends only on authority code 71.
        return _container.getRoleResourceContainer().checkAuthority( 71 );

    }


    /**
     * 最後に利用不可と判定した時の理由を取得します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] 理由メッセージ
     * <br>[説  明]
     */
    @Override
    public SJcMessage getLastReason() {

        // メッセージ作成処理を行う
        return new SJcMessage("0", "0", "0");

    }


    /**
     * 権限情報コンテナをセットします。<br>
     * <br>[引  数] SJctrAuthorizeContainer
     * <br>[戻り値] なし
     * <br>[説  明]
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container) {

    	// Must be set before any chk method runs, since they all read this container.
    	_container = container;

    }

}
