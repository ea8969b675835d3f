package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 容量カラムの共通部分
 * 
 */
public abstract class SJctrCapacityColumn extends SJctrColumn {

	/**
	 * OpenVolumeがあるかどうかのフラグ<br>
	 * 一度ハンドリングすると、trueとする。
	 */
	protected boolean hasOpenVolume;

	/**
	 * MainframeVolumeがあるかどうかのフラグ<br>
	 * 一度ハンドリングすると、trueとする。
	 */
	protected boolean hasMainframeVolume;

	/**
	 * @see SJctrColumn
	 */
	public SJctrCapacityColumn(String key) {
		super(key);

		// Both flags start false and are only ever OR-ed to true by the subclass checks, so once
		// set they stay set for the life of the column.
		this.hasOpenVolume = false;
		this.hasMainframeVolume = false;
	}

	/**
	 * 容量カラムのフィルタータイプ
	 */
	public int getFilterType() {
		return 4;
	}

	/**
	 * 容量カラムは数値のみ
	 */
	public int getSortType() {
		return 1;
	}

	/**
	 * This column does not use Mainframe capacity
	 */
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData) {
		// These defaults report no volumes of each kind; subclasses that scan data override them.
		return false;
	}

	/**
	 * This column does not use OpenVolume capacity
	 */
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData) {
		return false;
	}

	/**
	 * This column does not use DP capacity
	 */
	public boolean hasDpVolume(Map<Class<?>, List<?>> basicData) {
		return false;
	}

	/**
	 * @see SJctrColumn#initGuidance(SJctrComUtility)
	 */
	public void initGuidance(SJctrComUtility util) {
		// The CAPACITY label is set before the parent's initGuidance runs, so anything the parent
		// sets on the label wins.
		this.setLabel(util.getGuidance("CAPACITY"));
		super.initGuidance(util);
	}

	/**
	 * 指定単位の値を基準単位へ換算する
	 */
	@Override
	protected long convertUnitToOrigin(long inputNum, String unit) {
		// UNIT.valueOf throws IllegalArgumentException for an unknown unit name, including an
		// empty string.
		SJctrCapacityUtility.UNIT obj = SJctrCapacityUtility.UNIT.valueOf(unit);
		SJctrCapacityUtility util = getTable().getComUtility().getCapacityUtility();
		long convertNum = util.valueOf(inputNum, obj);
		return convertNum;
	}

	/**
	 * サブクラスでオーバーライドが必要
	 * @see SJctrColumn#getCylinderNumber(Map<String, Object>)
	 */
	@Override
	protected long getCylinderNumber(Map<String,Object> dat) {
		return 0;
	}

	/**
	 * サブクラスでオーバーライドが必要
	 * @see SJctrColumn#getPageNumber(Map<String, Object>)
	 */
	@Override
	protected long getPageNumber(Map<String,Object> dat) {
		return 0;
	}

}
