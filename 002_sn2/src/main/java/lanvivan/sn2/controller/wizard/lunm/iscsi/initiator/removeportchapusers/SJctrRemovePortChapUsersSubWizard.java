/*
 * Builds the confirmation step of the CHAP user removal wizard from the ports chosen in the port
 * list. constructConfirmData reads the selection cached under KEY_SELECTED_PORT_ID and replaces
 * each entry with freshly loaded port details. It checks them against resource groups and iSCSI
 * target paths, then caches a sorted SJctrRemovePortChapUsersConfirmData for the confirm DC and
 * hands the same data to a new AC. The three lists it reads come from the data kinds declared in
 * getModelDirect, and getConfirmClass names the DC used for the screen.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * CHAPユーザ削除のSubWizard起動クラス。<br>
 * 
 *
 */
public class SJctrRemovePortChapUsersSubWizard extends SJctrSubWizard {
	
	/** リソースに対する表示文字列 */
	public static final String TITLE = "REMOVE_PORT_CHAP_USERS";
	
	/** 確認画面DC */
	private static final Class<?> CONFIRM_DC = SJctrRemovePortChapUsersConfirmDC.class;
	
	/**
	 * 構築処理を定義する。
	 * 
	 * 引数のwizardを使用して、
	 * addConfirmData()を呼び出してデータを追加していく。<br>
     *<BR>
     * @param wizard	WizardコントローラController。<br>
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try{
			SJctrUserController uc = wizard.getOwner();
			// 確認画面に送るクラス情報を作成
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrRemovePortChapUsersAC applyCntl = new SJctrRemovePortChapUsersAC();
			//WizardDcからポート一覧情報の取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			// This key matches the parameter map built by
			// SJctrItemSelectListenerRemovePortChapUsers; null and empty lists are rejected with
			// the same code.
			List<?> selectedPortList = dc.getProxy().getCache("KEY_SELECTED_PORT_ID");
			if (null == selectedPortList) {
				dc.getLogUty().putlog("constructConfirmData", "selectedPortList is null.");
				throw SJctrIscsiUtility.makeException(107001);
			}
			if (0 == selectedPortList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of selectedPortList is zero.");
				throw SJctrIscsiUtility.makeException(107001);
			}
			List<SJmoPortDetail> portDetailList = SJctrIscsiUtility.getSJmoPortDetailList(dc);
			List<SJmoRSGgetAllRsgs> allRsgList = SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(dc);
			List<SJmoPortIscsiTargetPathInfo> portIscsiPathList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(dc);
			List<SJmoPortDetail> transDatalist = new ArrayList<SJmoPortDetail>();
			// Only the first element of the resource group list is used to build the utility for
			// the per-port checks.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, allRsgList.get(0));
			for (SJmoPortDetail portInfo : (List<SJmoPortDetail>) selectedPortList) {
				SJmoPortDetail transPortInfo = new SJmoPortDetail();
				// The selected entry serves only as a lookup key. The data checked and cached is
				// the current detail found by port index, so changes made since the list was shown
				// are seen here.
				transPortInfo = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList,portInfo);
				if (null == transPortInfo) {
					dc.getLogUty().putlog("constructConfirmData", "Inherited port detail info is not exist.");
					throw SJctrIscsiUtility.makeException(206512);
				}
				// The resource group check uses the selected entry, not the fresh detail.
				if(!SJctrIscsiUtility.isRsgPortIndex(portInfo, rsgUtil)){
					dc.getLogUty().putlog("constructConfirmData", "Inherited port detail is not assigned RSG.");
					throw SJctrIscsiUtility.makeException(206266);
				}
				transDatalist.add(transPortInfo);
			}
			// Runs after every port has been found, so a missing port or a resource group failure
			// is reported before any content check.
			checkRemovePortList(transDatalist, dc, portIscsiPathList);
			SJctrRemovePortChapUsersConfirmData confirmData = new SJctrRemovePortChapUsersConfirmData();
			List<SJctrRemovePortChapUsersConfirmData> confirmDataList = new ArrayList<SJctrRemovePortChapUsersConfirmData>();
			// The confirm DC binary-searches this list by port index when matching error results,
			// so it must be sorted here.
			Collections.sort(transDatalist);
			confirmData.setRemovePortsList(transDatalist);
			confirmData.setNeedData(dc);
			// The cache holds a one-element list because the confirm DC reads element 0.
			confirmDataList.add(confirmData);
		    dc.getProxy().putCache(SJctrRemovePortChapUsersConfirmData.class, confirmDataList);
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		}catch (SJcException exp) {
			// Any SJcException from the steps above is converted with code 107002 instead of being
			// passed on as is.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	/**
	 * 選択されたポートの情報チェック
	 * @param transDatalist
	 * @param dc
	 * @param portIscsiPathList
	 */
	private void checkRemovePortList(List<SJmoPortDetail> transDatalist,
			SJctrWizardWindowDC dc,
			List<SJmoPortIscsiTargetPathInfo> portIscsiPathList) {
		
	    for (SJmoPortDetail newPortInfo : transDatalist){
	    	if(!SJctrIscsiUtility.isIscsiPort(newPortInfo)){
	            dc.getLogUty().putlog("checkRemovePortList", "Inherited port kind is not iSCSI.");
	            throw SJctrIscsiUtility.makeException(206270);
	    	}
	    	// This is the same empty-string test as in the select listener, now applied to the
	    	// fresh detail with its own error code; a null name again passes.
	    	if("".equals(newPortInfo.getStrUserName())){
	            dc.getLogUty().putlog("checkRemovePortList", "Inherited port detail is not set CHAPUserName.");
	            throw SJctrIscsiUtility.makeException(206267);
	    	}
		    
	    	SJmoPortIscsiTargetPathInfo portIscsiPathInfo = new SJmoPortIscsiTargetPathInfo();
	    	portIscsiPathInfo = (SJmoPortIscsiTargetPathInfo)SJctrIscsiUtility.getPortInfoByPortIndex(portIscsiPathList, newPortInfo);
	    	// A port without target path info skips the authentication check, so missing path data
	    	// does not block removal.
	    	if(null != portIscsiPathInfo) {
	    		// Removal is refused when isIscsiTargetAuthChap reports true for the port's target
	    		// paths.
	    		if(SJctrIscsiUtility.isIscsiTargetAuthChap(portIscsiPathInfo.getAlPortIscsiTargetPath())){
        			dc.getLogUty().putlog("checkRemovePortList", "Target CHAP authmode is CHAP in inherited port detail");
        			throw SJctrIscsiUtility.makeException(206269);
	    		}	
	    	}
		}
	}

	/**
	 * 処理に使う外部モデルセット。
	 * 
	 * @return モデルのget, search由来セット
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each block declares one fetch with a null range and no filters. The set covers port
		// details, iSCSI target path info and all resource groups, the three lists
		// constructConfirmData reads.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		{
			SJmoGetKind_IF kind = new SJmoGetPortDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filters = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filters);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}

	/**
	 * 引数で渡された情報を使って、確認画面用のDCをここでnewします。<BR>
	 * newするDCのクラスを返すように作成してください。<BR>
	 * 
	 * @return DCクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * ウィンドウタイトル。<BR>
	 * 
	 * @return Wizardタイトル
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	/**
	 * requestクラスリスト
	 * @return requestクラスリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		// No request classes are listed for this sub-wizard.
		Class<?>[] classList = new Class<?>[] {};
		return classList;
	}
}
