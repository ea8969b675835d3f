/*
 * Checks the iSCSI targets selected for removal of their target-side CHAP users and hands them to
 * the confirmation step. constructConfirmData reads the selection from the proxy cache and loads
 * the port and group lists that getModelDirect also declares. It then runs three checks in order,
 * and each check runs only if the one before it found nothing. If any row fails, createError
 * builds an error dialog and throws. Otherwise the selection is cached as confirm data and
 * registered, with an apply controller, against the confirmation DC returned by getConfirmClass.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * 認証ユーザー(ターゲットISCSI Nodeに紐づく）削除ウィザード
 */
public class SJctrRemoveChapTargetUsersSubWizard extends SJctrSubWizard {
	/**
	 * Message key looked up under the "COMMON" group when getTaskNameGuidance builds the task-name
	 * guidance.
	 */
	public static final String TITLE = "REMOVE_TARGET_CHAP_USERS";
	/** 編集確認画面DC */
	private final static Class<?> CONFIRM_DC = SJctrRemoveChapTargetUsersConfirmDC.class;

	/** {@inheritDoc} */
	@Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // Every SJcException raised in this block is rethrown through convIscsiLogicErrorException
        // with 107002. That includes the ones thrown here for a bad selection and the one
        // createError throws for failed checks.
        try {
            SJctrUserController uc = wizard.getOwner();
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            SJctrRemoveChapTargetUsersAC applyCntl = new SJctrRemoveChapTargetUsersAC();
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

            // 渡されたデータ取得
            @SuppressWarnings("unchecked")	// コンパイルのWaning対応
            List<SJmoIscsiTargetInfo> selectedIscsiTargetList = (List<SJmoIscsiTargetInfo>)dc.getProxy().getCache("KEY_SELECTED_ISCSI_TARGETS");
            // A missing list and an empty list are rejected with the same error code and differ
            // only in the log text.
            if (null == selectedIscsiTargetList) {
                dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
                SJctrError err = new SJctrError(12, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            if (0 == selectedIscsiTargetList.size()) {
                dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
                SJctrError err = new SJctrError(12, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
            // 関連データをまとめて取得しておく
            SJctrIscsiUtility.getSJmoPortDetailList(dc);
            // These four calls ask for the same four kinds of data that getModelDirect requests.
            // Their return values are ignored here, and the iSCSI target list is fetched again
            // below.
            SJctrIscsiUtility.getSJmoPortAttributeInfoList(dc);
            SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(dc);
            SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(dc);

            // メッセージ表示ソート
            Collections.sort(selectedIscsiTargetList, new SJctrIscsiTargetAliasComparator());
            // The sort above reorders the cached selection list itself, so error rows and the
            // confirm data follow alias order. This list is the one each selected target is looked
            // up in.
            List<SJmoPortIscsiTargetInfo> portIscsiList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(dc);
            List<SJctrErrorColumnData> errList = new ArrayList<>( selectedIscsiTargetList.size() );
            for (SJmoIscsiTargetInfo info: selectedIscsiTargetList) {
                // A selected target with no match in the port iSCSI target list gets an error row
                // with code 206513. The loop keeps going, so every unmatched target is reported.
                SJmoIscsiTargetInfo targetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, info);
                if (targetInfo == null) {
                    dc.getLogUty().putlog("constructConfirmData", "SJmoIscsiTargetInfo Model is null.");
                    SJctrError err = new SJctrError(12, 22, 206513);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
                    errList.add(errData);
                }
            }
            // CHAP認証方式(双方向)チェック
            if (errList.size() == 0) {
                // This check runs only if every target was found. A target whose authentication
                // mode is 1, which is logged as mutual CHAP, gets error 206225.
                for (SJmoIscsiTargetInfo info: selectedIscsiTargetList) {
                    if (info.getiAuthentMode() == 1) {
                        dc.getLogUty().putlog("constructConfirmData", "CHAP Authentication is Mutual.");
                        SJctrError err = new SJctrError(12, 22, 206225);
                        SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
                        errList.add(errData);
                    }
                }
            }
            // CHAP認証ユーザ名チェック
            if (errList.size() == 0) {
                // This check runs only if the two checks before it passed. A target whose CHAP
                // user name is the empty string gets error 206222, so the error list only ever
                // holds errors of one stage.
                for (SJmoIscsiTargetInfo info: selectedIscsiTargetList) {
                    if (info.getStrTargetUserName().equals( "" ) ) {
                        dc.getLogUty().putlog("constructConfirmData", "CHAP User Name is not set.");
                        SJctrError err = new SJctrError(12, 22, 206222);
                        SJctrErrorColumnData errData = new SJctrErrorColumnData(info, err);
                        errList.add(errData);
                    }
                }
           }

            SJctrRemoveChapTargetUsersConfirmData confirmData = new SJctrRemoveChapTargetUsersConfirmData();

            // エラーデータチェック後、エラーデータを生成
            createError(dc, selectedIscsiTargetList, errList);

            // 変更後確認画面へ引き渡し
            List<SJctrRemoveChapTargetUsersConfirmData> confirmDataList = new ArrayList<>();
            // This point is reached only when errList is empty, because createError throws
            // otherwise. The sorted selection is stored as a one-element list keyed by the
            // confirm-data class.
            confirmData.setIscsiTargetList(selectedIscsiTargetList);
            confirmData.setNeedData(dc);
            confirmDataList.add(confirmData);
            dc.getProxy().putCache(SJctrRemoveChapTargetUsersConfirmData.class, confirmDataList);

            // SanServer操作クラス設定
            applyCntl.setApplyData(confirmData);
            // The apply controller is registered against the related display data of CONFIRM_DC,
            // so that confirmation screen is linked to this apply step.
            wizard.addConfirmData(applyCntl, related);

        }catch(SJcException exp) {
            throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
        }
	}

	/** {@inheritDoc} */
	@Override
	public Class<?>[] getClassList() {
		// This wizard declares no additional classes.
		Class<?>[] classList = { };
		return classList;
	}

	/** {@inheritDoc} */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	/** {@inheritDoc} */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){

		// Builds four unfiltered, unranged requests: port detail, port attributes, port iSCSI
		// target info and all RSGs. They match the lists loaded in constructConfirmData.
		Set<SJctrGetDirectWrapper> set = new HashSet<>();

		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct =new SJmoGetDirect(kind,range,filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = new ArrayList<>();
		direct =new SJmoGetDirect(kind,range,filterList);
		
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		filterList = new ArrayList<>();
		direct =new SJmoGetDirect(kind,range,filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<>();
		direct =new SJmoGetDirect(kind,range,filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/** {@inheritDoc} */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * エラー整理
	 */
	private void createError(SJctrWizardWindowDC dc, List<SJmoIscsiTargetInfo> transInfoList, List<SJctrErrorColumnData> errList) {
		// When errList is empty this method does nothing, and the caller goes on to build the
		// confirm data.
		if(!errList.isEmpty()){
			// エラー発生時はエラー情報を保持しておく
			SJctrRemoveChapTargetUsersConfirmTableDataModel chapTargetUserTable = new SJctrRemoveChapTargetUsersConfirmTableDataModel();
			chapTargetUserTable.setPaging(false);
			chapTargetUserTable.setDataController(dc);
			// The table is built from the whole selection, not only the failed rows. The error
			// rows are attached to the error DC together with it.
			chapTargetUserTable.setBasicDataList(transInfoList);
			chapTargetUserTable.initGuidance(getComUtility());
			chapTargetUserTable.createModelDirect();
			chapTargetUserTable.divideModelData(dc.getProxy().getModelDataMap());
			chapTargetUserTable.makeDataModel();
			SJctrRelatedDispDataObject rel = dc.createDialog(SJctrErrorDataController.class,null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)dc.getOwner().getDataController(rel);
			errDc.setParameter(chapTargetUserTable, errList); //DCにエラーを設置
			// The error DC picks the one error to show first. Its exception carries the dialog, so
			// the caller's catch converts an exception that still points at the error display.
			SJctrError errInfo = errDc.getRepresentativeError(errList); //最優先表示するエラーを取得
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
	}

}
