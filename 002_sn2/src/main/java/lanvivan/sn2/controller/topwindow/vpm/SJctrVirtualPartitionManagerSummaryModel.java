/*
 * Computes the summary figures for the virtual partition manager screen from the list of
 * SJmoClprInfo entries. makeModelDirect registers the request that fetches those entries.
 * makeDataObject then stores the capacity utility and the fetched list in a SummaryData instance
 * and calls makeSummary. makeSummary writes seven display strings into the manage data object, one
 * under each KEY_ constant. Every figure falls back to "?" when the list is null.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrVirtualPartitionManagerSummaryModel extends SJctrSimpleDataModel {
	
	/**
	 * makeSummary stores each computed string in the manage data under these keys, one key per
	 * figure.
	 */
	public static final String KEY_NUM_OF_CLPR = "COM_NUM_OF_CLPR";
	public static final String KEY_GENERAL = "COM_GENERAL";
	public static final String KEY_RESIDENT = "COM_RESIDENT";
	public static final String KEY_TOTAL_SIZE = "COM_TOTAL_SIZE";
	public static final String KEY_PG_NUM = "COM_PG_NUM";
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";
	public static final String KEY_TOTAL_RSC = "COM_TOTAL_RSC";
	
	/**
	 * Shared state for the getters below; it is null until makeDataObject runs, so makeSummary and
	 * the capacity getters must not be called before it.
	 */
	private class SummaryData {
		SJctrCapacityUtility capacityUtil;

		List<SJmoClprInfo> clprInfoList;
	}
	
	private SummaryData summary;
	
	@Override
	public void makeDataObject() {
		
		// The return value is discarded; on HM the call happens before the partition list is read
		// from the basic data.
		if (SJctrDataController.isHM()) {
			// for HM initialize VPM parameter
			getComUtility().getVPMUtility();
		}
		
		summary = new SummaryData();
		summary.capacityUtil = getComUtility().getCapacityUtility();
		// Unchecked cast of the basic data list; if it is null every getter yields "?" instead of
		// failing.
		summary.clprInfoList = (List<SJmoClprInfo>) getBasicDataList(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		
		makeSummary();
	}
	
	@Override
	protected void makeModelDirect() {

		// A single request for all partition info, with no range and an empty filter list,
		// appended to directList.
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	protected void makeSummary() {
		// The seven setData calls each pass the same list, so they all see the same snapshot taken
		// in makeDataObject.
		SJctrDataObject summaryData = getManageData();
		
		summaryData.setData(KEY_NUM_OF_CLPR, getNumOfClpr(summary.clprInfoList));
		summaryData.setData(KEY_GENERAL, getGeneral(summary.clprInfoList));
		summaryData.setData(KEY_RESIDENT, getResident(summary.clprInfoList));
		summaryData.setData(KEY_TOTAL_SIZE, getTotalSize(summary.clprInfoList));
		summaryData.setData(KEY_PG_NUM, getPgNum(summary.clprInfoList));
		summaryData.setData(KEY_VVOL_NUM, getVvolnum(summary.clprInfoList));
		summaryData.setData(KEY_TOTAL_RSC, getTotalRscNum(summary.clprInfoList));
		
	}
	
	/**
	 * The count is concatenated with the suffix from getStrMaxAllowed for CLPR_MAX; an empty list
	 * gives "0" followed by that suffix.
	 */
	private String getNumOfClpr(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			strRet = clprList.size() + getComUtility().getStrMaxAllowed(SJctrVpmUtility.CLPR_MAX);
		}
		
		return strRet;
	}
	
	/**
	 * Each entry contributes its cache capacity minus its DCR capacity, converted by valueOf to MB
	 * before summing; the running total is then formatted by toUnitString.
	 */
	private String getGeneral(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			long lBlockSize = 0L;
			for (SJmoClprInfo clprInfo : clprList) {
				lBlockSize += summary.capacityUtil.valueOf(clprInfo.getICacheCapacity() - clprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			}
			strRet = summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	
	/**
	 * Sums only the DCR capacity of each entry, so general plus resident covers the same capacity
	 * as the total figure, apart from per-entry conversion in valueOf.
	 */
	private String getResident(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			long lBlockSize = 0L;
			for (SJmoClprInfo clprInfo : clprList) {
				lBlockSize += summary.capacityUtil.valueOf(clprInfo.getIDCRCapacity(), SJctrCapacityUtility.UNIT.MB);
			}
			strRet = summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	
	/**
	 * Sums the full cache capacity of each entry, converting each term separately before adding.
	 */
	private String getTotalSize(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			long lBlockSize = 0L;
			for (SJmoClprInfo clprInfo : clprList) {
				lBlockSize += summary.capacityUtil.valueOf(clprInfo.getICacheCapacity(), SJctrCapacityUtility.UNIT.MB);
			}
			strRet = summary.capacityUtil.toUnitString(lBlockSize);
		}
		return strRet;
	}
	
	/**
	 * Counts come from SJctrVpmUtility per entry and are added as int; an empty list gives "0".
	 */
	private String getPgNum(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			int iResCnt = 0;
			for (SJmoClprInfo clprInfo : clprList) {
				iResCnt += SJctrVpmUtility.getPgNum(clprInfo);
			}
			strRet = String.valueOf(iResCnt);
		}
		return strRet;
	}
	
	/**
	 * Same accumulation as getPgNum but using the VVOL count of each entry.
	 */
	private String getVvolnum(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			int iResCnt = 0;
			for (SJmoClprInfo clprInfo : clprList) {
				iResCnt += SJctrVpmUtility.getVvolNum(clprInfo);
			}
			strRet = String.valueOf(iResCnt);
		}
		return strRet;
	}
	
	private String getTotalRscNum(List<SJmoClprInfo> clprList) {
		String strRet = "?";
		if (clprList != null) {
			// TOTAL = PGの合計数とVVOLの合計数の合計
			int iResCnt = 0;
			// Both counts are added per entry in one pass, so the result matches the getPgNum and
			// getVvolnum figures added together.
			for (SJmoClprInfo clprInfo : clprList) {
				iResCnt += SJctrVpmUtility.getPgNum(clprInfo);
				iResCnt += SJctrVpmUtility.getVvolNum(clprInfo);
			}
			strRet = String.valueOf(iResCnt);
		}
		return strRet;
	}
	
}
