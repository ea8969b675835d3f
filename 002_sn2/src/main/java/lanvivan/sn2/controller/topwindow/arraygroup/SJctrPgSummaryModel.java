/*
 * Computes the Parity Groups summary: the number of internal parity groups the user may access,
 * their total capacity and their free capacity. makeModelDirect queues three fetches for parity
 * group, VDEV and resource group details. makeDataObject reads their results, filters the groups
 * and sums LBAs through SJctrPGDetail. It then stores three display strings in the managed data
 * object under the KEY_ constants.
 */
package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Storage System->Parity Groups画面の概要: ユーザに見える内部PGの数、総容量と空き容量.
 */
public class SJctrPgSummaryModel extends SJctrSimpleDataModel {

	/** PG数 */
	public static final String KEY_PG_NUM = "COM_PG_NUM";
	/** 総容量 */
	public static final String KEY_TOTAL_CAP = "COM_TOTAL_CAP";
	/** 空き容量 */
	public static final String KEY_FREE_CAP = "COM_FREE_CAP";

	@SuppressWarnings("unchecked")
	@Override
	public void makeDataObject() {
		List<SJmoPgDetail> pgDetailList = (List<SJmoPgDetail>) getBasicDataList(SJmoGetPgDetail.class);
		List<?> vdevDetailList = getBasicDataList(SJmoGetVdevDetail.class);
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// A missing parity group list is treated as empty, so the summary then shows 0 groups and
		// zero capacities.
		if (pgDetailList == null) {
			pgDetailList = new ArrayList<SJmoPgDetail>();
		}
		// Filtering by the owner's accessible resource groups happens only when resource group
		// data was fetched. Without that data, every fetched internal group is counted. Only the
		// first resource group record is used.
		if (allRsgsList != null && allRsgsList.size() > 0) {
			pgDetailList = SJctrArrayGroupUtility.extractAvailablePgList(pgDetailList, allRsgsList.get(0),
					getDataController().getOwner());
		}

		int iPgNum = 0;
		long lTotalSize = 0;
		long lFreeSize = 0;
		for (SJmoPgDetail wkpg : pgDetailList) {
			// Groups whose folder name, built from FB4, is not the internal folder name are
			// skipped from both the count and the capacities.
			if (!SJctrArrayGroupUtility.PG_TYPE_INTERNAL.equals(SJctrArrayGroupUtility.createFolderName(wkpg.getFB4()))) {
				continue;
			}
			iPgNum++;
			SJctrPGDetail pg = new SJctrPGDetail(wkpg.getFB4(), wkpg.getPG());
			// Each SJctrPGDetail is given the full parity group list and the VDEV list so it can
			// find its own capacity data. The two remaining list arguments are passed as null.
			pg.setBasicDataList(pgDetailList, vdevDetailList, null, null);
			// Capacities are summed as long LBA counts and converted to display units only when
			// they are stored.
			lTotalSize += pg.getAllTotalLBA();
			for (SJctrFreeDetail free : pg.getAllFreeData()) {
				// 奇数LBAは切り捨てて偶数にそろえる (概要画面 SJctrPgInfoSummaryModel と同じ扱い)
				lFreeSize += (free.getRemainingTotalLBA() / 2) * 2;
			}
		}
		// The group count is stored as a plain decimal string, while the capacities go through
		// getCapacity.
		getManageData().setData(KEY_PG_NUM, Integer.toString(iPgNum));
		getManageData().setData(KEY_TOTAL_CAP, getCapacity(lTotalSize));
		getManageData().setData(KEY_FREE_CAP, getCapacity(lFreeSize));
	}

	@Override
	protected void makeModelDirect() {
		// These three kinds match the lists read in makeDataObject. Each is requested with a null
		// second argument and an empty search-term list.
		SJmoGetKind_IF[] kinds = new SJmoGetKind_IF[] { new SJmoGetPgDetail(), new SJmoGetVdevDetail(),
				new SJmoGetRSGgetAllRsgs() };
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(
					new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
	}

	/**
	 * 値に合った単位で、小数0桁 + 空白 + 単位名に整形する.
	 */
	private String getCapacity(long lCap) {
		SJctrCapacityUtility util = getComUtility().getCapacityUtility();
		// The unit is chosen from the value itself. The value is then printed in that unit with
		// zero decimals, followed by a space and the unit name.
		SJctrCapacityUtility.UNIT unit = util.getUnit(lCap);
		StringBuilder buf = new StringBuilder(util.toString(lCap, unit, 0));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}
}
