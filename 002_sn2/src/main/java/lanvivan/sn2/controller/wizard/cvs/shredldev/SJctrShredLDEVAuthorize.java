/*
 * Permission checks for shredding LDEVs. chkPP requires the shredding license and, when not
 * running on the local host, the SN license as well. chkRole needs authority 52 and chkEditPattern
 * needs 53. Every check except chkResource reads the container, so setContainer must be called
 * first.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * Shred LDEV（編集）実行時の権限チェッククラス
 *
 */

public class SJctrShredLDEVAuthorize implements SJctrAuthorize {

    /** AdvancedPathコンテナ */
    protected SJctrAuthorizeContainer	_container;

    /**
     * コンストラクタ。
     *
     */
    public SJctrShredLDEVAuthorize() {
    }

    /**
     * AdvancedPathが実行可能かチェックします。
     *
     * @return	true:実行可 false:実行不可
     */
    public boolean chkPP() {
		boolean rtn = false;
		if(_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SHRED)){
        	rtn=true;
        }

        // On the local host the second license check is skipped; elsewhere, a missing SN license
        // overrides a granted shredding license.
        if(_container.getSystemParamContainer().isLocalHost()){

        }else{
        	if(!_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)){
        		rtn=false;
        	}
        }

    	return rtn;
    }



    /**
     * リソースが実行可能かチェックします。
     *
     * @return	true:実行可 false:実行不可
     */
    public boolean chkResource(){
    	return true;
    }

    /**
     * ロールが実行可能かチェックします。
     *
     * @return	true:実行可 false:実行不可
     */
	  public boolean chkRole(){
      	boolean rtn = false;
      	if(_container.getRoleResourceContainer().checkAuthority(52)){
      		rtn = true;
      	}

	 	return rtn;
	 }

    /**
     * getLastReasonメソッド。
     *
     */
    public SJcMessage getLastReason() {
        // Returns a fixed message of three "0" strings, whatever any check returned.
        return new SJcMessage("0","0","0");
    }

    /**
	 * コンテナを設定する。
	 * @param	SJctrAuthorizeContainer container (SJctrAuthorize コンテナ)
	 */
    public void setContainer(SJctrAuthorizeContainer container){
  	  _container = container;
    }
    /**
     * Shred LDEV（編集）実行時の権限チェックメソッド
     *
     * @return boolean 実行可否フラグ
     */
	public boolean chkEditPattern() {

		boolean rtn = false;

		// Checked separately from the role check, which uses authority 52.
		if(_container.getRoleResourceContainer().checkAuthority(53)){
			rtn = true;
		}
		return rtn;
	}
}
