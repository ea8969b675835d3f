/*
 * Builds the confirm step of the iSCSI target deletion sub wizard: it reads the targets chosen
 * earlier from the wizard window's proxy cache, checks them against the model data, and hands one
 * confirm data object to both the apply controller and the wizard. constructConfirmData runs three
 * checks in order, and each later check runs only if the earlier ones found no error. The first is
 * the resource group of every LDEV on each target's LUN paths, the second is that the target is
 * still present in the port target list, and the third is the LDEV guard status. Any error makes
 * createError build an error dialog and throw. getModelDirect lists the six data kinds that the
 * wizard requests from the model.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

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
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * iSCSIターゲットの削除のサブウィザードです。
 */
public class SJctrDeleteIscsiTargetsSubWizard extends SJctrSubWizard{
	/**
	 * Resource key of the task name, paired with the "COMMON" group in getTaskNameGuidance.
	 */
	private static final String TITLE = "DELETE_ISCSI_TARGETS";
	private static final Class<?> CONFIRM_DC = SJctrDeleteIscsiTargetsConfirmDC.class;

	/**
	 * サブウィザードとして管理している全クラスのクラスリストを取得します。
	 *
	 * @return 	Classオブジェクト配列
	 */
	@Override
	public Class<?>[] getClassList() {
		// Empty array: this sub wizard registers no page classes of its own.
		Class<?>[] classList = new Class[0];
		return classList;
	}

	/**
	 * 作業タグ名リソースキーを取得します。
	 *
	 * @return    表示するリソースキーのリテラル
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	/**
	 * サブウィザードのConfirm画面に該当する 、データコントローラのクラスを取得します。
	 *
	 * @return	ConfirmページのDataControllerClassのClassオブジェクト
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * Confirm画面に表示するデータリスト(表示用)を取得し、データリストをセットします。
	 *
	 * @param wizard
	 * - Ownerのウィザード
	 */
	@Override
	public void constructConfirmData(final SJctrWizardWindowDC wizard) {
		// Every SJcException raised inside this block, including the one createError throws with
		// its error dialog attached, reaches the catch below and is rethrown as converted with
		// code 107002.
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			SJctrDeleteIscsiTargetsAC applyCntl = new SJctrDeleteIscsiTargetsAC();

			//Wizardで保持しているデータリストから情報の取得。
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			// The selected targets are stored under the key that
			// SJctrItemSelectListenerDeleteIscsiTargets puts into its MAKE_WIZARD parameters; a
			// null list and an empty list are both rejected below with the same error, 107001.
			List<SJmoIscsiTargetInfo> deleteIscsiTargetsList = (List<SJmoIscsiTargetInfo>) dc.getProxy().getCache("KEY_SELECTED_ISCSI_TARGETS");

			if (null == deleteIscsiTargetsList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(12, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			if(0 == deleteIscsiTargetsList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(12, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			List<SJmoPortIscsiTargetInfo> portTargetInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(dc);
			// Gets one entry per failing target in each check; errInfo keeps the first error met
			// across all three checks.
			List<SJctrErrorColumnData> errList = new ArrayList<>(deleteIscsiTargetsList.size());
			SJctrError errInfo = null;
			//後エラーチェックです。
			//RSGチェック(LDEV)
			List<SJmoRSGgetAllRsgs> rsgDetailList = SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(dc);
			// The resource group helper is built from the first entry of the RSG list, and later
			// maps each LDEV index to its group id.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(), rsgDetailList.get(0));
			//LDEV情報.
			List<?> ldevGDList = SJctrIscsiUtility.getSJmoLdevGuardInfo(dc);
			List<?> portLunList = SJctrIscsiUtility.getSJmoPortLunInfo(dc);
			// Both index objects are reused as search keys and reset on each iteration, not
			// allocated per target or path.
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			SJmoPortIndex portIndex = new SJmoPortIndex();
			for (SJmoIscsiTargetInfo info : deleteIscsiTargetsList) {
				portIndex.setSPort(info.getSPort());
				// binarySearch relies on portLunList being sorted in the order in which its
				// entries compare with an SJmoPortIndex; a negative result means no LUN data for
				// this port, so the target is skipped without error.
				int index = Collections.binarySearch((List) portLunList, portIndex);
				if (index < 0) { continue; }
				SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo) portLunList.get(index);
				// LUN paths of this target on its port; each path names one LDEV by LDKC, CU and
				// LDEV number.
				ArrayList<SJmoPortLunDetail> pathDtlList = portLunInfo.getAlHostGroupLun(info.getSIscsiTarget());
				// ここからable_rsglist判定.
				for (SJmoPortLunDetail pathDtl : pathDtlList) {
					ldevIndex.setLdevIndex(pathDtl.getSLDKC(), pathDtl.getSCU(), pathDtl.getSLDEV());
					int rsgId = rsgUtil.getRsgId(ldevIndex);
					// When any LDEV of the target lies in a resource group that the check rejects,
					// the target gets one error, 206227, and the break skips its remaining paths.
					boolean rsgLdevFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					if (!rsgLdevFlg) {
						dc.getLogUty().putlog("constructConfirmData", "Extract Impossible LDev RSG ID =." + rsgId);
						SJctrError err = new SJctrError(12, 22, 206227);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
						errList.add(errData);
						if (errInfo == null) { errInfo = err; }
						break;
					}
				}
			}

			// Runs only when no RSG error was found; there is no break here, so every missing
			// target is listed.
			if (errList.size() == 0) {
				// 当該iSCSI Targetが存在すること
				for (SJmoIscsiTargetInfo info : deleteIscsiTargetsList) {
					// A null result means the selected target is no longer in the port iSCSI
					// target list read from the model, which gives error 206513.
					SJmoIscsiTargetInfo chkIscsiTarget = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portTargetInfoList, info);
					if (chkIscsiTarget == null) {
						dc.getLogUty().putlog("constructConfirmData", "iSCSI Target list is null.");
						SJctrError err = new SJctrError(12, 22, 206513);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
						errList.add(errData);
						if (errInfo == null) { errInfo = err; }
					}
				}
			}

			// LDev guard status is reserve don't extract
			if (errList.size() == 0) {
				for (SJmoIscsiTargetInfo info : deleteIscsiTargetsList) {
					portIndex.setSPort(info.getSPort());
					int index = Collections.binarySearch((List) portLunList, portIndex);
					if (index < 0) { continue; }
					SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo) portLunList.get(index);
					ArrayList<SJmoPortLunDetail> pathDtlList = portLunInfo.getAlHostGroupLun(info.getSIscsiTarget());
					// LDev for this PORT, iSCSIT is present
					for (SJmoPortLunDetail pathDtl : pathDtlList) {
						ldevIndex.setLdevIndex(pathDtl.getSLDKC(), pathDtl.getSCU(), pathDtl.getSLDEV());
						// Same sort precondition as the port search; an LDEV with no guard entry
						// is passed over.
						int guardIndex = Collections.binarySearch((List) ldevGDList, ldevIndex);
						if (guardIndex < 0) { continue; }

						SJmoLdevGuardInfo ldevGDInfo = (SJmoLdevGuardInfo) ldevGDList.get(guardIndex);
						// Tests the bit of value 8 in the guard status. For example, status 9
						// gives 9 & 8 = 8 and fails with 206228, while status 7 gives 0 and
						// passes.
						if ((ldevGDInfo.getByLdevGuardStatus() & 8)
							== 8) {
							dc.getLogUty().putlog("constructConfirmData", "The status of LDEV guard is reserved.");
							SJctrError err = new SJctrError(12, 22, 206228);
							SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
							errList.add(errData);
							if (errInfo == null) { errInfo = err; }
							break;
						}
					}
				}
			}

			SJctrDeleteIscsiTargetsConfirmData confirmData = new SJctrDeleteIscsiTargetsConfirmData();
			// Sorts the selected list in place by alias, so the confirm data and any error table
			// list targets in alias order.
			Collections.sort(deleteIscsiTargetsList, new SJctrIscsiTargetAliasComparator());

			//エラーリストが存在する場合,エラー画面生成
			if (errList.size() > 0) {
				// createError always ends by throwing, so when errors exist the confirm data below
				// is never built.
				createError(confirmData, dc, deleteIscsiTargetsList, errList, errInfo);
			}

			// The confirm data goes into a one-element list that is cached under its class for the
			// confirm page, and the same object is also given to the apply controller.
			List<SJctrDeleteIscsiTargetsConfirmData> confirmDataList = new ArrayList<>();
			confirmData.setNeedData(dc);
			confirmData.setIscsiTargetList(deleteIscsiTargetsList);
			confirmDataList.add(confirmData);

			dc.getProxy().putCache(SJctrDeleteIscsiTargetsConfirmData.class, confirmDataList);

			applyCntl.setApplyData(confirmData);

			// confirmページの設定
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	/**
	 * 該当ウィザードにて使用するモデルディレクトリを取得します。
	 *
	 * @return 使用するモデルディレクトリ格納セット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Six model requests, one per data kind: port detail, port attributes, port iSCSI targets,
		// all resource groups, port LUNs and LDEV guard info. Each has a null range and an empty
		// filter list, so nothing narrows the data fetched.
		Set<SJctrGetDirectWrapper> set = new HashSet<>();
		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind2 = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind3 = new  SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind4 = new  SJmoGetPortLunInfo();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		// SNMから情報を取得するためのディレクトリ情報の作成
		SJmoGetKind_IF kind5 = new  SJmoGetLdevGuardInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		return set;
	}

	/**
	 * Wizardを生成する時に、エラーが存在する場合にエラーWizardのラウンチを行う関数です。
	 *
	 * @param confirmData	Wizardポップアップ内のConfirmデータ
	 * @param dc			Wizard内にてError生成時に情報を取得する為にダイアログ生成を行う際のDCです。
	 * @param transInfoList	Wizardポップアップ以前の画面にて、選択されたiSCSI Targetリストです。
	 * @param errList		エラーが発生した対象のiSCSI Targetリストです。
	 * @param errInfo		worstエラー情報です。
	 */
	private void createError(SJctrDeleteIscsiTargetsConfirmData confirmData,
			SJctrWizardWindowDC dc, List<SJmoIscsiTargetInfo> transInfoList,
			List<SJctrErrorColumnData> errList,
			SJctrError errInfo) {

		// Sorts again with the same comparator, so the table rows follow alias order even when
		// this is called with an unsorted list.
		Collections.sort(transInfoList, new SJctrIscsiTargetAliasComparator());

		// エラーダイアログ作成
		SJctrDeleteIscsiTargetsConfirmTableDataModel iscsiTable = new SJctrDeleteIscsiTargetsConfirmTableDataModel();
		// The table model steps run in sequence: set the controller and rows, load guidance, build
		// its model requests, take its share of the proxy's model data, then build the rows.
		iscsiTable.setPaging(false);
		iscsiTable.setDataController(dc);
		iscsiTable.setBasicDataList(transInfoList);
		iscsiTable.initGuidance(getComUtility());
		iscsiTable.createModelDirect();
		iscsiTable.divideModelData(dc.getProxy().getModelDataMap());
		iscsiTable.makeDataModel();
		// The error dialog is created first, so its controller can receive the table and the error
		// list before the exception is thrown.
		SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class, null);
		SJctrErrorDataController errDc = (SJctrErrorDataController) dc.getOwner().getDataController(rel);
		errDc.setParameter(iscsiTable, errList);
		// The thrown error is the representative one that the error controller picks from errList;
		// errInfo is not consulted here.
		SJctrError err = errDc.getRepresentativeError(errList);
		SJcException exp = err.createException();
		// Attaching the dialog to the exception carries it up through the catch in
		// constructConfirmData.
		exp.setErrDisp(rel);
		throw exp;
	}
}
