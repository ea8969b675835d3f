/*
 * Primary volume LDEV name column for the create-pair wizard. For a valid primary volume it hands
 * the index, not the pair, to the parent's nickname lookup. It shows the first nickname found, or
 * a dash.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {
	public SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo(String attr) {
		super(attr);
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;
		SJmoLdevIndex pvol = pairInfo.getPVolIndex();

		if( !SJctrCreatePairUtility.isInvalidIndex(pvol)) {
			// 有効なインデックスの場合は名前を取得
			return super.getNeedModelData(pvol, needModelData);
		}

		// An invalid index yields an empty list, which toDispString shows as a dash.
		return new ArrayList<>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";

		if(dataList != null && dataList.size() > 0) {
			// Only a nickname info element is shown; any other first element, or none, leaves the
			// dash.
			if(dataList.get(0) instanceof SJmoLdevNicknameInfo) {
				SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo) dataList.get(0);
				ret = ldevNickname.getStrNickname();
			}
		}
		return ret;
	}
}
