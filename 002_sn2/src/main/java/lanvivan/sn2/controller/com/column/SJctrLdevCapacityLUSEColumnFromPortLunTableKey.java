package lanvivan.sn2.controller.com.column;

/**
 * LUN パス(SJctrPortLunTableKey)の LDEV 容量カラム。LUSE の LDEV は構成 LDEV の合計容量を表示します
 * (合計の求め方は {@link SJctrCapacityColumnFromPortLunTableKey} と同じです)。
 */
public class SJctrLdevCapacityLUSEColumnFromPortLunTableKey extends SJctrCapacityColumnFromPortLunTableKey {

	/**
	 * Everything is inherited, and only the class identity differs from the parent column.
	 */
	public SJctrLdevCapacityLUSEColumnFromPortLunTableKey(String key) {
		super(key);
	}
}
