/*
 * Drives a close-only dialog that shows one HA consistency group: a summary, a table of its HA
 * pairs and a Detail button. getModelDirect declares six model requests (pair manager, LDEV
 * details, resource groups, quorum disks, virtual DKCs and virtual LDEVs). checkStartData
 * validates the cached selected group, and checkConstructData builds the summary and the sorted
 * pair table from the fetched data. How it does this depends on whether the dialog was opened from
 * a confirm screen. A Detail click becomes a SELECT_DETAIL message whose handler opens the pair
 * properties dialog for 1 to 256 selected pairs. makeDataModel swaps the pair table for an error
 * table when ALUA apply errors are cached.
 */
package lanvivan.sn2.controller.wizard.replication.remote.hactgprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrHaViewPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrHaCtgPropsDC extends SJctrDialogDataController {

	/**
	 * Passed to the superclass constructor as this dialog's display identifier.
	 */
	private static final int DISP_ID = 34664545;

	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE_HA_PAIRS = "COM_TABLE_HA_PAIRS";

	// constants
	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * Cache key for a list of which only element 0, an SJctrHaCtgInfo, is used.
	 */
	public static final String KEY_TOP_SELECTED_HACTG = "KEY_SELECTED_CTG";
	public static final String KEY_ALL_HA_PAIRS = "COM_ALL_HA_PAIRS";
	public static final String KEY_ALUA_APPLY_ERROR = "COM_ALUA_APPLY_ERROR";
	/**
	 * Cache key for a list whose element 0 is compared with FROM_CONFIRM. If the entry is absent
	 * or holds any other value, the normal path is taken.
	 */
	public static final String KEY_FROM_DISP = "COM_FROM_DISP";

	public static final int FROM_CONFIRM = 1;

	/**
	 * Manage-data key: DETAIL_HIDE is set on the confirm path and DETAIL_SHOW otherwise.
	 */
	public static final String KEY_DETAIL_DISP = "COM_DETAIL_DISP";
	public static final int DETAIL_HIDE = 0;
	public static final int DETAIL_SHOW = 1;

	public enum HA_CTGPROPS_MSG implements SJctrNotifyState {

		/** Detail ボタン選択 */
		SELECT_DETAIL,
	}

	/**
	 * Key of the parameter map handed to the pair properties dialog in makeDetailAction.
	 */
	private static final String KEY_SELECTED_HA_PAIRS = "KEY_SELECTED_REMOTE_VOL";

	public SJctrHaCtgPropsDC() throws SJcException {
		super(DISP_ID);

		// Both setup steps run in the constructor, so the SELECT_DETAIL handler is registered
		// before any Detail click can fire the message.
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrHaCtgPropsSummaryModel());
		addDataObjectModel(KEY_TABLE_HA_PAIRS, new SJctrHaCtgPropsHaPairsTableModel());

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		// The listener only turns a selection into a SELECT_DETAIL message. The real work happens
		// in makeDetailAction, reached through message dispatch.
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(HA_CTGPROPS_MSG.SELECT_DETAIL);
				}
			}
		});
		addDataObjectModel(KEY_DETAIL, detailButton);

		// foot
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(
				SJctrFooterDataModel.BGO_CLOSE));
	}

	private void initListener() {
		addMessageEventListener(HA_CTGPROPS_MSG.SELECT_DETAIL, new SJctrRcMessageEventListener() {

			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDetailAction(event, dstModel);
			}
		});
	}

	private void makeDetailAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// between 1 and 256 selected ha pairs can be shown in the detail dialog
		SJctrHaCtgPropsHaPairsTableModel haPairaTableModel = (SJctrHaCtgPropsHaPairsTableModel) this
				.getDataObjectModel(KEY_TABLE_HA_PAIRS);
		// A missing table is only logged, while an over-limit selection throws.
		if (haPairaTableModel == null) {
			getLogUty().putlog("makeDetailAction", "HA Pairs Table is null.");
			return;
		}

		List<Object> haPairVolList = haPairaTableModel.getSelectedRowData();
		int selectedPairsNum = haPairVolList.size();
		// An empty selection is logged and ignored, and no dialog opens.
		if (selectedPairsNum <= 0) {
			// Not selected
			getLogUty().putlog("makeDetailAction", "Not selected.");
			return;
		}
		// The limit is inclusive: 256 selected pairs open the dialog, 257 throw error 206085.
		if (selectedPairsNum > 256) {
			// selected Pairs Num is Limit Over.
			// 206085
			getLogUty().putlog("makeDetailAction", "Selected Pairs Num is Limit Over.");
			SJctrError err = new SJctrError(210,
					22, 206085);
			SJcException exp = err.createException();
			throw exp;
		}

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SELECTED_HA_PAIRS, haPairVolList);

		// The selected rows go to SJctrHaViewPairPropertiesDC in the parameter map, and the
		// returned related-display object is registered through addUpdateDisp.
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrHaViewPairPropertiesDC.class,
				param);
		addUpdateDisp(dialogRelated);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the superclass set and adds one request for each of the six model kinds that
		// checkConstructData later reads through the utility getters.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// SJmoHAPairVolInfoMgr
		SJmoGetKind_IF pairKind = new SJmoGetHAPairVolInfoMgr();
		// Each request gets a null range and an empty filter list, so no range or search term is
		// specified.
		SJmoGetRange_IF pairRange = null;
		ArrayList<SJmoSearchTerm_IF> pairFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pairDirect = new SJmoGetDirect(pairKind, pairRange, pairFilters);
		set.add(new SJctrGetDirectWrapper(pairDirect));

		// SJmoLdevDetail
		SJmoGetKind_IF ldevKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDirect = new SJmoGetDirect(ldevKind, ldevRange, ldevFilters);
		set.add(new SJctrGetDirectWrapper(ldevDirect));

		// SJmoRSGgetAllRsgs
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilters);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		// SJmoQuorumDiskInfo
		SJmoGetKind_IF quorumKind = new SJmoGetQuorumDiskInfo();
		SJmoGetRange_IF quorumRange = null;
		ArrayList<SJmoSearchTerm_IF> quorumFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect quorumDirect = new SJmoGetDirect(quorumKind, quorumRange, quorumFilters);
		set.add(new SJctrGetDirectWrapper(quorumDirect));

		// SJmoHUVMVirtualDkcs
		SJmoGetKind_IF dkcKind = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF dkcRange = null;
		ArrayList<SJmoSearchTerm_IF> dkcFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect dkcDirect = new SJmoGetDirect(dkcKind, dkcRange, dkcFilters);
		set.add(new SJctrGetDirectWrapper(dkcDirect));

		// SJmoHUVMVirtualLdevs
		SJmoGetKind_IF virtualLdevKind = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF virtualLdevRange = null;
		ArrayList<SJmoSearchTerm_IF> virtualLdevFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect virtualLdevDirect = new SJmoGetDirect(virtualLdevKind, virtualLdevRange,
				virtualLdevFilters);
		set.add(new SJctrGetDirectWrapper(virtualLdevDirect));

		return set;
	}

	@Override
	public boolean checkStartData() {
		// Every failure below throws the same 107001 exception. Only element 0 is checked; an
		// element of another type fails at the cast with ClassCastException.
		List<?> haCtgInfoList = (List<?>) getProxy().getCache(KEY_TOP_SELECTED_HACTG);

		if (null == haCtgInfoList) {
			this.logUty.putlog("checkStartData", "Information of data list is null.");
			// 107001 内部エラー
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		if (haCtgInfoList.size() == 0) {
			this.logUty.putlog("checkStartData", "Size of data list is zero.");
			// 107001 内部エラー
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo) haCtgInfoList.get(0);
		if (null == haCtgInfo) {
			this.logUty.putlog("checkStartData", "Information of selected data is null.");
			// 107001 内部エラー
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// The method never returns false; every rejection is an exception.
		return true;
	}

	@Override
	public boolean checkConstructData() {
		try {
			// All six lists are fetched before branching, even though allRsgsInfo is used only on
			// the normal path.
			SJmoHAPairVolInfoMgr haPairMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);
			List<SJmoLdevDetail> ldevDetails = SJctrReplicationUtility
					.getSJmoLdevDetail(this);

			List<SJmoRSGgetAllRsgs> allRsgsInfo = SJctrReplicationUtility
					.getSJmoRSGgetAllRsgs(this);
			List<SJmoQuorumDiskInfo> quorumDiskList = SJctrHaUtility
					.getSJmoQuorumDiskInfo(this);
			List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrHaUtility.getSJmoHUVMVirtualLdev(
					this);
			List<SJmoHUVMVirtualDkc> virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc(this);

			List<SJmoHAPairVolInfo> haPairListWithRsg = null;

			SJctrHaCtgInfo currentHaCtgInfo = null;
			List<?> fromDisp = (List<?>) getProxy().getCache(KEY_FROM_DISP);
			// When present, the cached list must hold an Integer at index 0. Value 1 selects the
			// confirm path.
			if ((fromDisp != null) && (((Integer) fromDisp.get(0)).intValue() == FROM_CONFIRM)) {
				// from confirm
				getManageData().setData(KEY_DETAIL_DISP, DETAIL_HIDE);
				haPairListWithRsg = (List<SJmoHAPairVolInfo>) getProxy()
						.getCache(KEY_ALL_HA_PAIRS);
				List<?> haCtgInfoList = (List<?>) getProxy().getCache(KEY_TOP_SELECTED_HACTG);

				SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo) haCtgInfoList.get(0);
				currentHaCtgInfo = SJctrHaUtility.getHaCtgInfo(haCtgInfo.getCtgId(),
						haPairListWithRsg,
						virtualLdevList, virtualDkcList);
			} else {
				// Normal path: the table uses pairs filtered through the resource-group utility,
				// while the group info is built from a pair list made without rsgUty. The summary
				// therefore covers the whole group even when some pairs are excluded from the
				// table.
				getManageData().setData(KEY_DETAIL_DISP, DETAIL_SHOW);
				// SJctrResourceGroupUtilityを作成する
				SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(getOwner(),
					SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgsInfo));

				// Rsgに属さないHaPairを除外して、HaPairを作成する場合（ターゲットCTGのHaPair取得）
				haPairListWithRsg = SJctrHaUtility.getHaPairVolInfoList(haPairMgr, rsgUty, ldevDetails);
				List<?> haCtgInfoList = (List<?>) getProxy().getCache(KEY_TOP_SELECTED_HACTG);

				SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo) haCtgInfoList.get(0);
				currentHaCtgInfo = SJctrHaUtility
						.getHaCtgInfo(haCtgInfo.getCtgId(),
								SJctrHaUtility.getHaPairVolInfoListNoResourceCheck(haPairMgr,
										ldevDetails),
								virtualLdevList, virtualDkcList);
			}

			// Narrows the pair list to the current group and sorts it with
			// SJctrHAPairInfoComparator, which sets the table's row order.
			List<SJmoHAPairVolInfo> haPairListWithCtgId = SJctrHaUtility.getTargetCtgHAPairVolInfoList(
					currentHaCtgInfo,
				haPairListWithRsg);
			Collections.sort(haPairListWithCtgId, new SJctrHAPairInfoComparator());
			SJctrHaCtgPropsHaPairsTableModel haPairsTable = (SJctrHaCtgPropsHaPairsTableModel) getDataObjectModel(
					KEY_TABLE_HA_PAIRS);
			haPairsTable.setBasicDataList(haPairListWithCtgId);

			SJctrHaCtgPropsSummaryModel summary = (SJctrHaCtgPropsSummaryModel) getDataObjectModel(
					KEY_SUMMARY);
			// The summary receives the group info together with the full quorum disk list.
			summary.setData(currentHaCtgInfo, quorumDiskList);
			return true;
		} catch (SJcException e) {
			// 107002 内部論理エラー
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
					107002);
		}
	}

	@Override
	public void makeDataModel() {
		// The base model build runs first, and the error-table swap below happens only when the
		// ALUA error cache entry is non-null.
		super.makeDataModel();

		List<SJctrErrorColumnData> errorInfo = (List<SJctrErrorColumnData>) getProxy().getCache(KEY_ALUA_APPLY_ERROR);
		if (null != errorInfo) {
			// The original pair table is read before addDataObjectModel reuses its key, so the
			// error table can wrap it. Swapping these two steps would hand the error table itself
			// to initialize.
			SJctrHaCtgPropsHaPairsTableModel haPairsTable = (SJctrHaCtgPropsHaPairsTableModel) getDataObjectModel(
					KEY_TABLE_HA_PAIRS);
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			addDataObjectModel(KEY_TABLE_HA_PAIRS, errTable);
			errTable.initialize(haPairsTable, errorInfo, new SJctrErrorColumnDataComparator());
			// The error table is built here because super.makeDataModel ran before this model was
			// added.
			errTable.makeDataModel();
		}
	}
}
