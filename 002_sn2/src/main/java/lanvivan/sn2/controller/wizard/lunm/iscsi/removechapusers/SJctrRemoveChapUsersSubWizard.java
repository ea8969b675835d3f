/*
 * Builds the confirmation step for removing CHAP users. constructConfirmData reads the selection
 * from the wizard window's proxy cache and turns it into one row per user and assigned iSCSI
 * target, then sorts the rows by user name. It then runs three checks in turn: does the target
 * still exist, does the user still exist, and does the target fall within the enabled resource
 * host groups. Each check runs only if no earlier check failed. Any failure goes to createError,
 * which throws with an error dialog attached; otherwise the rows are cached and handed to
 * SJctrRemoveChapUsersAC. getModelDirect declares the port detail, port iSCSI target and resource
 * group fetches.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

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
import lanvivan.sn2.controller.com.comparator.SJctrChapUserNameComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * CHAPユーザ削除の操作を定義したクラスです。
 *
 */
public class SJctrRemoveChapUsersSubWizard extends SJctrSubWizard {
	/**
	 * Used as the guidance key under the "COMMON" category in getTaskNameGuidance.
	 */
	public static final String TITLE = "REMOVE_CHAP_USERS";
	/**
	 * Serves both to look up the related display data and as the value returned by
	 * getConfirmClass.
	 */
	private static final Class<?> CONFIRM_DC = SJctrRemoveChapUsersConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Any SJcException raised below, including the ones from createError, is rethrown through
		// convIscsiLogicErrorException with the same code used for an empty selection.
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrRemoveChapUsersAC applyCntl = new SJctrRemoveChapUsersAC();

			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

			// Typed as List<?> because the cache may hold either raw SJmoChapUserInfo entries or
			// rows that were already expanded; the branch below tells the two apart.
			List<?> selectedChapUserList = dc.getProxy().getCache("KEY_SELECTED_CHAP_USERS");
			// A null list and an empty list raise the same error, and each logs its own message.
			if (null == selectedChapUserList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(12, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			if (0 == selectedChapUserList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(12, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			// portIscsiList is the base for every target lookup and for allChapList, and
			// allRsgList feeds the permission check.
			List<SJmoPortIscsiTargetInfo> portIscsiList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(dc);
			SJctrIscsiUtility.getSJmoPortDetailList(dc);
			List<SJmoRSGgetAllRsgs> allRsgList = SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(dc);
			List<SJctrChapUserWithTgInfo> allChapList = SJctrIscsiUtility.getAllChapUserInfo(portIscsiList);

			/*
			 * 表示項目情報を集計する
			 */
			List<SJctrChapUserWithTgInfo> transInfoList = new ArrayList<SJctrChapUserWithTgInfo>();
			// Only the first element decides how the whole list is read. For example, one user
			// assigned to two targets becomes two rows.
			if (selectedChapUserList.get(0) instanceof SJmoChapUserInfo) {
				for (SJmoChapUserInfo chapInfo : (List<SJmoChapUserInfo>) selectedChapUserList) {
					List<SJmoIscsiTargetIndex> indexList = chapInfo.getAlIscsiTargets();
					for (SJmoIscsiTargetIndex index : indexList) {
						SJmoIscsiTargetInfo iscsiTargetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(
								portIscsiList, index);
						// If the target is not in the current port data, a placeholder carrying
						// only the port and target number is built so the row can still be shown;
						// the existence check below then reports it.
						if (iscsiTargetInfo == null) {
							iscsiTargetInfo = new SJmoIscsiTargetInfo();
							iscsiTargetInfo.setSPort(index.getSPort());
							iscsiTargetInfo.setSIscsiTarget(index.getSIscsiTarget());
							SJmoChapUserInfo chap = new SJmoChapUserInfo();
							chap.setStrUserName(chapInfo.getStrUserName());
						}
						SJctrChapUserWithTgInfo info = new SJctrChapUserWithTgInfo(chapInfo, iscsiTargetInfo);
						transInfoList.add(info);
					}
				}
			} else {
				// The cached list is used as it is, so the sort that follows reorders the cached
				// list in place.
				transInfoList = (List<SJctrChapUserWithTgInfo>) selectedChapUserList;
			}

			/*
			 * 表示用にCHAPユーザ情報をソートする
			 */
			Collections.sort(transInfoList, new SJctrChapUserNameComparator());

			/*
			 * エラーチェック
			 */
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectedChapUserList.size());

			/*
			 * iSCSIターゲット情報が存在するか？
			 */
			for (SJctrChapUserWithTgInfo info : transInfoList) {
				// Every row is checked rather than stopping at the first miss, so the dialog can
				// mark each missing target.
				SJmoIscsiTargetInfo targetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList,
						info.getIscsiTargetInfo());
				if (targetInfo == null) {
					dc.getLogUty().putlog("constructConfirmData", "Inherited iSCSI target info is not exist.");
					SJctrError err = new SJctrError(12, 22, 206513);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
					errList.add(errData);
				}
			}

			/*
			 * CHAPユーザ情報が存在するか確認する
			 */
			if (errList.size() == 0) {
				// binarySearch needs allChapList sorted in the same natural order that
				// SJctrChapUserWithTgInfo compares by; a negative result means no equal entry
				// exists.
				Collections.sort(allChapList);
				for (SJctrChapUserWithTgInfo info : transInfoList) {
					int rev = Collections.binarySearch(allChapList, info);
					if (rev < 0) {
						dc.getLogUty().putlog("constructConfirmData", "Inherited CHAP user info is not exist.");
						SJctrError err = new SJctrError(12, 22, 206515);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
						errList.add(errData);
					}
				}
			}

			/*
			 * CHAPユーザ削除権限があるか確認する
			 */
			if (errList.size() == 0) {
				// The resource group utility is built from the first entry of the resource group
				// list.
				SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(wizard.getOwner(), allRsgList.get(0));
				List<SJmoHostGroupIndex> enableHgList = SJctrIscsiUtility.getEnableResourceHgList(rsgUtil);

				for (SJctrChapUserWithTgInfo chapInfo : transInfoList) {
					// The target's port and target number are copied into a host group index so
					// they can be matched against the enabled host groups. binarySearch assumes
					// enableHgList is sorted in SJmoHostGroupIndex order.
					SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
					SJmoIscsiTargetIndex iscsiTargetIndex = chapInfo.getIscsiTargetInfo();
					hgIndex.setSPort(iscsiTargetIndex.getSPort());
					hgIndex.setSHostGroup(iscsiTargetIndex.getSIscsiTarget());

					int index = Collections.binarySearch(enableHgList, hgIndex);
					if (index < 0) {
						dc.getLogUty().putlog("constructConfirmData",
								"There is no authority of the iSCSI Target assigned to selected CHAP user.");
						SJctrError err = new SJctrError(12, 22, 206236);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(chapInfo, err);
						errList.add(errData);
					}
				}
			}

			// Returns normally only when errList is empty; otherwise it throws, and nothing below
			// runs.
			createError(dc, transInfoList, errList);

			// A single confirm data object holds all rows; it is wrapped in a one-element list and
			// cached under its class, and the same object is given to the apply controller.
			SJctrRemoveChapUsersConfirmData confirmData = new SJctrRemoveChapUsersConfirmData();
			List<SJctrRemoveChapUsersConfirmData> confirmDataList = new ArrayList<SJctrRemoveChapUsersConfirmData>();

			confirmData.setChapUserList(transInfoList);
			confirmData.setNeedData(dc);

			confirmDataList.add(confirmData);

			dc.getProxy().putCache(SJctrRemoveChapUsersConfirmData.class, confirmDataList);

			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		// No extra classes are contributed.
		Class<?>[] classes = {};
		return classes;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Declares the three fetches, for port detail, port iSCSI target info and all resource
		// groups, each built the same way.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
		SJmoGetRange_IF portDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
		set.add(new SJctrGetDirectWrapper(portDetailDirect));

		SJmoGetKind_IF portIscsiKind = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF portIscsiRange = null;
		ArrayList<SJmoSearchTerm_IF> portIscsiFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portIscsiDirect = new SJmoGetDirect(portIscsiKind, portIscsiRange, portIscsiFilterList);
		set.add(new SJctrGetDirectWrapper(portIscsiDirect));

		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		return set;
	}

	/**
	 * エラーの作成を行います。
	 *
	 * @param dc DataController
	 * @param transInfoList CHAPユーザ情報リスト
	 * @param errList エラーリスト
	 */
	private void createError(SJctrWizardWindowDC dc, List<SJctrChapUserWithTgInfo> transInfoList,
			List<SJctrErrorColumnData> errList) {
		// With no errors this method does nothing and returns.
		if (errList.isEmpty() != true) {
			// Paging is off so every row appears in the dialog. The model must be set up in this
			// order: data controller, rows, guidance, model fetch, dividing the proxy's model
			// data, then building the model.
			SJctrRemoveChapUsersConfirmTableDataModel chapUserTable = new SJctrRemoveChapUsersConfirmTableDataModel();
			chapUserTable.setPaging(false);
			chapUserTable.setDataController(dc);
			chapUserTable.setBasicDataList(transInfoList);
			chapUserTable.initGuidance(getComUtility());
			chapUserTable.createModelDirect();
			chapUserTable.divideModelData(dc.getProxy().getModelDataMap());
			chapUserTable.makeDataModel();

			SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) dc.getOwner().getDataController(rel);
			errDc.setParameter(chapUserTable, errList);
			// A single representative error becomes the thrown exception, and the dialog reference
			// is attached to it through setErrDisp.
			SJctrError errInfo = errDc.getRepresentativeError(errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
	}
}
