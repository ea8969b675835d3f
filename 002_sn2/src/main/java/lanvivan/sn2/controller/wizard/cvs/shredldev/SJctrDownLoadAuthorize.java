/*
 * Permission check for the data pattern download. The advanced path and resource checks always
 * pass, and only the role check reads the container, requiring authority 52. setContainer must be
 * called before chkRole, since chkRole reads the container directly.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

/**
 * DataPatternオートのDownLoad用AdvancedPath権限チェッククラス
 *
 *
 * @see			SJctrAuthorize
 */

public class SJctrDownLoadAuthorize implements SJctrAuthorize{

	  	/** AdvancedPathコンテナ */
	    private SJctrAuthorizeContainer	_container;

        /**
         * コンストラクタ。
         */
        public SJctrDownLoadAuthorize() {
        }

        /**
         * AdvancedPathが実行可能かチェックします。
         *
         * @return	true:実行可 false:実行不可
         */
        public boolean chkPP() {
        	return true;
        }

        /**
         * リソースが実行可能かチェックします。
         *
         * @return	true:実行可 false:実行不可
         */
        public boolean chkResource() {
        	return true;
        }

        /**
         * ロールが実行可能かチェックします。
         *
         * @return	true:実行可 false:実行不可
         */
        public boolean chkRole() {
        	boolean rtn = false;
        	// Uses the same authority number, 52, as the role check of the shred LDEV permission
        	// class.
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
            // Always returns a fixed message built from three "0" strings, whatever the checks
            // returned.
            return new SJcMessage("0","0","0");
        }

        /**
		 * コンテナを設定する。

		 * @param	SJctrAuthorizeContainer container (SJctrAuthorize コンテナ)
		 */
        public void setContainer(SJctrAuthorizeContainer container){
      	  _container = container;
        }

}
