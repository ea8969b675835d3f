package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * FEIFPKとMAINPKの情報を持つ構造体のクラス
 * ・FEIFPKが親要素
 * ・MAINPKが子要素
 */
public class SJmoFEIFPKMAINPKCompositionInfo extends SJmoModelData_Base implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	private static final long serialVersionUID = -4508495012007787928L;

	/**
	 * FEIFPKの構造体
	 * ・親要素（Index値を定義）
	 */
	private SJmoFEIFPKCompositionInfo fepk = new SJmoFEIFPKCompositionInfo();

	/**
	 * FEIFPKの構造体取得
	 * @return FEIFPKの構造体
	 */
	public SJmoFEIFPKCompositionInfo getFepk() { return fepk; }

	/**
	 * FEIFPKの構造体設定
	 * @param fepk FEIFPKの構造体
	 */
	public void setFepk(SJmoFEIFPKCompositionInfo fepk) { this.fepk = fepk; }

	/**
	 * MAINPKの構造体
	 * ・子要素（Index値を定義）
	 */
	private SJmoMAINPKCompositionInfo mainpk = new SJmoMAINPKCompositionInfo();

	/**
	 * MAINPKの構造体取得
	 * @return MAINPKの構造体
	 */
	public SJmoMAINPKCompositionInfo getMainpk() { return mainpk; }

	/**
	 * MAINPKの構造体設定
	 * @param mainpk MAINPKの構造体
	 */
	public void setMainpk(SJmoMAINPKCompositionInfo mainpk) { this.mainpk = mainpk; }

	/**
	 * 構造体が持つインデックス情報のキー値（FEIFPKのキーとMAINPKのキーを合わせた値）
	 */
	private String strMonCompKey = "";

	/**
	 * 構造体インデックス情報のキー値取得            
	 * @return 構造体インデックス情報のキー値
	 */
	public String getKey()
	{
		// The combined key is built once and cached; later changes made through setFepk, setMainpk
		// or the child objects are not reflected after the first call.
		if(0 == strMonCompKey.length())
		{ strMonCompKey = fepk.getKey() + mainpk.getKey(); }

		// The key is the FEIFPK key followed directly by the MAINPK key, with no separator, so
		// ordering compares the parent part first.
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
