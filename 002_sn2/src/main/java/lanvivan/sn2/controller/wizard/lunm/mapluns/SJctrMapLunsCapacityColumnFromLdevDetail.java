/*
 * Shows an LDEV capacity in the Map LUNs table, but blanks it for LDEVs flagged by getBAlu whose
 * LBA size is zero.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;

/**
 * SJmoGetLdevDetailから容量を表示するカラム
 *
 */public class SJctrMapLunsCapacityColumnFromLdevDetail extends
		SJctrCapacityColumnFromLdevDetail {
	
	public SJctrMapLunsCapacityColumnFromLdevDetail(String key) {
		super(key);
	}

	public String toDispString(List<?> dataList) {
		// Only the first element is read; it must be a non-null SJctrLdevDetailLUSEInfo.
		SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo) dataList.get(0);
		if (ldevDetail.getBAlu() && ldevDetail.getLLDEVLBASize() == 0) {
			return "";
		}
		return super.toDispString(dataList);
	}
}
