/*
 * Builds the rows and columns of the HA-CTGs table from data fetched through the base table model.
 * makeModelDirect appends five fetch directives, each identified by a getter kind class.
 * getBasicDataList reads four of those kinds back from getBasicDataMap under the same classes,
 * passes them to SJctrHaUtility.getHaCtgInfoList and sorts the resulting SJctrHaCtgInfo rows.
 * initTable declares the columns, including a quorum-disk group with two subcolumns, and marks the
 * CTG ID column and SJctrHaCtgInfo as primary. Missing or empty input yields an empty list rather
 * than an exception.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdLinkActionFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIoModeColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgPairPositionColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHaCtgIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrHaCtgStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrUsageColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SjctrNumOfPairsColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.comparator.SJctrHACtgInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HA-CTGsテーブルモデルを表します。
 */
public class SJctrHaCtgsTopTableModel extends SJctrTableDataModel
{
	/**
	 * No search terms are applied for any kind class; a fresh empty list is returned on each call.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * Returns null for every kind class, so this override imposes no range.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		return null;
	}

	/**
	 * 取得するデータの情報リストを初期化します。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void makeModelDirect()
	{
		// The base directives are kept and the five below are appended to directList, each with a
		// null range and an empty filter list. The kind classes used here are the keys that
		// getBasicDataList later looks up in getBasicDataMap.
		super.makeModelDirect();

		{// SJmoHAPairVolInfoMgr
			SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{// SJmoLdevDetail
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{// SJmoHUVMVirtualLdev
			SJmoGetKind_IF kind = new SJmoGetHUVMVirtualLdev();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{// SJmoHUVMVirtualDkc
			SJmoGetKind_IF kind = new SJmoGetHUVMVirtualDkc();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}

		{// SJmoQuorumDiskInfo
			SJmoGetKind_IF kind = new SJmoGetQuorumDiskInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}


	/**
	 * 基本情報リストを作成します。
	 *
	 * @param cls モデルクラス
	 */
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls)
	{
		// The cls argument is not consulted. Every early return and the SJcException path hand
		// back this empty list rather than null.
		List<SJctrHaCtgInfo> tableDataList = new ArrayList<SJctrHaCtgInfo>();

		List<SJmoHAPairVolInfoMgr> haPairInfoMgrList;
		try
		{
			// Each list is read from getBasicDataMap by its getter kind class and cast unchecked.
			// A list of another element type would fail only later, with ClassCastException, when
			// its elements are used.
			haPairInfoMgrList = (List<SJmoHAPairVolInfoMgr>) this.getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
			// Each list passes three checks in turn: not null, not empty, and first element not
			// null. The first failing check logs its message and returns the empty list; for
			// example, a list holding only null fails the third check.
			if (haPairInfoMgrList == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr data list is null.");
				return tableDataList;
			}
			if (haPairInfoMgrList.size() == 0)
			{
				logUty.putlog("getBasicDataList", "Size of SJmoHAPairVolInfoMgr data list is zero.");
				return tableDataList;

			}
			// Only the first HA pair volume info manager is used; any further entries are ignored.
			SJmoHAPairVolInfoMgr haPairInfoMgr = haPairInfoMgrList.get(0);
			if (haPairInfoMgr == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr is null.");
				return tableDataList;
			}

			List<SJmoLdevDetail> ldevDetailsList;
			ldevDetailsList = (List<SJmoLdevDetail>) this.getBasicDataMap().get(SJmoGetLdevDetail.class);
			if (ldevDetailsList == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail data list is null.");
				return tableDataList;
			}
			if (ldevDetailsList.size() == 0)
			{
				logUty.putlog("getBasicDataList", "Size of SJmoLdevDetail data list is zero.");
				return tableDataList;

			}
			// For the LDEV, virtual LDEV and virtual DKC lists only the first element is checked,
			// but the whole list is what gets passed on.
			SJmoLdevDetail ldevDetail = ldevDetailsList.get(0);
			if (ldevDetail == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
				return tableDataList;
			}

			List<SJmoHUVMVirtualLdev> virtualLdevsList;
			virtualLdevsList = (List<SJmoHUVMVirtualLdev>) this.getBasicDataMap().get(SJmoGetHUVMVirtualLdev.class);
			if (virtualLdevsList == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHUVMVirtualLdev data list is null.");
				return tableDataList;
			}
			if (virtualLdevsList.size() == 0)
			{
				logUty.putlog("getBasicDataList", "Size of SJmoHUVMVirtualLdev data list is zero.");
				return tableDataList;

			}
			SJmoHUVMVirtualLdev virtualLdev = virtualLdevsList.get(0);
			if (virtualLdev == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHUVMVirtualLdev is null.");
				return tableDataList;
			}

			List<SJmoHUVMVirtualDkc> virtualDkcList;
			virtualDkcList = (List<SJmoHUVMVirtualDkc>) this.getBasicDataMap().get(SJmoGetHUVMVirtualDkc.class);
			if (virtualDkcList == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHUVMVirtualDkc data list is null.");
				return tableDataList;
			}
			if (virtualDkcList.size() == 0)
			{
				logUty.putlog("getBasicDataList", "Size of SJmoHUVMVirtualDkc data list is zero.");
				return tableDataList;

			}
			SJmoHUVMVirtualDkc virtualDkc = virtualDkcList.get(0);
			if (virtualDkc == null)
			{
				logUty.putlog("getBasicDataList", "Information of SJmoHUVMVirtualDkc is null.");
				return tableDataList;
			}

			// Rows are built from the single manager and the three full lists. They are then
			// sorted with SJctrHACtgInfoComparator, so the comparator fixes the row order, not the
			// fetch order.
			tableDataList = SJctrHaUtility.getHaCtgInfoList(haPairInfoMgr, ldevDetailsList, virtualLdevsList,
					virtualDkcList);
			Collections.sort(tableDataList, new SJctrHACtgInfoComparator());

		}
		catch (SJcException exp)
		{
			// 取得に失敗した場合は空のリストを返す
		}

		// If getBasicDataMap or getHaCtgInfoList throws SJcException, the assignment above never
		// completes, so the list created at the start is what is returned.
		return tableDataList;
	}


	@SuppressWarnings("unchecked")
	@Override
	protected void initTable()
	{
		// The CTG ID column is always shown and carries a link action and its own cell object. Its
		// key string must match the one later passed to setPrimaryColumn.
		SJctrCtgIdColumnFromHaCtgInfo ctgIdColumn = new SJctrCtgIdColumnFromHaCtgInfo("COM_COL_CTG_ID");
		ctgIdColumn.setShowColumnAlways(true);
		ctgIdColumn.setLinkAction(new SJctrCtgIdLinkActionFromHaCtgInfo());
		ctgIdColumn.setItemInfo(3);
		ctgIdColumn.setCellObj(new SJctrHaCtgIdColumnCellObject());
		this.addColumn(ctgIdColumn);

		SJctrUsageColumnFromHaCtgInfo usageColumn = new SJctrUsageColumnFromHaCtgInfo("COM_COL_USAGE");
		this.addColumn(usageColumn);

		SJctrStatusColumnFromHaCtgInfo statusColumn = new SJctrStatusColumnFromHaCtgInfo("COM_COL_CTG_STATUS");
		statusColumn.setItemInfo(1);
		// Status cells are drawn through a dedicated HA-CTG status cell object.
		statusColumn.setCellObj(new SJctrHaCtgStatusColumnCellObject());
		this.addColumn(statusColumn);

		// The quorum disk column is a group. It is registered first, then fetched back by the same
		// key and cast, and the quorum ID and quorum LDEV ID columns are added beneath it, so the
		// two key strings must stay identical.
		this.addColumn(new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
		SJctrQuorumDiskColumn quorumColumn = (SJctrQuorumDiskColumn) this.getColumnInfo("COM_COL_QUORUM_DISK");
		SJctrQuorumIdColumnFromHaCtgInfo quorumIdColumn = new SJctrQuorumIdColumnFromHaCtgInfo("COM_COL_QUORUM_ID");
		quorumColumn.addColumn(quorumIdColumn);
		SJctrQuorumLdevColumnFromHaCtgInfo quorumLdevIdColumn = new SJctrQuorumLdevColumnFromHaCtgInfo("COM_COL_QUORUM_LDEV_ID");
		quorumColumn.addColumn(quorumLdevIdColumn);

		// The remaining columns are each built with their message key string and added with
		// default settings.
		SJctrMirrorIdColumnFromHaCtgInfo mirrorIdColumn = new SJctrMirrorIdColumnFromHaCtgInfo("COM_COL_MIRROR_ID");
		this.addColumn(mirrorIdColumn);

		SJctrCtgPairPositionColumnFromGadCtgInfo pairPositionColumn = new SJctrCtgPairPositionColumnFromGadCtgInfo("COM_COL_GAD_CTG_PAIR_POS");
		this.addColumn(pairPositionColumn);

		SJctrCtgIoModeColumnFromGadCtgInfo ioModeColumn = new SJctrCtgIoModeColumnFromGadCtgInfo("COM_COL_GAD_CTG_IO_MODE");
		this.addColumn(ioModeColumn);

		SJctrVirtualModelSNoColumnFromHaCtgInfo virtualStorageColumn = new SJctrVirtualModelSNoColumnFromHaCtgInfo("COM_COL_VIRTUAL_MODEL_SERIAL");
		this.addColumn(virtualStorageColumn);

		SjctrNumOfPairsColumnFromHaCtgInfo numOfPairsColumn = new SjctrNumOfPairsColumnFromHaCtgInfo("COM_COL_NUM_OF_PAIRS");
		this.addColumn(numOfPairsColumn);



		/* -- Primary情報の設定 -- */
		this.setPrimaryColumn("COM_COL_CTG_ID");
		// The primary class is the element type that getBasicDataList produces, so the rows and
		// the primary CTG ID column refer to the same objects.
		this.setPrimaryClass(SJctrHaCtgInfo.class);
	}
}
