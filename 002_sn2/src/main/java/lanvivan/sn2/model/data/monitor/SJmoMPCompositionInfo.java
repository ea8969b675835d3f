/*
 * An MP key part with a 6-digit numeric key from 1 to NUM_MAX_MP, plus an MPPCB number that stays
 * -1 until set and that getKeyIndex packs into the index.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoMPCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 4129035423473478616L;

	
	/**
	 * MPPCB番号（初期値-1）
	 */
	private int mppcbNum = -1;
	
	public int getMppcbNum() {
		return mppcbNum;
	}
	
	public void setMppcbNum(int mppcbNum) {
		this.mppcbNum = mppcbNum;
	}
	
	
	/**
	 * 数値キーの桁数を取得
	 * @return 桁
	 */
	@Override
	public int getDigit() { return 6; }

	/**
	 * 数値キーの最小数を取得
	 * @return 最小値
	 */
	@Override
	public int getMinNumber() { return 1; }

	/**
	 * 数値キーの最大数を取得
	 * @return 最大値
	 */
	@Override
	public int getMaxNumber(){ return SJmoDataMacro_IF.NUM_MAX_MP; }

	/**
	 * 構造体キーインデックスを取得（要素．要素－要素）<br>
	 * ・List等で内部要素のキーが必要な場合に利用
	 * @return 構造体キーインデックス
	 */
	@Override
	public int getKeyIndex()
	{
		int iKey = -1;
		
		// Cluster, MPPCB number and number take one byte each. For example, 1, 2 and 3 give
		// (1<<8)|2 = 258, then (258<<8)|3 = 66051. A part outside 0 to 255 spills into its
		// neighbour's bits.
		iKey = (cluster << 8) | mppcbNum;
		iKey = (iKey << 8) | number;

		return iKey;
	}
}
