/*
 * Primary volume LDEV ID column for the create-pair wizard, which formats directly from the pair
 * itself. The first data element is the pair. An invalid primary volume shows the pair's root
 * volume string instead of a formatted LDEV.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo extends SJctrLdevIdColumnFromPairVolInfo {
	public SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo(String attr) {
		super(attr);
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Empty, so no model data is fetched; the display relies on the pair object alone.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) dataList.get(0);
		SJmoLdevIndex pvol = pairInfo.getPVolIndex();
		String ret = "-";
		if(SJctrCreatePairUtility.isInvalidIndex(pvol)) {
			// 無効なインデックスならルートボリュームの文字列を表示
			ret = pairInfo.getStrRootVolume();
		}else {
			// Formatting goes through the table's shared LDEV utility.
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toLdevDisplay(pvol);
		}
		return ret;
	}
}
