/*
 * Sets the key rules for BEIF-PK entries. Keys use four hex digits, and the number must lie
 * between 1 and SJmoDataMacro_IF.NUM_MAX_DKA, with a valid cluster, before the base class builds a
 * non-empty key.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * BEIF-PK構成情報モデルJavaBeans クラス<br>
 *
 */
public class SJmoBEIFPKCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {

	private static final long serialVersionUID = 8766339801503817738L;

	public SJmoBEIFPKCompositionInfo() {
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
	 * @return 1
	 */
	public int getMinNumber() {
		return 1;
	}

	/**
	 * 取り得る最大のキー数字を返します。
	 *
	 * @return SJmoDataMacro_IF.NUM_MAX_DKA
	 */
	public int getMaxNumber() {
		return SJmoDataMacro_IF.NUM_MAX_DKA;
	}
}
