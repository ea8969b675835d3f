/*
 * Menu sub-wizard for path reconnection that turns the cached confirmation data into the change to
 * apply. constructConfirmData reads the selected paths from the wizard window controller's cache
 * and packs them all into one EXDsetReconnectPath_IN. It passes that request to a new
 * SJctrMainteExtPathsAC and registers the controller with the wizard together with the confirm
 * screen's related display data. The sub-wizard has one page controller and uses
 * SJctrRecnctExtPathsConfirmDC for confirmation.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * パス貼り直しウィザードのメニュー用サブウィザード。<br>
 *
 */
public class SJctrRecnctExtPathsSubWizard extends SJctrSubWizard {

	/** タイトルキー */
	public static final String TITLE = "RECONNECTEXTPATH";
	
	/** 確認処理用のDCのクラス */
	private final Class<?> CONFIRM_DC = SJctrRecnctExtPathsConfirmDC.class;
	
	
	@Override
	public SJctrError checkInitParam(Object param) {
		// No check is made, so every parameter is accepted.
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		Class<?> confirmDc = getConfirmClass();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(confirmDc);
		SJctrMainteExtPathsAC ac = new SJctrMainteExtPathsAC();
		SJctrRelatedDispDataObject wizardWindowRelateDisp = 
			uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = 
			(SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// The confirm data is read from the wizard window controller's cache, and its first
		// element is assumed to be present.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
		SJctrMainteExtPathsConfirmData confirmData = 
			(SJctrMainteExtPathsConfirmData) confirmDataList.get(0);
		List<SJmoExdPhysicalPathInfo> physicalPathInfoList = confirmData.getExdPhysicalPathInfo();
		//実際のデータオブジェクトを作成する
		ArrayList<EXDsetReconnectPath_IN> setPathOperationList = new ArrayList<EXDsetReconnectPath_IN>(1);
		EXDsetReconnectPath_IN setPathOperation  = new EXDsetReconnectPath_IN();
		// Each path is added to the same request, so one request carries every selected path in
		// list order.
		for (SJmoExdPhysicalPathInfo physicalPathInfo : physicalPathInfoList) {
			final EXDsetPhysicalPath setPhysicalPath = new EXDsetPhysicalPath(physicalPathInfo.getRmiExdPhysicalPathInfo());
			setPathOperation.setPathOperation(setPhysicalPath);
		}
		setPathOperationList.add(setPathOperation);
		ac.setApplyList(setPathOperationList);
		// The action controller is paired with the confirm screen's related data so that the
		// wizard can run it from that screen.
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// The wizard has a single page controller.
		final Class<?>[] clsList = {
				SJctrRecnctExtPathsDC.class,
		};
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/* 要求するロールを返す。 */
	@Override
	public short[] getRequireRoll() {
		// Returns null as the required roles.
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
		
	/** 次段子IDを示すキー */
	public static String RECNCT_EXT_PATHS_DATA = "RECNCT_EXT_PATHS_DATA";
}
