package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * MPPCBとCMPKの情報を持つ構造体クラス
 */
public class SJmoMPPCBCMPKCompositionInfo extends SJmoModelData_Base implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	static final long serialVersionUID = -1546786651290568255L;

	/**
	 * MPPCBの構造体
	 */
	private SJmoMPPCBCompositionInfo mppcb = new SJmoMPPCBCompositionInfo();

	/**
	 * MPPCBの構造体取得
	 * @return MPPCBの構造体
	 */
	public SJmoMPPCBCompositionInfo getMppcb() { return mppcb; }

	/**
	 * MPPCBの構造体設定
	 * @param mppcb MPPCBの構造体
	 */
	public void setMppcb(SJmoMPPCBCompositionInfo mppcb) { this.mppcb = mppcb; }

	/**
	 * CMPKの構造体
	 */
	private SJmoCMPKCompositionInfo cmpk = new SJmoCMPKCompositionInfo();

	/**
	 * CMPKの構造体取得
	 * @return CMPKの構造体
	 */
	public SJmoCMPKCompositionInfo getCmpk() { return cmpk; }

	/**
	 * CMPKの構造体設定
	 * @param cmpk CMPKの構造体
	 */
	public void setCmpk(SJmoCMPKCompositionInfo cmpk) { this.cmpk = cmpk; }

	/**
	 * 構造体が持つインデックス情報のキー値（MPPCBのキーとCMPKのキーを合わせた値）
	 */
	private String strMonCompKey = "";

	/**
	 * 構造体インデックス情報のキー値取得（要素-要素）            
	 * @return 構造体インデックス情報のキー値
	 */
	public String getKey()
	{
		// The key is cached on the first call. After that, replacing mppcb or cmpk does not change
		// the key or the sort order.
		if(0 == strMonCompKey.length())
		{ strMonCompKey = mppcb.getKey() + cmpk.getKey(); }

		// The key is the MPPCB key followed by the CMPK key, so comparisons order by MPPCB first
		// and then by CMPK.
		return strMonCompKey;
	}

	/**
	 * 構造体インデックス情報のキー値との比較<br>
	 * （構造体が持つインデックス情報のキー値を利用し比較）
	 * @param KeyObj 構造体インデックス情報のキー値オブジェクト
	 * @return 一致度合いの値
	 */
	@Override
	public int compareTo(Object KeyObj) { return getKey().compareTo(KeyObj.toString()); }

	/**
	 * 構造体インデックス情報の情報文字列取得
	 * @return 構造体インデックス情報のキー値の文字列
	 */
	@Override
	public String toString() { return getKey(); }
}
