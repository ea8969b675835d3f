/*
 * Column that shows, for an iSCSI target row, how many LUNs are mapped to that target through its
 * port. getNeedModelData pairs the target with each port-LUN entry on the same port. toDispString
 * counts the host-group LUN entries that the first such entry holds for the target's name. Sorting
 * parses the number back from the row map as text.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

@SuppressWarnings("serial")
public class SJctrNumberOfLunsColumnFromIscsiTargetInfo extends SJctrColumn {

	/**
	 * iscsiデータのindex
	 */ 
	public static final int ISCSI_DATA_INDEX = 0;
	/**
	 * port-lun情報のリストのindex
	 */
	public static final int PORT_LUN_LIST_INDEX = 1;

	/**
	 * コンストラクタ
	 *
	 * @param columnKey columnKey
	 */
	public SJctrNumberOfLunsColumnFromIscsiTargetInfo(String columnKey) {
		super(columnKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility) {
		super.initGuidance(utility);
		// The header label is read from guidance under NUM_OF_LUN after the base class
		// initialisation has run.
		setLabel(utility.getGuidance("NUM_OF_LUN"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>(1);
		// getNeedModelData reads the model map under this same class key, so the two must stay in
		// step.
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo)index;
		// If the map has no entry under this key, the list is null and the loop throws
		// NullPointerException.
		List<SJmoPortLunInfo> portLunInfoList =
				(List<SJmoPortLunInfo>)modelData.get(SJmoGetPortLunInfo.class);
		for (SJmoPortLunInfo ptLun : portLunInfoList) {
			// Each entry on the target's port appends a pair, target then entry, matching
			// ISCSI_DATA_INDEX and PORT_LUN_LIST_INDEX. Example: entries on ports 0, 1, 1 with the
			// target on port 1 give [target, e2, target, e3], and toDispString reads only the
			// first pair.
			if (iscsiInfo.getSPort() == ptLun.getSPort()) {
				retList.add(iscsiInfo);
				retList.add(ptLun);
			}
		}

		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// No entry shares the target's port, so the count shows as 0 rather than the "?"
		// placeholder.
		if (dataList.size() == 0) {
			ret = String.valueOf(0);
		} else {
			SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo)dataList.get(ISCSI_DATA_INDEX);
			SJmoPortLunInfo lunInfo = (SJmoPortLunInfo)dataList.get(PORT_LUN_LIST_INDEX);
			// Counts the LUN entries the matched entry holds for this target's name; 4 entries
			// show as "4".
			ret = String.valueOf(lunInfo.getAlHostGroupLun(iscsiInfo.getSIscsiTarget()).size());

		}

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Parses the text stored under this column's key, so "12" gives 12; a null or non-numeric
		// value throws NumberFormatException.
		String strNumber = (String)dat.get(getMyKey());
		long retNum = Long.valueOf(strNumber);
		return retNum;
	}

}
