package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;

/**
 * SJmoGetPortLunTableKeyから容量を表示するカラム
 *
 */
public class SJctrMapLunsCapacityColumnFromPortLunTableKey extends SJctrCapacityColumnFromPortLunTableKey {
	
	public SJctrMapLunsCapacityColumnFromPortLunTableKey(String key) {
		super(key);
	}

	public String toDispString(List<?> dataList) {
		// Only the first element is read; it is a SJctrLdevDetailLUSEInfo, or null when the LDEV
		// was not found (the parent then shows "?"), and the list must not be empty.
		SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo) dataList.get(0);
		// An ALU volume with LBA size 0 shows a blank cell instead of a capacity taken from the
		// port LUN table key.
		if (ldevDetail != null && ldevDetail.getBAlu() && ldevDetail.getLLDEVLBASize() == 0) {
			return "";
		}
		return super.toDispString(dataList);
	}

}
