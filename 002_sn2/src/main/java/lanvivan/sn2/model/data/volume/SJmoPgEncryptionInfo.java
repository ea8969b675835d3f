/*
 * Holds a parity group's encryption flag and encryption key number, copied from a
 * CVSgetPGEncryptionInfoEx together with the FB4 and PG index values kept by SJmoPgIndex. The
 * constructor that takes that object and setAllData both turn null input into an SJmoException.
 * The no-argument constructor leaves both of this class's own fields at -1 until setters or
 * setAllData fill them.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * 
 * <PRE>
 * パリティグループ用暗号化情報オブジェクト.
 * </PRE>
 */
public class SJmoPgEncryptionInfo extends SJmoPgIndex implements SJmoData_IF {

	static final long serialVersionUID = -4736788110759826372L;
	
	/**
	 * -1 marks a value not yet copied from server data. No other value has a meaning the code
	 * relies on.
	 */
	private int iEncrypt = -1;					// データ暗号化フラグ
	private byte byEncryptionKeyNumber = -1;		// 暗号鍵番号
	
	/**
	 * データ暗号化フラグを取得します。
	 * @return データ暗号化フラグ
	 */
	public int getEncrypt() {
		return iEncrypt;
	}
	/**
	 * データ暗号化フラグを設定します。
	 * @param encrypt データ暗号化フラグ
	 */
	public void setEncrypt(int encrypt) {
		this.iEncrypt = encrypt;
	}
	/**
	 * 暗号鍵番号を取得します。
	 * @return 暗号鍵番号
	 */
	public byte getByEncryptionKeyNumber() {
		return byEncryptionKeyNumber;
	}
	/**
	 * 暗号鍵番号を設定します。
	 * @param byEncryptionKeyNumber 暗号鍵番号
	 */
	public void setByEncryptionKeyNumber(byte byEncryptionKeyNumber) {
		this.byEncryptionKeyNumber = byEncryptionKeyNumber;
	}
	/**
	 * コンストラクタ
	 */
	public SJmoPgEncryptionInfo() {

	}
	/**
	 * コンストラクタ
	 * 
	 * 暗号化情報オブジェクトをセットします。		
	 * @param rmiData パリティグループ用暗号化情報オブジェクト
	 * @throws SJmoException パリティグループ用暗号化情報オブジェクトがnullだった場合に投げられます。
	 */
	public SJmoPgEncryptionInfo(CVSgetPGEncryptionInfoEx rmiData) throws SJmoException{

		// The null check is repeated here so that the exception names this constructor rather than
		// setAllData as its source.
		if(null != rmiData){

			setAllData(rmiData);

		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgEncryptionInfo"
				, "SJmoPgEncryptionInfo");
	}	
	/**
	 * データ（親クラスにあるインデックス情報も含めて）をセットします。
	 * @param rmiData パリティグループ用暗号化情報オブジェクト
	 * @throws SJmoException パリティグループ用暗号化情報オブジェクトがnullだった場合に投げられます。
	 */
	public void setAllData(CVSgetPGEncryptionInfoEx rmiData)throws SJmoException{
		
		if(null != rmiData){
			
			setFB4(rmiData.getIFB4());		//ＦＢ４
			setPG(rmiData.getIPG());		//ＰＧ
			// This call is made only for its side effect. setFB4 and setPG each clear the cached
			// key, and this call rebuilds and caches it from the new pair, so it must come after
			// both setters. If the pair fails isValidIndex, the key stays empty and is rebuilt on
			// every later call.
			getIndexKey();
			
			setEncrypt(rmiData.getIEncrypt());														//暗号化
			setByEncryptionKeyNumber(rmiData.getByEncKeyNumber());		//暗号鍵番号
			
		}else throw SJmoUtility.getException(
				201
				, 23
				, 107000
				, "SJmoPgEncryptionInfo"
				, "setAllData");
	}
	
	
}
