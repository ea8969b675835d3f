/*
 * Defines the end statuses of HCS commands, each carrying a status string identical to its
 * constant name. SJsvlWebApiException.getCommandStatus reads it through getStatus.
 */
package lanvivan.sn2.servlet.webapi.def;

//RasidSVPServer_WebAPI HCSコマンド終了ステータス定義列挙型クラス
public enum SJsvlHcsCommandStatus {
    COMPLETED("COMPLETED"),							//正常
    
    CONNECTION_ERROR("CONNECTION_ERROR"),			//コネクションエラー
    LOGIN_NUM_LIMIT_OVER("LOGIN_NUM_LIMIT_OVER"),	//ログイン数最大エラー
    OUT_OF_MEMORY("OUT_OF_MEMORY"), 				//メモリ不足エラー
    NOT_READY("NOT_READY"),							//システム準備中
    
    FAILED("FAILED");									//未定義エラー
	
	/**
	 * For example, NOT_READY holds "NOT_READY".
	 */
	private String status;
	
	//コンストラクタ
    private SJsvlHcsCommandStatus(String status) {
        this.status = status;
    }
    
    public String getStatus() {
        return status;
    }
}
