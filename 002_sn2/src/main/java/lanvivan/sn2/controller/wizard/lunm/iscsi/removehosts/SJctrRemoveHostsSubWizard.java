/*
 * Builds the confirmation data for a wizard step that removes links between selected iSCSI names
 * and their iSCSI targets. constructConfirmData reads the selected hosts from the proxy cache and
 * expands them into name-target pairs. It then checks the pairs in three stages, each run only
 * when the earlier stages found nothing: the target exists, the name exists on the target's port,
 * and the user has authority over the target. On any failure it builds an error table and dialog
 * and throws; otherwise it caches the pairs and registers an apply controller with the wizard.
 * getModelDirect requests port detail, iSCSI name, iSCSI target and resource group data, the same
 * four kinds constructConfirmData looks up.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiNameWithAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * <P>iSCSI Target/iSCSI Name削除サブウィザードクラス</P>
 */
public class SJctrRemoveHostsSubWizard extends SJctrSubWizard {
	/**
	 * Message key for the task name; getTaskNameGuidance pairs it with the "COMMON" group.
	 */
	private static final String  TITLE = "REMOVE_HOSTS";
	/**
	 * Returned by getConfirmClass and also used to look up the confirm screen's related display
	 * data.
	 */
	private static final Class<?> CONFIRM_DC = SJctrRemoveHostsConfirmDC.class;

	/**
	 * <P>サブウィザードで使用するコントローラクラス一覧</P>
	 * @return	{@link Class}[]型
	 */
	public Class<?>[] getClassList() {
		// Empty, so this sub-wizard registers no extra controller classes.
		Class<?>[] classes = new Class[]{
		};
		return classes;
	}

	/**
	 * <P>タイトルパネルに表示するタスク名称のテキストを取得する</P>
	 * @return 	{@link SJctrGuidance}型
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	/**
	 * <P>設定確認画面DCクラスを取得する</P>
	 *
	 * @return 設定確認画面DC
	 */
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * <P>設定確認画面読込時の初期化処理</P>
	 */
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			// Related display data for the confirm screen, handed to addConfirmData at the end.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			// アプライ処理用コントローラの生成
			SJctrRemoveHostsAC applyCntl = new SJctrRemoveHostsAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// This window data controller supplies the proxy cache, the logger and the model lists
			// used below.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

			// Elements are either SJmoIscsiName objects or ready-made SJctrIscsiNameWithTgInfo
			// pairs; the branch at the type check handles both.
			List<?> selectedHostList = dc.getProxy().getCache("KEY_SELECTED_HOSTS");
			// A null list and an empty list raise the same error 107001, and the catch block below
			// converts it.
			if (null == selectedHostList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(12, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			if (0 == selectedHostList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				// 選択なし
				SJctrError err = new SJctrError(12, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// Port個別設定(ポート-iSCSI Target)リストを取得
			List<SJmoPortIscsiTargetInfo> portIscsiList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(dc);

			// 入力値リスト設定
			List<SJctrIscsiNameWithTgInfo> transInfoList = new ArrayList<SJctrIscsiNameWithTgInfo>();
			// The first element's type decides how the whole list is read, so the list must hold
			// one type only. For example, a name linked to two targets yields two pairs.
			if (selectedHostList.get(0) instanceof SJmoIscsiName) {
				List<SJmoIscsiName> selectedHost = (List<SJmoIscsiName>) selectedHostList;
				for(SJmoIscsiName nameInfo : selectedHost) {
					List<SJmoIscsiTargetIndex> indexList = nameInfo.getAlIscsiTargets();
					for (SJmoIscsiTargetIndex index : indexList) {
						SJmoIscsiTargetInfo    iscsiTargetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, index);
						// When the target is missing from the current port list, a placeholder
						// holding only the port and target id is built, so the existence check
						// below flags that pair instead of dropping it.
						if (iscsiTargetInfo == null) {
							iscsiTargetInfo = new SJmoIscsiTargetInfo();
							iscsiTargetInfo.setSPort(index.getSPort());
							iscsiTargetInfo.setSIscsiTarget(index.getSIscsiTarget());
						}
						SJctrIscsiNameWithTgInfo info  = new SJctrIscsiNameWithTgInfo(nameInfo, iscsiTargetInfo);
						transInfoList.add(info);
					}
				}
			} else {
				// The list already holds pairs, so it is used as is.
				transInfoList = (List<SJctrIscsiNameWithTgInfo>) selectedHostList;
			}

			//Port情報リストを取得
			SJctrIscsiUtility.getSJmoPortDetailList(dc);
			List<SJmoRSGgetAllRsgs> allRsgList         = SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(dc);
			List<SJmoPortIscsiNameInfo> ptIscsiNameInfoList = SJctrIscsiUtility.getSJmoPortIscsiNameInfoList(dc);

			//入力値存在チェック
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectedHostList.size());
			// 入力チェック
			SJctrError errInfo = null;
			// iSCSI存在チェック
			for (SJctrIscsiNameWithTgInfo hostInfo : transInfoList) {
				// iSCSI Targetの存在チェック
				SJmoIscsiTargetInfo chkIscsiTarget = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, hostInfo.getIscsiTargetInfo());
				// Every missing target is recorded against its pair, but errInfo keeps only the
				// first error found.
				if (chkIscsiTarget == null) {
					dc.getLogUty().putlog("constructConfirmData", "No iSCSI Target in the list.");
					// セレクトボックスの値が無効です。
					SJctrError err = new SJctrError(12, 22, 206513);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(hostInfo, err);
					errList.add(errData);
					if (errInfo == null) {
						errInfo = err;
					}
				}
			}
			// Runs only when every target was found, since each lookup reads the port of the
			// pair's target.
			if (errList.size() == 0) {
				// iSCSI Nameの存在チェック
				for (SJctrIscsiNameWithTgInfo hostInfo : transInfoList) {
					SJmoPortIndex portIndex  = new SJmoPortIndex();
					portIndex.setSPort(hostInfo.getIscsiTargetInfo().getSPort());
					SJmoPortIscsiNameInfo  iscsiNameList = (SJmoPortIscsiNameInfo) SJctrIscsiUtility.getPortInfoByPortIndex(ptIscsiNameInfoList, portIndex);
					// binarySearch needs the port's name list sorted in the order of its elements;
					// a negative result means the name is not on that port.
					int index = Collections.binarySearch(iscsiNameList.getAlPortIscsiName(), hostInfo.getIscsiNameInfo());
					if (index < 0) {
						dc.getLogUty().putlog("constructConfirmData", "No iSCSI Name in the list.");
						// セレクトボックスの値が無効です。
						SJctrError err = new SJctrError(12, 22, 206514);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(hostInfo, err);
						errList.add(errData);
						if (errInfo == null) {
							errInfo = err;
						}
					}
				}
			}
			// The authority check runs only when both earlier checks passed.
			if (errList.size() == 0) {
				// 指定iSCSI Nameの紐づけ権限チェック
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(wizard.getOwner(), allRsgList.get(0));
				List<SJmoHostGroupIndex> enableHgList = SJctrIscsiUtility.getEnableResourceHgList(rsgUtil);
				for (SJctrIscsiNameWithTgInfo hostInfo : transInfoList) {
					// リスト内のiSCSI Nameに紐づいているiSCSI Targetの権限を取得する
					SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
					hgIndex.setSPort(hostInfo.getIscsiTargetInfo().getSPort());
					hgIndex.setSHostGroup(hostInfo.getIscsiTargetInfo().getSIscsiTarget());
					// The port and target id are packed into a host group index and searched in
					// the enabled list; that list must be sorted, and a negative result means no
					// authority.
					int index = Collections.binarySearch(enableHgList, hgIndex);
					if (index < 0) {
						// iSCSI Name紐づけの権限チェック
						dc.getLogUty().putlog("constructConfirmData", "There is no authority of the iSCSI Target assigned to selected iSCSI Name.");
						SJctrError err = new SJctrError(12, 22, 206226);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(hostInfo, err);
						errList.add(errData);
						if (errInfo == null) {
							errInfo = err;
						}
					}
				}
			}

			SJctrRemoveHostsConfirmData confirmData = new SJctrRemoveHostsConfirmData();
			// Sorts by name and alias so the error table and the cached confirm data show pairs in
			// the same order.
			Collections.sort(transInfoList, new SJctrIscsiNameWithAliasComparator());
			if (errList.size() > 0) {
				// createError always throws, so the caching below runs only when no stage found an
				// error.
				createError(confirmData, dc, transInfoList, errList, errInfo);
			}

			// PrivateCacheを生成
			List<SJctrRemoveHostsConfirmData> confirmDataList = new ArrayList<SJctrRemoveHostsConfirmData>();
			confirmData.setIscsiNameInfo(transInfoList);
			confirmData.setNeedData(dc);
			confirmDataList.add(confirmData);
			// Cached under the confirm data class as a list of exactly one element.
			dc.getProxy().putCache(SJctrRemoveHostsConfirmData.class, confirmDataList);

			// The apply controller gets the same object that was cached, not a copy.
			applyCntl.setApplyData(confirmData);

			//設定確認画面表示
			wizard.addConfirmData(applyCntl, related);
		} catch(SJcException exp) {
			// Every SJcException from the block, including the 107001 errors and the one thrown by
			// createError, goes to convIscsiLogicErrorException with 107002, and its result is
			// thrown.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	/**
	 * <P>MOモデルの情報を取得する.</P>
	 *
	 * @return SJctrGetDirectWrapperの一覧
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each of the four requests is wrapped and added once.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		// Port情報取得
		SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
		// A null range and an empty filter list pass no range or filter with the request; the same
		// pattern repeats for each kind below.
		SJmoGetRange_IF portDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
		set.add(new SJctrGetDirectWrapper(portDetailDirect));

		// iSCSI Name情報取得
		SJmoGetKind_IF portIscsiNameKind = new SJmoGetPortIscsiNameInfo();
		SJmoGetRange_IF portIscsiNameRange = null;
		ArrayList<SJmoSearchTerm_IF> portIscsiNameFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portIscsiNameDirect = new SJmoGetDirect(portIscsiNameKind, portIscsiNameRange, portIscsiNameFilterList);
		set.add(new SJctrGetDirectWrapper(portIscsiNameDirect));

		// iSCSI Target情報取得
		SJmoGetKind_IF portIscsiTargetKind = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF portIscsiTargetRange = null;
		ArrayList<SJmoSearchTerm_IF> portIscsiTargetFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portIscsiTargetDirect = new SJmoGetDirect(portIscsiTargetKind, portIscsiTargetRange, portIscsiTargetFilterList);
		set.add(new SJctrGetDirectWrapper(portIscsiTargetDirect));

		// RSG情報取得
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		// The caller receives all four requests together in one set.
		return set;
	}

	/**
	 * @param errList
	 * @throws SJcException
	 */
	private void createError(SJctrRemoveHostsConfirmData confirmData,
			SJctrWizardWindowDC dc,
			List<SJctrIscsiNameWithTgInfo> transInfoList,
			List<SJctrErrorColumnData> errList,
			SJctrError errInfo) {
		// 選択された値をソート
		Collections.sort(transInfoList, new SJctrIscsiNameWithAliasComparator());

		// Builds a single-page table of the sorted pairs, filled from the model data already held
		// by the proxy.
		SJctrRemoveHostsConfirmTableDataModel hostTable = new SJctrRemoveHostsConfirmTableDataModel();
		// Paging is off, so every pair appears at once.
		hostTable.setPaging(false);
		hostTable.setDataController(dc);
		hostTable.setBasicDataList(transInfoList);
		hostTable.initGuidance(getComUtility());
		hostTable.createModelDirect();
		hostTable.divideModelData(dc.getProxy().getModelDataMap());
		hostTable.makeDataModel();

		// Creates the error dialog and fetches its data controller through the owner.
		SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class, null);
		SJctrErrorDataController errDc = (SJctrErrorDataController) dc.getOwner().getDataController(rel);
		// The dialog shows the host table next to the per-pair errors.
		errDc.setParameter(hostTable, errList);
		// The thrown error is the one errDc picks from errList.
		SJctrError err = errDc.getRepresentativeError(errList);
		SJcException exp = err.createException();
		// Attaches the dialog to the exception so the error can be shown with it.
		exp.setErrDisp(rel);
		// Always throws, so this method never returns normally.
		throw exp;
	}


}
