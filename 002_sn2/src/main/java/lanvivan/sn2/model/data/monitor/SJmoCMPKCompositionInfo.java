/*
 * Sets the key rules for CM-PK entries: four hex digits and a number from 0 to 3, with the cluster
 * checked by the base class.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * CM・PK構成情報モデルJavaBeans クラス<br>
 * 
 */
public class SJmoCMPKCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {
    static final long serialVersionUID = 2384954803924513283L;
    
    /**
     * キーが示す16進数値の表記行数を返します。
     * @return 4
     */
	@Override
	public int getDigit() {
		return 4;
	}

	@Override
	/** 取り得る最小のキー数字を返します。 */
	public int getMinNumber() {
		return 0;
	}

	@Override
	public int getMaxNumber() {
		return 3;
	}
}
