/*
 * Serializable holder for the one external-auth server info shown on the unused-server
 * confirmation screen; its class object doubles as the cache key that the data controller and the
 * table model use to find it.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

/**
 * 外部認証サーバー設定ウィザード（未使用ウィザード）の確認画面用データクラス
 * 
 * 
 *
 */
public class SJctrUnusedServerConfirmData implements Serializable {
    /** 確認データのクラス名 */
    public static final Class UNUSED_SERVER_CONFIRM_DATA = SJctrUnusedServerConfirmData.class;
    
    /** サーバー情報 */
    SJctrExtAuthServerInfo extAuthServerInfo = null;
    
	/**
     * コンストラクタ
     */
    public SJctrUnusedServerConfirmData(SJctrExtAuthServerInfo extAuthServerInfo) {
    	this.extAuthServerInfo  = extAuthServerInfo;
    }

    /**
     * サーバー情報を戻す
     * 
     * @return SJctrExtAuthServerInfo 認証サーバー情報格納クラス
     */
    public SJctrExtAuthServerInfo getServerInfo() {
    	return extAuthServerInfo;
    }
}
