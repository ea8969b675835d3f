/*
 * Builds a column for HA pair volume rows that shows a string for the access mode with a blocked
 * quorum disk. getNeedModelKind requests quorum disk info. getNeedModelData pairs the row with the
 * quorum disk matched to it by the HA utility, and toDispString passes both to the HA utility for
 * the text. When no quorum disk matches, the data list has one element and the text is "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAccessModeBlkQDColumnFromHaPairVolInfo extends SJctrColumn {

	public SJctrAccessModeBlkQDColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ACCESS_MODE_BLK_QD"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetQuorumDiskInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The result is sized for the two entries this column uses: the HA pair row and its quorum
		// disk.
		List<Object> retList = new ArrayList<Object>(2);
		// The index must be an SJmoHAPairVolInfo; any other non-null type throws
		// ClassCastException here.
		retList.add((SJmoHAPairVolInfo)index);
		
		List<SJmoQuorumDiskInfo> quorumDiskList = (List<SJmoQuorumDiskInfo>)modelData.get(SJmoGetQuorumDiskInfo.class);
		// The quorum disk list comes from the data requested in getNeedModelKind. Matching it to
		// the pair is left to SJctrHaUtility.
		SJmoQuorumDiskInfo quorumInfo = SJctrHaUtility.getQuorumInfoFromHaPairInfo((SJmoHAPairVolInfo)index, quorumDiskList);
		// A missing match leaves the list at size 1, and toDispString treats that as "?".
		if(quorumInfo != null){
			retList.add(quorumInfo);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A size of 2 means both the pair and the quorum disk are present, and both are cast
		// without a further type check.
		if(dataList != null && dataList.size() == 2){
			SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
			SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo)dataList.get(1);
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getAccessModeBlkQDString(haPairInfo, quorumInfo);
		}
		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		return 0;
	}

}
