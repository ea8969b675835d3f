/*
 * Holds one parity group record from an EXDVpg object: the inherited FB4 and PG numbers that
 * identify it, plus a mid value, a volume count, the starting LDEV id and a path group id.
 * setAllData copies every value from the source, and the EXDVpg constructor calls it and throws
 * when the source is null. compareTo orders by FB4 and then by PG. toString builds and caches a
 * key from the same two numbers, FB4 at width 8 followed by PG at width 8.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 
 * EXDVpgのMODELデータ基盤クラス
 */
public class SJmoExDPgInfo extends SJmoPgIndex implements SJmoData_IF {
    /** ＊ｌ　シリアル */
	static final long 	serialVersionUID 				= -8679597785897691394L;
	/** FICONタイプの下限 */
	private static final int MIN_FICON					= 0x4101;
	/** FICONタイプの上限 */
	private static final int MAX_FICON					= 0x4300;

    /** エラータイプ */
	private int iMid = -1;
	/** ボリューム数 */
	private short sNumOfLdev = -1;
	/** 　開始ボリュームID */
	private SJmoLdevIndex startLdevId = new SJmoLdevIndex();
	/** パスグループ ID */
	private int iPathGroupId = -1;
	
	/**
	 *  エラータイプ
	 */
	public void setIMid(int iID) {
		this.iMid = iID;
	}
	
	/**
	 *  ボリューム数
	 */
	public void setSNumOfLdev(short sLdevNum) {
		this.sNumOfLdev = sLdevNum;
	}
	
	/**
	 *  開始ボリュームID
	 */
	public void setStartLdevId(SJmoLdevIndex startLdev) {
		this.startLdevId = startLdev;
	}
	
	/**
	 * パスグループ ID
	 */
	public void setIPathGroupId(int iGroupId) {
		this.iPathGroupId = iGroupId;
	}

	/**
	 * @return エラータイプ
	 */
	public int getIMid() {
		return iMid;
	}
	
	/**
	 * @return ボリューム数
	 */
	public short getSNumOfLdev() {
		return sNumOfLdev;
	}
	
	/**
	 * @return 開始ボリュームID
	 */
	public SJmoLdevIndex getStartLdevId() {
		return startLdevId;
	}
	
	/**
	 * @return パスグループ ID
	 */
	public int getIPathGroupId() {
		return iPathGroupId;
	}
	
	/**
	 * ficonかどうかを返す
	 */
	public boolean isFicon() {
		boolean bRet = false;

		// The range is inclusive at both ends: an FB4 of 0x4101 or 0x4300 counts as FICON, while
		// 0x4100 and 0x4301 do not.
		if (MIN_FICON <= iFB4 && MAX_FICON >= iFB4) {
			bRet = true;
		}
		return bRet;
		
	}
	
	/**
	 * コンストラクタ
	 */
	public SJmoExDPgInfo() {
	}

	/**
	 * コンストラクタ
	 * @param pgInfo
	 */
	public SJmoExDPgInfo(EXDVpg pgInfo) throws SJmoException {
		if (null != pgInfo) {
			// データセット
			setAllData(pgInfo);
		}
		else {
			throw SJmoUtility.getException(201,
                                           23,
                                           107000,
                                           "SJmoExDPgInfo",
                                           "SJmoExDPgInfo");
		}
	}
	
	/**
	 * コンストラクタ(byDataMode指定)
	 * @param byDataMode
	 */
	public SJmoExDPgInfo(byte byDataMode) {
		// データモードのセット
		setIDataMode(byDataMode);
	}

	/**
	 * 全データをセットする。
	 * @param pgInfo(RMIのデータ)
	 */
	public void setAllData(EXDVpg pgInfo) throws SJmoException {
		if (null != pgInfo) {
			// FB4
			setFB4(pgInfo.getIFB4());
			// ＰＧ
			setPG(pgInfo.getIPG());
			// エラータイプ
			setIMid(pgInfo.getId());
			// ボリューム数
			setSNumOfLdev(pgInfo.getNumOfLdev());
			// 　開始ボリュームID
			if (null != pgInfo.getStartLdevId()) {
				// The start LDEV id is copied part by part into the object already held, so an
				// object passed earlier to setStartLdevId is changed in place. A null source id
				// leaves it untouched.
				startLdevId.setSLdkc(pgInfo.getStartLdevId().getSLDKC());
				startLdevId.setSCu(pgInfo.getStartLdevId().getSCU());
				startLdevId.setSLdev(pgInfo.getStartLdevId().getSLDEV());
			}
			// パスグループ ID
			setIPathGroupId(pgInfo.referPathGroupId());
		} else {
			throw SJmoUtility.getException(201,
                                           23,
                                           107000,
                                           "SJmoExDPgInfo",
                                           "setAllData");
		}
	}

	/**
	 * 個別制御
	 * @param keyObj
	 */
	public int compareTo(Object keyObj) {
		int iCompRet = 0;
		
		if (keyObj instanceof SJmoPgIndex) {
			// PG decides the order only when FB4 is equal: FB4 5 with PG 2 sorts before FB4 5 with
			// PG 7, and any difference in FB4 wins regardless of PG.
			iCompRet = this.iFB4 - ((SJmoPgIndex)keyObj).getFB4();
			if (0 == iCompRet)
				iCompRet = this.iPG - ((SJmoPgIndex)keyObj).getPG();
		} else {
			// Any other key type falls back to the SJmoPgIndex comparison, and the mismatch is
			// written to the detail log.
			iCompRet = super.compareTo(keyObj);
			
			SJmoUtility.putLogDetail("SJmoExDPgInfo",
				                     "compareTo",
				                     "The instance is illegal of keyObj.");
		}
		return iCompRet;
	}

	/**
	 * インデックス文字列の作成。<br>
	 *  FB4(8桁) + PG(8桁)
	 */
	public String toString() {
		// The key is built once and then reused for as long as strPgIndexKey stays non-empty.
		if (this.strPgIndexKey.length() == 0) {
			StringBuffer strPgBuf = new StringBuffer();
			strPgBuf.append(SJmoUtility.itoh(getFB4(), 8));
			strPgBuf.append(SJmoUtility.itoh(getPG(), 8));
			strPgIndexKey = strPgBuf.toString();
		}
		return strPgIndexKey;
	}

}
