/*
 * Builds the rows of a table that lists the iSCSI names held by the iSCSI targets of one selected
 * port. getBasicDataList takes the port target data supplied by the superclass and picks the port
 * the data controller reports as selected. It keeps only targets that pass the resource group
 * check built from the resource group data. Each distinct iSCSI name becomes one table key, and
 * the keys are then sorted. initTable declares the four columns that read those keys.
 */
package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * テーブルデータモデルクラス
 *
 */
public class SJctrPortIscsiTargetHostsTableModel extends SJctrTableDataModel {

	/**
	 * Column keys passed to the column objects in initTable; KEY_COL_HBA_NAME also names the
	 * primary column.
	 */
	public static final String KEY_COL_PT_NAME = "COM_COL_PT_NAME";
	public static final String KEY_COL_HBA_NAME = "COM_COL_HBA_NAME";
	public static final String KEY_COL_ISCSI_HOST_NAME = "COM_COL_ISCSI_HOST_NAME";
	public static final String KEY_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	
	/**
	 * Adds no search terms, so the returned list is always empty.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 検索条件を生成
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
		return retList;
	}

	/**
	 * No range is supplied for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

  
	/**
	 * 既存の基準キーを取得する。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Start from the superclass list; for any other class it is returned unchanged.
		List<?> ret = super.getBasicDataList(cls);
		
		// True when cls is SJmoGetPortIscsiTargetInfo itself or one of its supertypes, so a
		// request for a supertype is also rebuilt here.
		if (cls.isAssignableFrom(SJmoGetPortIscsiTargetInfo.class)) {
			
			// (RSGとの)整合性チェックの為に順序に依存しないユーティリティクラスを生成します。
			SJctrDataController dc = getDataController();
			SJctrUserController uc = dc.getOwner();
			// The resource group data must be loaded before rows can be filtered; only its first
			// element is used below.
			List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
			// Without resource group data no row can be checked, so the table is left empty rather
			// than shown unfiltered.
			if (rsgDetailList == null) {
				ret = new ArrayList<>(0);
				return ret;
			}
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
			// One index object is reused for every target; its port and host group are overwritten
			// before each check.
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			
			List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>)ret;			
			// 汎用テーブルキーに変換
			int portCnt = ptItInfoList.size();
			// Capacity is only a preallocation sized for every port at its target maximum;
			// trimToSize shrinks it after sorting.
			ret = new ArrayList(portCnt * SJctrPortUtility.PORT_ISCSITARGET_MAX);
			
			// With any other controller there is no selected port, so no rows are added and an
			// empty list is returned.
			if (dc instanceof SJctrPortSelectDC) {
				SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
				// 選択Port情報取得
				SJmoPortIscsiTargetInfo ptItInfo = null;
				short selectPort = ptSelDc.getSelectPort();
				// Stops at the first entry whose port number matches; later entries with the same
				// port are ignored.
				for (SJmoPortIscsiTargetInfo it : ptItInfoList) {
					if (it.getSPort() == selectPort) {
						ptItInfo = it;
						break;
					}
				}
				// If the selected port is absent from the data, the list stays empty.
				if (ptItInfo != null) {
					ArrayList<SJmoIscsiTargetInfo> itList = ptItInfo.getAlPortIscsiTarget();
					// IscsiName重複チェック用
					Set<String> iScsiNameSet = new HashSet<String>(SJctrPortUtility.PORT_ISCSINAME_MAX);
					// iScsi名データの生成
					for (SJmoIscsiTargetInfo itInfo : itList) {
						// The target number fills the host group slot, so the shared host group
						// resource group check also applies to iSCSI targets.
						hgIndex.setSPort(itInfo.getSPort());
						hgIndex.setSHostGroup(itInfo.getSIscsiTarget());
						
						// RSGを考慮し、データを登録するか否かを判定する
						// rsgの指定がないか、指定があった場合は一致しているか否か
						// 不一致の場合は登録しない
						boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
						if (!rsgFlg) {
							continue;
						}
						ArrayList<SJmoIscsiName> IscsinameList = itInfo.getAlIscsiName();
						for (SJmoIscsiName iscsiNameInfo : IscsinameList) {
							String strIscsiName = iscsiNameInfo.getStrIscsiName();
							// Set.add returns false for a name already seen on an earlier target
							// of this port, so each name yields one row. For example, if targets 0
							// and 1 both hold the same name, only the row built from the target
							// earlier in the list is kept. The later key types must be mutually
							// comparable for the sort that follows.
							if (iScsiNameSet.add(strIscsiName)) {
								// 未登録の場合のみ登録
								SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(ptItInfo, itInfo, iscsiNameInfo);
								((ArrayList)ret).add(data);
							}
						}
					}
				}
			}
			// ソートを行う。
			Collections.sort((ArrayList)ret);
			((ArrayList)ret).trimToSize();
		}
		return ret;
	}

	/**
	 * テーブルの初期化を行う。
	 */
	@Override
	protected void initTable() {
		// The HBA name column is reused to show the iSCSI name through its item info and parts ID.
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey IscsiName = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HBA_NAME);		
		IscsiName.setItemInfo(1);
		IscsiName.setPartsId("HBA_ISCSI_NAME");		
		addColumn(IscsiName);
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_ISCSI_HOST_NAME));
		addColumn(new SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey(KEY_COL_ISCSI_NUM));

		// The iSCSI name column is the primary column, matching the one row per distinct name
		// built above.
		setPrimaryColumn(KEY_COL_HBA_NAME);
		setPrimaryClass(SJmoGetPortIscsiTargetInfo.class);
	}
}
