/*
 * An exception that carries a web API error code and, optionally, an HCS command status and a
 * cause. Three getters turn these into response data: a numeric response code, a status string and
 * the cause's class name. Each getter has a fallback for an unset value: 200, "" and "".
 */
package lanvivan.sn2.servlet.webapi.exception;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;

public class SJsvlWebApiException extends SJcException{
	private static final long serialVersionUID = 0L;
	
	/**
	 * Both getRspCd and getCommandStatus compare these fields by identity against the enum values.
	 */
	private Enum<SJsvlErrorCode> errCd  	= null;
	private SJsvlHcsCommandStatus errStatus = null;
	
	/**
	 * Leaves errStatus null and sets no cause, so getCommandStatus and getCauseClassName both
	 * return "".
	 */
	public SJsvlWebApiException(Enum<SJsvlErrorCode> errCd) {
		setErrCd(errCd);
	}
	
	public SJsvlWebApiException(Enum<SJsvlErrorCode> errCd , SJsvlHcsCommandStatus errStatus ,Throwable cause) {
		// The cause is recorded through initCause, because this constructor calls no superclass
		// constructor that takes a cause.
		initCause(cause);
		setErrCd(errCd);
		setErrStatus(errStatus);
	}

	/**
	 * @return errCd
	 */
	public Enum<SJsvlErrorCode> getErrCd() {
		return errCd;
	}

	/**
	 * @param errCd セットする errCd
	 */
	public void setErrCd(Enum<SJsvlErrorCode> errCd) {
		this.errCd = errCd;
	}
	
	/**
	 * 定義したｴﾗｰﾚｽﾎﾟﾝｽｺｰﾄﾞの戻り値を取得する
	 * 
	 * @return 定義したｴﾗｰﾚｽﾎﾟﾝｽｺｰﾄﾞ
	 */
	public int getRspCd(){
		// Searches the constants for the one identical to errCd. CONNECT_TIMEOUT yields 408, and a
		// null errCd matches nothing, so the result stays 200.
		int ret = 200;
		for(SJsvlErrorCode code : SJsvlErrorCode.values()){
		    if(code == this.errCd){
		    	ret = code.getResCode();
		    	break;
		    }
		}
		return ret;
	}
	
    /**
     * @return errStatus
     */
    public SJsvlHcsCommandStatus getErrStatus() {
        return errStatus;
    }
    
    /**
     * 定義したコマンド終了ステータスの文字列を取得する
     * 
     * @return 定義したコマンド終了ステータス
     */
    public String getCommandStatus(){
        // Stays "" when errStatus is null. OUT_OF_MEMORY would yield "OUT_OF_MEMORY".
        String ret = "";
        for(SJsvlHcsCommandStatus status : SJsvlHcsCommandStatus.values()){
            if(status == this.errStatus){
                ret = status.getStatus();
                break;
            }
        }
        return ret;
    }

    /**
     * @param errStatus セットする errStatus
     */
    public void setErrStatus(SJsvlHcsCommandStatus errStatus) {
        this.errStatus = errStatus;
    }

    /**
     * 例外原因クラス名を取得する
     * @return　例外原因のクラス名
     */
    public String getCauseClassName(){
        // With no cause the result is "". A java.net.SocketTimeoutException cause yields
        // "java.net.SocketTimeoutException".
        String ret = "";
        if(this.getCause() != null) {
            ret = this.getCause().getClass().getName();
        }
        return ret;
    }

}
