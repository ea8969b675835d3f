package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * MAINPK情報クラス（CLUSTERとNUMBER情報）
 */
public class SJmoMAINPKCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	private static final long serialVersionUID = 1104574238443349614L;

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
	public int getMinNumber() { return 0; }

	/**
	 * 数値キーの最大数を取得
	 * @return 最大値
	 */
	@Override
	public int getMaxNumber() { return SJmoDataMacro_IF.NUM_MAX_MAINPK_CL; }
}
