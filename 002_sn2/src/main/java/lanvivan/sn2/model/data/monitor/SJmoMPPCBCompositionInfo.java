package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * MPPCBの情報のクラス
 */
public class SJmoMPPCBCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF
{
	/**
	 * クラスUID
	 */
	static final long serialVersionUID = 5288331039770338071L;
	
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
	public int getMaxNumber() { return SJmoDataMacro_IF.NUM_MAX_MPPCB; }
}
