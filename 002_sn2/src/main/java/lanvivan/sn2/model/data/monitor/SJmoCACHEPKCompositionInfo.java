/*
 * Sets the key rules for CACHE-PK entries. Keys use four hex digits, and the number may run from
 * 0, not 1, up to SJmoDataMacro_IF.NUM_MAX_CACHE.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CACHE-PK構成情報モデルJavaBeans クラス<br>
 *
 *
 */
public class SJmoCACHEPKCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {

	private static final long serialVersionUID = -2071879284611790775L;

	public SJmoCACHEPKCompositionInfo() {
		super();
	}

	/**
	 * キーが示す16進数値の表記行数を返します。
	 *
	 * @return 4
	 */
	public int getDigit() {
		return 4;
	}

	/**
	 * 取り得る最小のキー数字を返します。
	 *
	 * @return 0
	 */
	public int getMinNumber() {
		return 0;
	}

	/**
	 * 取り得る最大のキー数字を返します。
	 *
	 * @return SJmoDataMacro_IF.NUM_MAX_CACHE
	 */
	public int getMaxNumber() {
		return SJmoDataMacro_IF.NUM_MAX_CACHE;
	}
}
