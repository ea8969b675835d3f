/*
 * Prepares an iSCSI path deletion. getModelDirect lists three unfiltered fetches: port details,
 * per-port iSCSI target paths and the external target port manager. constructConfirmData reads the
 * selected paths, resolves them against the fetched paths and rejects any path in use by UVM. It
 * then sorts the paths, caches one confirmation data object for the confirmation screen, and hands
 * it to a new apply controller registered with the wizard. Any SJcException raised in that process
 * is converted with error code 107002.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrDeleteIscsiPathsSubWizard extends SJctrSubWizard {

	/** ウィンドウタイトル */
	private static final String TITLE = "DELETE_ISCSI_PATHS"; // UIパーツ定義
	/** 確認画面の種別 */
	private static final Class<?> CONFIRM_DC = SJctrDeleteIscsiPathsConfirmDC.class;
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array, so this sub-wizard lists no extra classes.
		Class<?>[] classList = new Class<?>[]{
		};
		return classList;
	}
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			// Related display data for the confirmation screen class, passed later with the apply
			// controller to wizard.addConfirmData.
			SJctrRelatedDispDataObject related
										= uc.getRelatedDispData(CONFIRM_DC);
			SJctrDeleteIscsiPathsAC applyCntl = new SJctrDeleteIscsiPathsAC();
			/*
			 * 選択されたiSCSIパスリストの取得
			 */
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// The selection is read from the wizard window data controller's proxy cache, under
			// the same key the selection listener puts into its MAKE_WIZARD parameters.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			List<SJmoIscsiTargetPathInfo> deleteIscsiPathsList
				= (List<SJmoIscsiTargetPathInfo>)dc.getProxy().getCache("KEY_SELECTED_ISCSI_PATHS");
			// A null selection and an empty selection are each logged separately and rejected with
			// code 107001.
			if (null == deleteIscsiPathsList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				throw SJctrIscsiUtility.makeException(107001);
			}
			if (0 == deleteIscsiPathsList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				throw SJctrIscsiUtility.makeException(107001);
			}
			/*
			 *  SJmoGetPortDetailの取得
			 */
			SJctrIscsiUtility.getSJmoPortDetailList(dc);
			/*
			 *  SJmoPortIscsiTargetPathInfoの取得
			 */
			List<SJmoPortIscsiTargetPathInfo> portIscsiTargetPathInfoList
						= SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(dc);
			/*
			 * SJmoExdTargetPortInfoMgrの取得
			 */
			SJmoExdTargetPortInfoMgr exdTargetPortInfoMgr = SJctrIscsiUtility.getSJmoExdTargetPortInfoMgr(dc);
			List<SJmoExdTargetPortInfo> exdTargetPortInfoList = exdTargetPortInfoMgr.getAlExdTargetPortInfo();
			/*
			 *  選択したiSCSIパスを取得
			 */
			List<SJmoIscsiTargetPathInfo> iscsiPathList
								= SJctrIscsiUtility.checkAndGetIscsiTargetPathInfo(portIscsiTargetPathInfoList, deleteIscsiPathsList);
			/*
			 * 選択したiSCSIパスがUVMで使用中のiSCSIパスを含んでいるかチェックする
			 */
			checkSelectIscsiPathUsedUvm(iscsiPathList, exdTargetPortInfoList);
			
			SJctrDeleteIscsiPathsConfirmData confirmData = new SJctrDeleteIscsiPathsConfirmData();
			// ソート
			Collections.sort(iscsiPathList, new SJctrIscsiTargetPathInfoComparator());
			List<SJctrDeleteIscsiPathsConfirmData> confirmDataList = new ArrayList<SJctrDeleteIscsiPathsConfirmData>();
			confirmData.setNeedData(dc);
			confirmData.setIscsiPathList(iscsiPathList);
			confirmDataList.add(confirmData);
			// Cached as a one-element list under the data class, which is what the confirmation
			// screen reads with get(0).
			dc.getProxy().putCache(SJctrDeleteIscsiPathsConfirmData.class, confirmDataList);
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			// An SJcException thrown inside the try block is rethrown after conversion with code
			// 107002.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp,
														107002);
		}
	}

	/**
	 * getModelオブジェクトを取得する際に必要となるconnectorとparamのリストを返す。
	 * 
	 * @return connector名, パラメータがセットになったGetDirectラッパの集合
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		{
			// ポート詳細情報の取得
			SJmoGetKind_IF kind = new SJmoGetPortDetail();
			// The three blocks differ only in the kind requested; each uses a null range and an
			// empty filter list, and each adds one wrapper to the set.
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// iSCSIパス情報の取得
			SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			// 外部ターゲットポート情報の取得
			SJmoGetKind_IF kind = new SJmoGetExdTargetPortInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}
	
	/**
	 * Checks each selected path against the external target port list and throws code 206272 at
	 * the first one reported as used by UVM; if none is reported, it returns normally.
	 */
	private void checkSelectIscsiPathUsedUvm(List<SJmoIscsiTargetPathInfo> selectIscsiPathList,
			 								List<SJmoExdTargetPortInfo> exdTargetPortInfoList) {
		for (SJmoIscsiTargetPathInfo iscsiPath : selectIscsiPathList) {
			if (SJctrIscsiUtility.isUsedUvmIscsiPath(iscsiPath, exdTargetPortInfoList)) {
				throw SJctrIscsiUtility.makeException(206272);
			}
		}
	}
}
