/*
 * Table model for the unmap-LUNs screen, which lists the selected LUN paths. initTable defines the
 * columns (port, LUN ID, LDEV ID and name, host group or iSCSI alias, iSCSI target name, capacity,
 * attributes, ALUA state and T10 PI) plus a Delete button that fires a DELETE message.
 * getBasicDataList supplies the rows directly from the data controller's cache under
 * KEY_CLASS_LUPATH_TABLEKEY. As a side effect, it sets the capacity, mainframe and open volume
 * flags by looking up each row's LDEV in the LDEV detail model data. The model filter is an empty
 * list and the range is null, so this class adds no narrowing to model queries.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrUnmapLUNsTableModel extends SJctrTableDataModel {

	/* PortLunPathList */
	/** Port 列のキー */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** LUN ID 列のキー */
	public static final String KEY_COL_LUNID = "COM_COL_LUNID";
	/** LDEV ID 列のキー */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	/** LDEV Name 列のキー */
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";

	/** Host Group IDs/Names, iSCSI Target Alias列のキー */
	public static final String KEY_COL_HGNAME_ITALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	/** iSCSI Target Names 列のキー */
	public static final String KEY_COL_ITNAME = "COM_COL_ISCSI_TARGET_NAME";
	/** Capacity列のキー */
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	/** Attributes列のキー */
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";
	/** ALUA Asymmetric Access State列のキー */
	public static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";
	/** Buttons列のキー */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/**
	 * Key of the Delete button inside the button group.
	 */
	public static final String KEY_DELETE = "COM_DELETE";

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// The rows returned are the same list object that getCache returned, not a new list.
		@SuppressWarnings("unchecked")
		List<SJctrPortLunTableKey> retList = (List<SJctrPortLunTableKey>) getDataController().getProxy().getCache(SJctrUnmapLUNsDC.KEY_CLASS_LUPATH_TABLEKEY);	//選択された Unmap LUNs をを取得

		// VOL容量
		boolean bCapacityFlg = true;
		// MVのアタッチフラグ
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		// Collections.binarySearch below needs this list to be sorted in the order SJmoLdevIndex
		// compares with LDEV details; otherwise the lookup result is undefined.
		List<SJmoLdevDetail> moLdevDetaillList = (List<SJmoLdevDetail>) getDataController().getModelData(SJmoGetLdevDetail.class);
		// Unmap LUNs限り、フォーマット種別をチェック
		for (SJctrPortLunTableKey tblKey : retList) {
			// Stops scanning once both kinds have been seen, because later rows cannot change
			// either flag. For example, with rows open, MF, open, the loop breaks on the third
			// row.
			if(bOpenFlg && bMFFlg){
				//アタッチフラグOPENとMf両方ある場合、ぬける。
				break;
			}
			SJmoPortLunDetail ptLunDtl = tblKey.getPortLunDetail();
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			// The search key is built from the path's LDKC, CU and LDEV numbers.
			ldevIndex.setLdevIndex(ptLunDtl.getSLDKC(), ptLunDtl.getSCU(), ptLunDtl.getSLDEV());
			int searchIdx = Collections.binarySearch(moLdevDetaillList, ldevIndex);
			// A row whose LDEV is not found (a negative index), or whose LDEV is neither open nor
			// MF, leaves both flags unchanged.
			if(searchIdx >= 0){
				SJmoLdevDetail ldevDtl = moLdevDetaillList.get(searchIdx);
				if(SJctrLdevUtility.isOpenVolume(ldevDtl)){
					bOpenFlg = true;
					continue;
				}else if(SJctrLdevUtility.isMFVolume(ldevDtl)){
					bMFFlg = true;
					continue;
				}
			}
		}

		// フラグ設定
		setCapacityFlg(bCapacityFlg);
		// The flags are applied only after the scan, so each one reflects whether at least one
		// scanned row had that volume kind.
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);

		return retList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<>();
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied for model fetches.
		return null;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		//なし
	}

	@Override
	protected void initTable() {
		// Port
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		// LUN ID
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNID));
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		// LDEV Name
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		// Host Groups∠iSCSI Target Alias
		SJctrHGNameColumnFromPortLunTableKey hgNameItAlias = new SJctrHGNameColumnFromPortLunTableKey(KEY_COL_HGNAME_ITALIAS);
		// Sets the parts ID of the host group column to the combined host group / iSCSI target
		// alias ID. It is the only column here whose parts ID is set explicitly.
		hgNameItAlias.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		addColumn(hgNameItAlias);
		// iSCSI TargetName
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey(KEY_COL_ITNAME));
		// Capacity
		addColumn(new SJctrCapacityColumnFromPortLunTableKey(KEY_COL_LDEVCAP));
		// Attributes
		addColumn(new SJctrLdevAttributeColumnFromPortLunInfoTableKey(KEY_COL_LDEVATTR));
		// ALUASTATE
		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_COL_ALUASTATE));
		// T10 PI
		addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));

		// ボタングループ
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

		//Delete ボタン追加
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				// The anonymous subclass's instance initializer configures the button when it is
				// created, calling setReceiveOnly and attaching the selection listener.
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						//メッセージタイプを決定
						SJctrUnmapLUNsDC.NOTIFY_UNMAP_LUNS msgType = SJctrUnmapLUNsDC.NOTIFY_UNMAP_LUNS.DELETE;
						//メッセージイベントのファイア
						fireMessageEvent(msgType);
					}
				});
			}
		};
		// A lookup reaches the button through two keys: KEY_BUTTON_GROUP on the table, then
		// KEY_DELETE within the group.
		buttonGroup.addDataModel(KEY_DELETE, detail);
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
