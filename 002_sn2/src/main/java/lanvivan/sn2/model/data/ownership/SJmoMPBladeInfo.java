package lanvivan.sn2.model.data.ownership;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * MPBlade情報<BR>
 * Title：MPBlade情報クラス<BR>
 * Detail：MPBladeの情報を保持するクラス<BR>
 *         キー値は数値型<BR>
 */
public class SJmoMPBladeInfo extends SJmoModelData_Base implements SJmoData_IF {

	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 1289333539697017925L;

	/**
	 * Title：MPBLKID<BR>
	 * Detail：MPBLKIDのget<BR>
	 * 
	 * @return MPBLKID
	 */
	public int getMpBladeId() { return mpBladeId; }
	/**
	 * Title：MPBLKID<BR>
	 * Detail：MPBLKID<BR>
	 * 
	 * @param mpBladeId MPBLKID
	 */
	public void setMpBladeId(int mpBladeId) { this.mpBladeId = mpBladeId; }
	/**
	 * Title：MPBLKID
	 * Detail：MPBLKID -1の場合は不正<br>
	 */
	private int mpBladeId = -1;
	
	/**
	 * Title：MPBLKID名<BR>
	 * Detail：MPBLKID名のget<BR>
	 * 
	 * @return MPBLKID名
	 */
	public String getMpBladeName() { return mpBladeName; }

	/**
	 * Title：MPBLKID名<BR>
	 * Detail：MPBLKID名<BR>
	 * 
	 * @param mpBladeName MPBLKID名
	 */
	public void setMpBladeName(String mpBladeName) { this.mpBladeName = mpBladeName; }
	/**
	 * Title：MPBLKID名
	 * Detail：MPBLKID名<BR>
	 */
	private String mpBladeName = "";
	
	/**
	 * Title：所属クラスタID<BR>
	 * Detail：所属クラスタIDのget<BR>
	 * 所属クラスタが無い場合は-1<BR>
	 * 
	 * @return 所属クラスタID
	 */
	public int getClusterId() { return clusterId; }
	
	/**
	 * Title：所属クラスタID<BR>
	 * Detail：所属クラスタID<BR>
	 * 
	 * @param clusterId 所属クラスタID
	 */
	public void setClusterId(int clusterId) { this.clusterId = clusterId; }
	/**
	 * Title：所属クラスタID
	 * Detail：所属クラスタID<BR>
	 * 所属クラスタが無い場合は-1<BR>
	 */
	private int clusterId = -1;
	
	/**
	 * Title：MP正規/余剰状態<BR>
	 * Detail：MP正規/余剰状態<BR>
	 * 
	 * @return MP正規/余剰状態
	 */
	public int getFixedMpStat() { return fixedMpStat; }
	
	/**
	 * Title：MP正規/余剰状態<BR>
	 * Detail：MP正規/余剰状態<BR>
	 * 
	 * @param fixedMpStat MP正規/余剰状態
	 */
	public void setFixedMpStat(int fixedMpStat) { this.fixedMpStat = fixedMpStat; }
	/**
	 * Title：MP正規/余剰状態
	 * Detail：MP正規/余剰状態<BR>
	 */
	private int fixedMpStat = -1;

	/**
	 * Title：MPBlade状態<BR>
	 * Detail：MPBlade状態<BR>
	 * 
	 * @return MPBladeの状態
	 */
	public int getMpBladeStatus() { return mpBladeStatus; }
	
	/**
	 * Title：MPBlade状態<BR>
	 * Detail：MPBlade状態<BR>
	 * 
	 * @param mpBladeStatus MPBladeの状態
	 */
	public void setMpBladeStatus(int mpBladeStatus) { this.mpBladeStatus = mpBladeStatus; }
	/**
	 * Title：MPBlade状態
	 * Detail：MPBlade状態<BR>
	 */
	private int mpBladeStatus = -1;
	

	/**
	 * Title：ＭＰＢＬＤオブジェクトのキー値<br>
	 * Detail：MPBLKIDから作成したキー値<br>
	 *（MPBladeの情報をListやMapで活用する場合に<br>
	 *構造体のキー値として利用）<br>
	 */
	protected String strOwnerCompKey = "";
	
	/**
	 * キー値を取得
	 * 
	 * @return ＭＰＢＬＤオブジェクトのキー値
	 */
	public 	String getKey(){
		// The key is cached only when it is non-empty. An invalid mpBladeId gives an empty key and
		// is rebuilt on each call; once cached, later setMpBladeId calls do not change it.
		if(0 == strOwnerCompKey.length()) { strOwnerCompKey = makeKey(); }
		
		return strOwnerCompKey;		
	}

	/**
	 * 数値型キーの作成を行う
	 *
	 * @return 数値型キー文字列
	 */
	public String makeKey() {
		String strKey = "";

		// mpBladeId must be in 0..NUM_MAX_MP_BLADE. The default -1 gives an empty key, and an
		// empty key sorts before every valid key in compareTo.
		if(isValidKey())
		{
			// 数値型キー文字列の作成
			strKey = SJmoUtility.itoh(this.getMpBladeId(), this.getDigit());
		}

		return strKey;
	}

	/**
	 * 数値型キー文字列の桁数を返す
	 * 
	 *@return 数値型キー文字列の桁数
	 */
	public int getDigit(){ return 2; }

	/**
	 * 数値型キーの最小値を返す
	 * 
	 *@return 数値型キーの最小値
	 */
	public int getMinNumber(){ return 0; }

	/**
	 * 数値型キーの最大値を返す
	 * 
	 * @return 数値型キーの最大値
	 */
	public int getMaxNumber() { return SJmoDataMacro_IF.NUM_MAX_MP_BLADE; }

	/**
	 * キーとして有効な値かどうかを判定する
	 * 
	 * @return 判定結果
	 */
	public boolean isValidKey()
	{
		boolean bRet = true;

		// Both limits are inclusive, so NUM_MAX_MP_BLADE itself is a valid key.
		if( (mpBladeId < 0 ) || (SJmoDataMacro_IF.NUM_MAX_MP_BLADE < mpBladeId ))
		{ bRet = false; }

		return bRet;
	}

	/**
	 * キーの値が数値の場合の判定を行う
	 * 
	 *@return 判定結果
	 */
	public boolean isNumKey() { return true; }

	/**
	 * キー値との比較（大小関係）を行う
	 * 
	 * @param compObj キー値
	 * @return 比較結果
	 */
	public int compareTo(Object compObj) { return getKey().compareTo(compObj.toString()); }

	/**
	 * クラス情報（キー値）を文字列にして返す
	 * 
	 * @return クラス情報
	 */
	public String toString(){ return getKey(); }
	
	/**
	 * Title：所属MPMPBIDID<BR>
	 * Detail：所属MPMPBIDIDのget<BR>
	 * 所属MPMPBIDが無い場合は-1<BR>
	 * 
	 * @return 所属ＭＰＭＰＢＩＤ
	 */
	public int getMpmpBladeIdOfMpu() { return mpBladeIdOfMpu; }
	
	/**
	 * Title：所属MPMPBIDID<BR>
	 * Detail：所属MPMPBIDID<BR>
	 * 
	 * @param mpBladeIdOfMpu 所属MPMPBIDID
	 */
	public void setMpBladeIdOfMpu(int mpBladeIdOfMpu) { this.mpBladeIdOfMpu = mpBladeIdOfMpu; }
	
	/**
	 * Title：所属MPMPBIDID
	 * Detail：所属MPMPBIDID<BR>
	 * 所属MPMPBが無い場合は-1<BR>
	 */
	private int mpBladeIdOfMpu = -1;
}
