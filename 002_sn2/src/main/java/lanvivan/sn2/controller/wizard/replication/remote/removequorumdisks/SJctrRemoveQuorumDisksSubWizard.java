/*
 * Drives the remove-quorum-disks sub-wizard. constructConfirmData reads the quorum disks chosen
 * earlier from the wizard window's proxy cache and rejects a null or empty selection. It then
 * checks that selection against a fresh quorum-disk list and puts the resulting list into a single
 * confirm-data object. That object is cached, given to the apply controller, and registered with
 * the wizard together with the confirm screen's related display data. getModelDirect declares four
 * fetches with no range and no search terms: quorum disks, LDEV detail, LDEV nickname and CLPR.
 * getConfirmClass names the confirm DC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
* 
* 機 能 概 要：クォーラムディスク削除のサブウィザードを表すクラス
* 
**/
public class SJctrRemoveQuorumDisksSubWizard extends SJctrSubWizard {

	/** タイトル */
	public static final String TITLE = "REMOVE_QUORUM_DISKS";
	/** DCクラス：確認画面 */
	private static final Class<?> CONFIRM_DC = SJctrRemoveQuorumDisksConfirmDC.class;
	
	/**
	 * 確認画面の情報を構築します。
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Every SJcException raised inside, including the two thrown below, is converted in the
		// catch block with code 107002.
		try{
			SJctrUserController uc = wizard.getOwner();
			/* 構築結果が格納されるDC */
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			/* 情報の適用を行うAC */
			SJctrRemoveQuorumDisksAC ac = new SJctrRemoveQuorumDisksAC();

			/* 選択したクォーラムディスクを取得する */
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// The data controller is taken from the wizard window's related display data, and its
			// proxy holds the selection cache.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

			// The cast is unchecked, so a cached list of another element type does not fail here
			// but only when its elements are later used.
			@SuppressWarnings("unchecked")
			List<SJmoQuorumDiskInfo> selectedQuorumDisksList = (List<SJmoQuorumDiskInfo>)dc.getProxy().getCache("KEY_SELECTED_QUORUM_DISKS");
			if(null == selectedQuorumDisksList){
				/* 引き継がれたデータリストがNullの場合エラーとする */
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				// A null list and an empty list both raise error 210/22/107002, so the error code
				// alone does not tell the two cases apart.
				SJctrError err = new SJctrError(210,22,107002);
				SJcException exp = err.createException();
				throw exp;
			}
			if(0 == selectedQuorumDisksList.size()){
				/* 引き継がれたデータリストのサイズが0の場合エラーとする */
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(210,22,107002);
				SJcException exp = err.createException();
				throw exp;
			}
			
			/* 最新かつ登録されているクォーラムディスクを取得します */
			List<SJmoQuorumDiskInfo> quorumDiskList = SJctrHaUtility.getSJmoQuorumDiskInfo(dc);
			// The list returned here, not the cached selection, is what goes to the confirm screen
			// and the apply controller, so the current quorum-disk state is what gets applied.
			List<SJmoQuorumDiskInfo> selectedQuorumInfoList = SJctrHaUtility.checkAndGetExistQuorumInfo(selectedQuorumDisksList, quorumDiskList); 

			// One confirm-data object is built and cached inside a one-element list, and that same
			// object is handed to the apply controller, so both use the same quorum list.
			SJctrRemoveQuorumDisksConfirmData cd = new SJctrRemoveQuorumDisksConfirmData();
			List<SJctrRemoveQuorumDisksConfirmData> cdlist = new ArrayList<SJctrRemoveQuorumDisksConfirmData>();
			cd.setQuorumInfo(selectedQuorumInfoList);
			cd.setNeedData(dc);
			cdlist.add(cd);
			/* 確認画面情報をキャッシュする */
			dc.getProxy().putCache(SJctrRemoveQuorumDisksConfirmData.class, cdlist);
			
			/* 適用する情報を設定する */
			ac.setApplyData(cd);
			/* 確認画面を追加する */
			wizard.addConfirmData(ac, related);
		}catch(SJcException exp){
			// Code 107002 is the same code used for the empty-selection errors above.
			throw SJctrHaUtility.convRReplicaLogicalErr(exp, 107002);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		// No additional classes are requested; the array is empty.
		Class<?>[] classes = new Class<?>[0];
		return classes;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name guidance uses the "COMMON" group together with the TITLE key.
		SJctrGuidance guidance = new SJctrGuidance("COMMON",TITLE);
		return guidance;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each fetch below gets a null range and its own fresh empty filter list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		
		/*-------------------------------------------*
		 * クォーラムディスク情報を取得
		 *-------------------------------------------*/
		kind = new SJmoGetQuorumDiskInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		/*-------------------------------------------*
		 * LDEV情報を取得
		 *-------------------------------------------*/
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct2));
		
		/*-------------------------------------------*
		 * LDEVNickname情報を取得
		 *-------------------------------------------*/
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct3));

		/*-------------------------------------------*
		 * CLPR情報を取得
		 *-------------------------------------------*/
		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct4));
		
		return set;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}	
}
