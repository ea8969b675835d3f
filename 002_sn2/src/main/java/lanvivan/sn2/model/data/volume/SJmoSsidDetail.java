/*
 * Holds one SSID entry with its LDKC, CU, and start and end LDEV numbers, filled from an
 * RJiSSIDInfo. Its text key, used by compareTo and toString, is built from the SSID alone and
 * cached in strSsidKey until setSSID clears it. An SSID below 4 or above
 * SJmoDataMacro_IF.NUM_MAX_SSID gives an empty key.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoSsidDetail extends SJmoModelData_Base implements SJmoData_IF {
	static final long serialVersionUID = -8360832606092876453L;
	
	private int iSSID = -1;		// SSID
	private short sLdkc = -1;	// LDKC
	private short sCU = -1;		// CU
	private short sStartLDEV = -1;	//開始LDEV番号
	private short sEndLDEV = -1;		//終了LDEV番号
	
	/**
	 * An empty value means the key has not been built. Only setSSID resets it, because LDKC, CU
	 * and the LDEV numbers are not part of the key.
	 */
	private String strSsidKey = "";					//SSIDキー
	
	public int getSSID() {
		return iSSID;
	}

	public void setSSID(int issid) {
		this.iSSID = issid;
		this.strSsidKey = "";
	}

	public short getLDKC() {
		return sLdkc;
	}

	public void setLDKC(short ldkc) {
		this.sLdkc = ldkc;
	}

	public short getCU() {
		return sCU;
	}

	public void setCU(short scu) {
		this.sCU = scu;
	}

	public short getStartLDEV() {
		return sStartLDEV;
	}

	public void setStartLDEV(short startLDEV) {
		this.sStartLDEV = startLDEV;
	}

	public short getEndLDEV() {
		return sEndLDEV;
	}

	public void setEndLDEV(short endLDEV) {
		this.sEndLDEV = endLDEV;
	}
	
	/**
	 * コンストラクタ
	 */
	public SJmoSsidDetail(){
		
	}
	
	/**
	 * コンストラクタ
	 * 
	 * SSID詳細情報をセットします。
	 * 		
	 * @param rmiData SSID詳細オブジェクト
	 * @throws SJmoException SSID詳細オブジェクトがnullだった場合に投げられます。
	 */
	public SJmoSsidDetail(RJiSSIDInfo rmiData) throws SJmoException{
		
		if(null != rmiData){
			
			setAllData(rmiData);
			
		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoSsidDetail"
				, "SJmoSsidDetail");
	}
	
	/**
	 * コンストラクタ
	 * @param byDataMode データモード
	 */
	public SJmoSsidDetail(byte byDataMode){
		// Only the data mode is set here. Every data field stays at -1 and the key stays empty.
		setIDataMode(byDataMode);
	}
	
	/**
	 * データをセットします。
	 * @param rmiData SSID詳細オブジェクト
	 * @throws SJmoException SSID詳細オブジェクトがnullだった場合に投げられます。
	 */
	public void setAllData(RJiSSIDInfo rmiData)throws SJmoException{
		
		if(null != rmiData){
			
			setSSID(rmiData.getISSID());
			// Caches the key straight after the SSID is set; setSSID clears the cache so it is
			// rebuilt for a new SSID.
			getKey();
			setLDKC(rmiData.getSLDKC());
			setCU(rmiData.getSCU());
			setStartLDEV(rmiData.getSStartLDEV());
			setEndLDEV(rmiData.getSEndLDEV());
			
			
		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoSsidDetail"
				, "setAllData");
		}
		
	/**
	 * 計算用キーを取得します。
	 *
	 */
	public String getKey() {

		// An invalid SSID produces an empty key, so this check passes again on every call and
		// makeKey runs each time.
		if(0 == strSsidKey.length()){
			strSsidKey = makeKey();
		}
		return strSsidKey;
	}
	/**
	 * キーが正しい値かをチェックします。
	 * 
	 * @return true:正常な値、false：値が異常
	 */	
	public boolean isValidKey(){
		
		boolean	bRet = true;
		
		// The valid range is 4 to NUM_MAX_SSID inclusive, so SSID 3 fails and SSID 4 passes.
		if(4 > iSSID || SJmoDataMacro_IF.NUM_MAX_SSID < iSSID){			
			//範囲外
			bRet = false;		
		}
		return bRet;
	}
	/**
	 * 計算用キーを生成します。
	 * 
	 * isValidKeyがtrueの場合のみ有効なキーを作成します。
	 * 
	 */
	public String makeKey() {

		String strKey = new String("");
		if(isValidKey()){
			// The SSID is formatted with width 4, while the parity-group key uses width 8 and an
			// extra false argument.
			strKey = SJmoUtility.itoh(this.getSSID(), 4);			
		}
		return strKey;
	}	
	/**
	 * このカンマンドオブジェクトの順序を比較します。
	 * 
	 */
	public int compareTo(Object KeyObj) {
		 // The key is compared with the argument's toString, so another SJmoSsidDetail is compared
		 // by its own key. An empty key from an invalid SSID sorts before any non-empty key.
		 return this.getKey().compareTo(KeyObj.toString());
	}
	/**
	 * このオブジェクトを文字列化します。
	 * (getKeyと等価)
	 * 
	 */
	public String toString(){
		return this.getKey();
	}
	
	

}
