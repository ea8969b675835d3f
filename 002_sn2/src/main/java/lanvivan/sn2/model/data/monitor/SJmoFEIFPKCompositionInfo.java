/*
 * The FE-IFPK part of a composite key: a 4-digit numeric key whose number runs from 1 to
 * NUM_MAX_CHA, with isValidKey adding an exclusion table on top of the inherited check.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * FE-IFPKの情報のクラス
 */
public class SJmoFEIFPKCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	private static final long serialVersionUID = 5691596494043329060L;

	/**
	 * 数値キーの桁数を取得
	 * @return 桁
	 */
	@Override
	public int getDigit() { return 4; }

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
	public int getMaxNumber() { return SJmoDataMacro_IF.NUM_MAX_CHA; }

	/**
	 * キーとして無効とするFEのインデックス値
	 */
	public static int[] NON_EQUIP_CHB_NUM = {7, 8, 15, 16};
	
	/**
	 * キーの指定値が、有効範囲かを判定<br>
	 * （NON_EQUIP_CHB_NUMに含まれる番号は無効とする）
	 * @return 有効：true、無効：falseを返す
	 */
	@Override
	public boolean isValidKey()
	{
		boolean bRet = super.isValidKey();
		if(true == bRet)
		{
			// This runs only when the base check passed. A number found in NON_EQUIP_CHB_NUM, such
			// as 8, turns the result false, while 9 stays valid.
			for(int nonEquipFepkNum : NON_EQUIP_CHB_NUM)
			{
				if(number == nonEquipFepkNum)
				{
					bRet = false;
					break;
				}
			}
		}
		
		return bRet;
	}
}
