/*
 * Primary volume LDEV attribute column built on the secondary-volume attribute column. It hands
 * the parent the pair's primary volume index instead of the pair, and shows a dash when no data
 * comes back.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo extends SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo {

	public SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo(String attr) {
		super(attr);
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;
		SJmoLdevIndex ldev = pairInfo.getPVolIndex();

		return super.getNeedModelData(ldev, needModelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";

		// Guards against both null and empty lists before the parent formatter runs.
		if(dataList != null && dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
