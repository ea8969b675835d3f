/*
 * Builds the apply request for the external WWN edit wizard. constructConfirmData reads the
 * confirm data cached on the owner's wizard window data controller and resolves each physical path
 * to its target port through the cached target port manager. It copies that port's settings into a
 * set-target-port object and passes each one to a single WWN parameter. That parameter goes into
 * an action, which is registered as confirm data together with the related display data of
 * CONFIRM_DC.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.serverux.dataimpl.EXDsetTargetPort;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrEditExtWwnsSubWizard extends SJctrSubWizard {
	/**
	 * Guidance key used under the COMMON group in getTaskNameGuidance.
	 */
	public static final String TITLE = "EDIT_EXT_WWN";

	/**
	 * Data controller class whose related display data is paired with the action in
	 * constructConfirmData.
	 */
	protected Class<?> CONFIRM_DC = SJctrEditExtWwnsConfirmDC.class;

	// 確認データキー
	public static String EDIT_EXT_WWNS_DATA = "EDIT_EXT_WWNS_DATA";

	@Override
	public SJctrError checkInitParam( Object param ) {

		return null;
	}

	@Override
	public Class<?>[] getClassList() {

		Class<?>[] clsList = { SJctrEditExtWwnsDC.class };

		return clsList;
	}

	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(this.CONFIRM_DC);

		// 更新用オブジェクトに必要な値を取得

		SJctrEditExtWwnsAC ac = new SJctrEditExtWwnsAC();

		// 実行前再取得データを取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp =
				uc.getRelatedDispData( SJctrWizardWindowDC.class );

		SJctrWizardWindowDC dc =
				(SJctrWizardWindowDC)uc.getDataController( wizardWindowRelateDisp );

		List<?> confirmDataList
				= dc.getProxy().getCache( SJctrEditExtWwnsConfirmData.class );

		// Requires a non-empty cache whose first entry is this confirm data, and a non-empty
		// target port manager list below; neither is checked here.
		SJctrEditExtWwnsConfirmData confirmData
			= (SJctrEditExtWwnsConfirmData)confirmDataList.get(0);

		List<SJmoExdPhysicalPathInfo> physicalPathList
			= confirmData.getExdPhysicalPathInfo();

		SJmoExdTargetPortInfoMgr	targetPortMgr
			= (SJmoExdTargetPortInfoMgr)confirmData.getExdTargetPortInfoMgr().get(0);

		ArrayList<EXDsetWWNParameter_IN> setWwnParameterList = new ArrayList<EXDsetWWNParameter_IN>(1);

		// One parameter object is shared by every loop pass, so each path's set object goes to
		// setWWNParameter on the same instance. The list gets exactly one entry even when the path
		// list is empty.
		EXDsetWWNParameter_IN setWwnParameter = new EXDsetWWNParameter_IN();

		for( Object phsicalPathObj: physicalPathList ) {
			SJmoExdPhysicalPathInfo	physicalPath = (SJmoExdPhysicalPathInfo)phsicalPathObj;

			// Each path refers to its target port by id. For example, two paths with the same id
			// resolve to the same port and produce set objects with identical values.
			int wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();

			SJmoExdTargetPortInfo targetPort	= targetPortMgr.getExdTargetPortInfo(wwnId);

			// The cast requires the target port to be a Fibre Channel port.
			EXDTargetPort_Fiber targetPort_Fiber = (EXDTargetPort_Fiber)targetPort.getRmiExdTargetPortInfo();
			EXDsetTargetPort setTargetPort = new EXDsetTargetPort();

			setTargetPort.setId				(targetPort_Fiber.getId());
			setTargetPort.setSubsystemId	(targetPort_Fiber.referSubsystemId());
			setTargetPort.setIoTov			(targetPort_Fiber.getIoTov());
			setTargetPort.setQdepth			(targetPort_Fiber.getQdepth());
			setTargetPort.setPathWatch		(targetPort_Fiber.getPathWatch());


			setWwnParameter.setWWNParameter(setTargetPort);

		}
		setWwnParameterList.add(setWwnParameter);

		ac.setApplyList(setWwnParameterList);

		wizard.addConfirmData( ac, related );
	}

	@Override
	public short[] getRequireRoll() {

		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {

		return new SJctrGuidance( "COMMON", TITLE );
	}
}
