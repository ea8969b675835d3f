/*
 * A column that shows the status of a quorum disk's LDEV by finding that LDEV's detail record and
 * handing it to the LDEV status column it extends. getNeedModelData returns an empty list when the
 * HA utility treats the quorum option as quorum-less, or when no detail matches. Otherwise it
 * returns whatever the parent builds from the matching SJmoLdevDetail. toDispString and
 * createCellObject then show an empty list as a "-" cell with a fixed icon and pass non-empty
 * lists to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrStatusColumnFromQuorumDiskInfo extends SJctrLdevStatusFromLdevDetailColumn {

	public SJctrStatusColumnFromQuorumDiskInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		List<?> list = new ArrayList<Object>();

		SJctrHaUtility haUtil = (SJctrHaUtility)getTable().getComUtility().getHaUtility();
		SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo)index;

		// Quorum-less rows skip the LDEV lookup entirely, and the empty list they return is later
		// shown as "-".
		if(haUtil.isQuorumLess(quorumInfo.getIQuorumOption())) {
			return list;
		}

		SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo)index).getQuorumLdevIndex();
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);

		// binarySearch relies on ldevDtlList being sorted in the same order used to compare
		// entries with the SJmoLdevIndex key. A negative result means no match, which leaves the
		// list empty.
		int target = Collections.binarySearch(ldevDtlList, targetIndex);
		if(target >= 0) {
			SJmoLdevDetail ldevDtl = ldevDtlList.get(target);
			list = super.getNeedModelData(ldevDtl, modelData);
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A null list yields "?", and an empty list yields "-".
		if (dataList != null) {
			if(dataList.size() == 0) {
				ret = "-";
			}else {
				ret = super.toDispString(dataList);
			}
		}
		return ret;
	}

	public Object createCellObject(List<?> dataList) {

		SJctrDataObject cellObject = new SJctrDataObject();

		// size() is called before any null test, so dataList must be non-null on entry.
		if(dataList.size() == 0) {
			String label = toDispString(dataList);
			cellObject.setData("label", label);
			int icon  = 12295;
			cellObject.setData("COM_ICON", icon);
		} else if(dataList != null && dataList.size() > 0) {

			cellObject = (SJctrDataObject)super.createCellObject(dataList);
		}
		return cellObject;
	}
}
