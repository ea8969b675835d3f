/*
 * Supplies the rows of a host-group table for the one port chosen in a SJctrPortSelectDC.
 * initTable defines the columns and marks the port/host-group kind as the primary data;
 * setModelData stores the port attribute list as basic data, which getBasicDataList later reads to
 * decide whether the selected port is an initiator. getBasicDataList then turns the
 * port/host-group list into SJctrPortHostGroupTableKey rows, keeping only host groups that pass
 * the resource group checks, and sorts them with a shared comparator. The initiator result is kept
 * in a field that each call resets.
 */
package lanvivan.sn2.controller.topwindow.port.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrALUAUsedColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrHostGroupIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortHgHostLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * LU一覧表のPort/HostGroup一覧表のデータモデル.<br>
 *
 */
public class SJctrPortHostGroupsTableModel extends SJctrTableDataModel {
	/** ポート名 */
	public static final String KEY_COL_PT_NAME = "COM_COL_PTNAME";
	/** ホストグループ名 */
	public static final String KEY_COL_HG_NAME = "COM_COL_HGNAME";
	/** HG ID */
	public static final String KEY_COL_HG_ID = "COM_COL_HGID";
	/** ポートセキュリティ */
	public static final String KEY_COL_PT_SECU = "COM_COL_PTSECU";
	/** ホストモード */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	/** Lun数 */
	public static final String KEY_COL_LUNUM = "COM_COL_LUNUM";
	/** ホスト数 */
	public static final String KEY_COL_HTNUM = "COM_COL_HTNUM";
	/** ALUA使用列ID */
	public static final String KEY_COL_ALUAUSED = "COM_COL_ALUAUSED";
	/** ALUA非対称アクセス状態 */
	public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";
	/** リソースグループ */
	public static final String KEY_COL_RSG = "COM_COL_RSGNAME";
	/** 仮想ストレージシステム */
	public static final String KEY_COL_VSS = "COM_COL_VSS";
	/** 仮想ストレージ(VDKC) */
	public static final String GUID_VSS = "VDKC";

	/**
	 * True when the port handled by the current call is an initiator port; it is set again on
	 * every call.
	 */
	private boolean initiatorFlg = false;

	/**
	 * Shared by every instance; used only to order the rows built in getBasicDataList.
	 */
	private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();
	/**
	 * コンストラクタ.<br>
	 *
	 */
	public SJctrPortHostGroupsTableModel() {
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms narrow the fetch: a new empty list is returned for every kind class.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is supplied for any kind class.
		return null;
	}

	/**
	 * データ取得のインターフェース.<br>
	 *
	 * @param cls クラス
	 * @return Listデータ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Raw list for the requested kind; it is returned unchanged unless cls can be assigned
		// from SJmoGetPortHostGroupInfo.
		List<?> ret = super.getBasicDataList(cls);
		SJctrDataController dataController = getDataController();
		SJctrUserController uc = dataController.getOwner();
		List rsgDetailList = dataController.getModelData(SJmoGetRSGgetAllRsgs.class);
		// Without resource group data nothing can be filtered, so an empty list is returned for
		// any kind; when the data exists, only its first element is used.
		if (rsgDetailList == null) {
			ret = new ArrayList<SJmoPortHostGroupInfo>(0);
			return ret;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

		if (cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class)) {
			@SuppressWarnings("unchecked")
			List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>) ret;
			// Capacity is the port count times the per-port host group maximum, e.g. 2 ports give
			// 2 * PORT_HOSTGROUP_MAX slots; the spare room is released by trimToSize before
			// sorting. The list actually holds SJctrPortHostGroupTableKey rows.
			int portCnt = ptHgInfoList.size();
			ret = new ArrayList<SJmoHostGroupInfo>(portCnt*SJctrPortUtility.PORT_HOSTGROUP_MAX);

			SJctrDataController dc = getDataController();
			// Only a port-select controller knows which port to show; any other controller yields
			// an empty row list.
			if (!(dc instanceof SJctrPortSelectDC)) {
				return ret;
			}
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC) dc;

			short selectPort = ptSelDc.getSelectPort();
			SJmoPortHostGroupInfo ptHgInfo = null;
			// Linear scan that stops at the first entry for the selected port; if none matches,
			// the empty list is returned.
			for (SJmoPortHostGroupInfo ptHg: ptHgInfoList) {
				if (ptHg.getSPort() == selectPort) {
					ptHgInfo = ptHg;
					break;
				}
			}
			if (ptHgInfo == null) {
				return ret;
			}

			ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();

			// ポートのタイプ判断
			initiatorFlg = false;
			// The attribute list comes from setModelData. Collections.binarySearch needs it sorted
			// in the natural order that also compares it with ptHgInfo; a negative result only
			// logs a warning and leaves the port treated as non-initiator.
			List<?> portAttrList = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
			int search = Collections.binarySearch((List) portAttrList, ptHgInfo);
			if (search >= 0) {
				SJmoPortAttributeInfo portAttrInfo = (SJmoPortAttributeInfo) portAttrList.get(search);
				// ポート種別 5 : イニシエータ
				if (portAttrInfo.getByPortKind() == 5) {
					initiatorFlg = true;
				}
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList",
						"SJmoPortAttributeInfo not found." );
			}
			if (initiatorFlg) {
				// Initiator port: at most one row is produced, from the first host group, and only
				// when the port's resource group passes chkResourceGroup; an empty host group list
				// gives no row.
				int rsgId = rsgUtil.getRsgId(ptHgInfo);

				boolean ptRsgFlg = rsgUtil.chkResourceGroup(rsgId);

				if (ptRsgFlg == true) {
					if(!hgList.isEmpty()){
						SJmoHostGroupInfo defHgInfo = hgList.get(0);
						SJctrPortHostGroupTableKey data = new SJctrPortHostGroupTableKey(ptHgInfo, defHgInfo);
						// The row shows a clone whose WWN list is emptied, so the stored host
						// group keeps its WWNs; if cloning fails, the row built just above from
						// the original host group is added instead.
						try {
							// WWN情報を除いたコピーを表示する
							SJmoHostGroupInfo hgInfoClone = (SJmoHostGroupInfo)defHgInfo.clone();
							hgInfoClone.setAlHostGroupWwn(new ArrayList<>(0));
							data = new SJctrPortHostGroupTableKey(ptHgInfo, hgInfoClone);
						} catch (CloneNotSupportedException e) {
						}
						((ArrayList)ret).add(data);
					}
				}
			} else {
				// Other ports: each host group is checked on its own; hgIndex is reused, so its
				// port and host group fields are overwritten before every check, and groups that
				// fail are skipped.
				for (SJmoHostGroupInfo hgInfo: hgList) {
					hgIndex.setSPort(hgInfo.getSPort());
					hgIndex.setSHostGroup(hgInfo.getSHostGroup());
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
					if (rsgFlg == false) {
						continue;
					}
					SJctrPortHostGroupTableKey data = new SJctrPortHostGroupTableKey(ptHgInfo, hgInfo);
					((ArrayList)ret).add(data);
				}
			}
			((ArrayList)ret).trimToSize();
			// Rows are ordered by hgComp, not by their order in hgList.
			Collections.sort(ret, hgComp);
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME));
		// The host group name column gets a cell object, a link action and item info 3; it is also
		// the primary column set at the end of this method.
		SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey hostGroupName = new SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey(KEY_COL_HG_NAME);
		SJctrHGNameColumnCellObject cellObj = new SJctrHGNameColumnCellObject();
		SJctrPortHgHostLinkAction linkAction = new SJctrPortHgHostLinkAction();
		hostGroupName.setCellObj(cellObj);
		hostGroupName.setItemInfo(3);
		hostGroupName.setLinkAction(linkAction);
		addColumn(hostGroupName);

		SJctrHostGroupIdColumnFromPortHostGroupTableKey hgId = new SJctrHostGroupIdColumnFromPortHostGroupTableKey(KEY_COL_HG_ID);
		// Hidden by default, as are the two ALUA columns and the virtual storage system column.
		hgId.setShowColumnDefault(false, false);
		addColumn(hgId);

		addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));		// Host Mode
		addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PT_SECU));	// Port Security
		addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));			// Host Num.
		addColumn(new SJctrLunNumColumnFromPortHostGroupTableKey(KEY_COL_LUNUM));			// Lun Num.
		SJctrALUAUsedColumnFromPortHostGroupTableKey aluaUsed = new SJctrALUAUsedColumnFromPortHostGroupTableKey(KEY_COL_ALUAUSED);
		aluaUsed.setShowColumnDefault(false, false);
		addColumn(aluaUsed); //ALUA使用列ID
		SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey aluaState = new SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey(KEY_COL_ALUASTATE);
		aluaState.setShowColumnDefault(false, false);
		addColumn(aluaState); //ALUA非対称アクセス状態

		//RSGの情報
		addColumn(new SJctrRsgColumnFromPortHostGroupTableKey(KEY_COL_RSG));
		//VSSのカラム
		SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey vssStorageColInfo
			= new SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey(KEY_COL_VSS);
		vssStorageColInfo.setPartsId(GUID_VSS);
		vssStorageColInfo.setShowColumnDefault(false, false);
		addColumn(vssStorageColInfo);

		// The primary class matches the kind that getBasicDataList turns into rows.
		setPrimaryColumn(KEY_COL_HG_NAME);
		setPrimaryClass(SJmoGetPortHostGroupInfo.class);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#setModelData(java.util.Map)
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The base class handles the models first; the port attribute list is then also registered
		// as basic data so that getBasicDataList can read it back.
		super.setModelData(models);

		Set<SJctrGetDirectWrapper> key = models.keySet();
		for (SJctrGetDirectWrapper wrapper: key) {
			@SuppressWarnings("rawtypes")
			Class cls = wrapper.getKindClass();
			if (cls.equals(SJmoGetPortAttributeInfo.class)) {
				List<?> dataList = models.get(wrapper);
				// A missing list is replaced by an empty one, so the later binary search gets an
				// empty list, finds nothing and the port is treated as non-initiator.
				if (dataList == null) {
					dataList = new ArrayList(0);
				}
				setBasicData(cls, dataList);
			}
		}
	}
}
