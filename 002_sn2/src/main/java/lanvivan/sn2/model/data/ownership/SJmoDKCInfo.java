package lanvivan.sn2.model.data.ownership;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * DKC情報（RMIから取得した情報）
 */
public class SJmoDKCInfo extends SJmoModelData_Base  implements SJmoData_IF {

	/**
	 * クラスUID
	 */
	static final long serialVersionUID = -7915213609145466314L;
	
	/**
	 * Title：DKC番号<br>
	 * Detail：DKC番号 -1の場合は不正<br>
	 */
	private int dkcNo = -1;

	/**
	 * Title：dkcNo<br>
	 * Detail：DKC番号のget
	 * 
	 *@return DKC番号
	 */
	public int getDKCNo() { return dkcNo; }

	/**
	 * Title：dkcNo<br>
	 * Detail：DKC番号
	 * 
	 * @param dkcNo DKC番号
	 */
	public void setDKCNo(int dkcNo) { this.dkcNo = dkcNo; }

	/**
	 * Title：SJmoMPBladeInfoのArrayList<br>
	 * Detail：ArrayListで定義<br>
	 */
	private ArrayList<SJmoMPBladeInfo> mpBladeInfo = new ArrayList<SJmoMPBladeInfo>();
	

	/**
	 * Title：mpBladeInfo<br>
	 * Detail：SJmoMPBladeInfoのArrayList項目のget
	 * 
	 *@return mpBladeInfo SJmoMPBladeInfoのArrayList
	 */
	public ArrayList<SJmoMPBladeInfo> getMPBladeInfo() { return mpBladeInfo; }

	/**
	 * Title：mpBladeInfo<br>
	 * Detail：ArrayList<br>
	 * 
	 * @param mpBladeInfo SJmoMPBladeInfoのArrayList
	 */
	public void setMPBladeInfo(ArrayList<SJmoMPBladeInfo> mpBladeInfo) { this.mpBladeInfo = mpBladeInfo; }
	
	

	/**
	 * Title：DKCオブジェクトのキー値<br>
	 * Detail：DKC番号から作成したキー値<br>
	 *（DKCの情報をListやMapで活用する場合に<br>
	 *構造体のキー値として利用）<br>
	 */
	protected String strOwnerCompKey = "";
	
	/**
	 * キー値を取得
	 * 
	 * @return DKCオブジェクトのキー値
	 */
	public 	String getKey(){
		// The key is cached only when it is non-empty. An invalid dkcNo yields an empty key, so
		// makeKey runs again on every call until dkcNo becomes valid.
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

		// Out-of-range numbers, including the initial -1, produce an empty key instead of a
		// formatted value.
		if(isValidKey())
		{
			// 数値型キー文字列の作成
			strKey = SJmoUtility.itoh(this.getDKCNo(), this.getDigit());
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
	public int getMaxNumber() { return SJmoDataMacro_IF.NUM_MAX_DKC; }

	/**
	 * キーとして有効な値かどうかを判定する
	 * 
	 * @return 判定結果
	 */
	public boolean isValidKey()
	{
		boolean bRet = true;

		// The range is 0..NUM_MAX_DKC inclusive. getMinNumber and getMaxNumber return the same
		// bounds but are not used here.
		if( (dkcNo < 0 ) || (SJmoDataMacro_IF.NUM_MAX_DKC < dkcNo ))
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
}
