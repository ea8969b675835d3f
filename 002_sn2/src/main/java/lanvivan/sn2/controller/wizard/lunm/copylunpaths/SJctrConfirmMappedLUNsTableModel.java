/*
 * Feeds the confirmation table of Copy LUN Paths from the first SJctrCopyLunPathsConfirmData in
 * the proxy cache. getBasicDataList returns its selected port/LUN paths, sorted, as the rows,
 * shown in LUN and LDEV columns. setModelData ignores the model map it is handed. Instead it
 * registers the confirm data's port, path, attribute, LDEV and nickname lists as basic data keyed
 * by class. makeDataObject first stores a total capacity string in the manage data, summed from
 * the LBA sizes of the LDEVs behind the selected paths. Paging is off.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevCapacityLUSEColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPathNumColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * CopyLunPathsで使用します。<br>
 * 
 */
public class SJctrConfirmMappedLUNsTableModel extends SJctrTableDataModel {

	/**
	 *  LUN ID
	 */
	static public final String KEY_COL_LUNID = "COM_COL_LUNID";
	/**
	 * LDEV ID
	 */
	static public final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	/**
	 * LDEV Name
	 */
	static public final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	/**
	 * Emulation Type
	 */
	static public final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	/**
	 * LDEV Capacity
	 */
	static public final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	/**
	 * Array Group
	 */
	static public final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
	/**
	 * RAID Level
	 */
	static public final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	/**
	 * Path Number
	 */
	static public final String KEY_COL_LUNNUM = "COM_COL_LUNNUM";
	/**
	 * ALUA Mode
	 */
	static public final String KEY_COL_ALUAMODE = "COM_COL_ALUAMODE";
	/**
	 * Total Capacity
	 */
	public static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";

	public static final int CALC_UNIT = 1024;

	/**
	 * コンストラクタです。<br>
	 */
	public SJctrConfirmMappedLUNsTableModel() {
		// Paging is off, so every selected path is listed on one page.
		super(false);
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 * @param cls
	 *            取得したいデータのクラス
	 * @return 基本データのリスト
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJctrPortLunTableKey> retList = new ArrayList<SJctrPortLunTableKey>(0);
		// The confirm data is kept in the proxy cache under its own class; only the first cached
		// entry is read.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
		// A missing or empty cache gives an empty table rather than an error.
		if(confirmDataList == null || confirmDataList.size() == 0) {
			return retList;
		}
		SJctrCopyLunPathsConfirmData confirmList = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
		List<SJctrPortLunTableKey> pathList = confirmList.getSelectPathList();
		// A null path list leaves the table empty.
		if (pathList != null) {
			retList = pathList;
		}
		// Orders rows by the natural ordering of SJctrPortLunTableKey; sorting the empty list does
		// nothing.
		Collections.sort(retList);
		return retList;
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	public void makeDataObject() {
		// The total is placed in the manage data under KEY_TOTAL_CAPACITY before the base class
		// builds the rest of the data object.
		String totalCap = makeTotalCapacity();
		getManageData().setData(KEY_TOTAL_CAPACITY, totalCap);
		super.makeDataObject();
	}
	static final Format CAP_FORMAT = new DecimalFormat("0.00");
	static final BigDecimal bdLBAtoGB = new BigDecimal(2097152);
	private String makeTotalCapacity() {
		// The sum is a raw LBA count; the capacity utility from the common utility turns it into
		// display text with a unit.
		long totalCap = makeTotalCapacityLong();
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		// The unit and rounding of the text are decided by the capacity utility, not here.
		String result = capUtil.toUnitString(totalCap);
		return result;
	}
	
	private long makeTotalCapacityLong() {
		// Starts at zero, so any early return below yields zero.
		long totalCap = 0;
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
		if(confirmDataList == null || confirmDataList.size() == 0) {
			return totalCap;
		}
		SJctrCopyLunPathsConfirmData confirmData = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
		List<SJctrPortLunTableKey> portLunList = confirmData.getSelectPathList();
		// No selected paths means nothing to add.
		if (portLunList == null || portLunList.size() == 0) {
			return totalCap;
		}
		List ldevDtlList = confirmData.getLdevDetailList();
		// Without LDEV details no path can be matched, so the total is zero.
		if (ldevDtlList == null || ldevDtlList.size() == 0) {
			return 0L;
		}
		for(SJctrPortLunTableKey portLun : portLunList) {
			SJmoPortLunDetail portlunDtl = portLun.getPortLunDetail();
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			// Builds the lookup key for the path's LDEV from its SLDKC, SCU and SLDEV values.
			ldevIndex.setLdevIndex(portlunDtl.getSLDKC(),portlunDtl.getSCU(),portlunDtl.getSLDEV());
			// binarySearch needs a sorted list, so the details are put in natural order before
			// each search. The search compares each detail against the SJmoLdevIndex key.
			Collections.sort(ldevDtlList);
			int index = Collections.binarySearch(ldevDtlList, ldevIndex);
			// A negative index means the LDEV has no detail, and that path adds nothing. Example:
			// paths to LDEVs of 2000 and 3000 LBAs plus one path with no detail give 5000. Each
			// path adds its own LDEV, so two paths to one LDEV add its size twice.
			if(index >= 0) {
				SJctrLdevDetailLUSEInfo ldevDtl = (SJctrLdevDetailLUSEInfo)ldevDtlList.get(index);
				totalCap += ldevDtl.getLTotalLBASize();
			}
		}
		return totalCap;
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
	                                                        Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * {@inheritDoc}<br>
	 *
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
	                                               Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * {@inheritDoc}<br>
	 * <br>
	 * テーブルの設定
	 */
	@Override
	protected void initTable() {
		// LUN ID
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		// LDEV Name
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		// Emulation Type
		SJctrEmulationTypeColumnFromPortLunTableKey emuType = 
			new SJctrEmulationTypeColumnFromPortLunTableKey(KEY_COL_EMUTYPE);
		// Under isHM the emulation type column is still added, but with its support flag set to
		// false.
		if(SJctrDataController.isHM()) {
			emuType.setSupportColumn(false);
		}
		addColumn(emuType);
		// LDEV Capacity
		addColumn(new SJctrLdevCapacityLUSEColumnFromPortLunTableKey(KEY_COL_LDEVCAP));
		// Array Group
		addColumn(new SJctrArrayGroupColumnFromPortLunTableKey(KEY_COL_ARYGRP));
		// Path Number
		addColumn(new SJctrPathNumColumnFromPortLunTableKey(KEY_COL_LUNNUM));
		// ALUA Mode
		addColumn(new SJctrALUAModeColumnFromPortLunTableKey(KEY_COL_ALUAMODE));
		// T10 PI Attribute
		addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));
	}

	/**
	 * {@inheritDoc}<br>
	 * <br>
	 * データをセットします。
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The incoming models are not passed on; the base class receives a new empty map, and the
		// data is supplied below as basic data instead.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrCopyLunPathsConfirmData.class);
		if(confirmDataList == null || confirmDataList.size() == 0) {
			// Logs and stops, so only the empty model map is set.
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		SJctrCopyLunPathsConfirmData confirmData = (SJctrCopyLunPathsConfirmData) confirmDataList.get(0);
		// Each list is registered under a class key, so a later lookup by that class finds the
		// confirm data's list.
		setBasicData(SJctrPortHostGroupTableKey.class, confirmData.getPortHGTableKeyList());
		setBasicData(SJctrCopyLunPathsSelectPath.class, confirmData.getSelectPathList());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeList());
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
		// The same LDEV detail list is registered under both SJmoGetLdevDetail and
		// SJctrLdevDetailLUSEInfo, so a lookup by either class finds it.
		setBasicData(SJctrLdevDetailLUSEInfo.class, confirmData.getLdevDetailList());
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNicknameList());
		
	}

}
