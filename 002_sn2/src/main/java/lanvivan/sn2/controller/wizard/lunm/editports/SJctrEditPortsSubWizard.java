/*
 * Sub wizard for port editing that turns the cached edit data into apply controllers for the
 * confirm step. constructConfirmData reads the SJctrEditPortsData from the wizard window's data
 * controller cache. It adds one attribute apply controller if the attribute item is checked, and
 * one kind apply controller if any per-port item is checked, both tied to the confirm screen's
 * related display data. The other methods give the data controller class list and the task name
 * shown in the task list.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsData.CHECKBOX_ITEM;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート編集: サブウィザードクラス<br>
 *
 */
public class SJctrEditPortsSubWizard extends SJctrSubWizard {

    /** このサブウィザードのタイトル */
    public static final String TITLE = "EDIT_PORT";

    /** このファイルを呼び出す確認画面データコントローラクラス */
    private static final Class<?> CONFIRM_DC = SJctrEditPortsConfirmDC.class;

    @Override
    public SJctrError checkInitParam(Object param) {
        return null;
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

    	// 自分の画面
        SJctrUserController uc = wizard.getOwner();
        // Related display data of the confirm data controller, passed with each apply controller
        // added below.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrEditPortsAttributeAC attributeAC = new SJctrEditPortsAttributeAC();
        SJctrEditPortsKindAC kindAC = new SJctrEditPortsKindAC();

        // 前画面
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The edit data is read from the wizard window data controller's cache, not from this
        // screen's.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditPortsData.class);
        // Without cached edit data nothing is added, so this sub wizard gives the confirm step no
        // apply controllers.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return;
        }

        SJctrEditPortsData confirmData = (SJctrEditPortsData)confirmDataList.get(0);
        List<SJmoPortAttributeInfo> portAttributeInfoList = confirmData.getPortAttributeInfoList();
        List<SJmoPortDetail> portDetailList = confirmData.getPortDetailList();

        List<RMCPChangePort> mChangePortList = new ArrayList<RMCPChangePort>(portAttributeInfoList.size());
        // attributeACの設定
        if (portAttributeInfoList.size() != 0) {

	        RMCPChangePort changePort = null;
	        // A single change covers every selected port, and its mode comes from the first port's
	        // kind alone, so every port is sent with that mode.
	        boolean attributeACFlg = confirmData.isEnableCheckBox(CHECKBOX_ITEM.ATTRIBUTE);
	        if (attributeACFlg) {
			    changePort = new RMCPChangePort();
		        // 選択されているポート数を設定
		        changePort.NumofPort   = portAttributeInfoList.size();
		        // ポート属性のRMI値へ変換
		        SJmoPortAttributeInfo firstPortAttribute = portAttributeInfoList.get(0);
		        changePort.Mode = SJctrEditPortsAttributeAC.getPortAttributeToRmi(firstPortAttribute.getByPortKind());
		        for (int index =0; index < portAttributeInfoList.size(); index++) {
		            SJmoPortAttributeInfo portAttribute = portAttributeInfoList.get(index);
		            // PortNumber is filled in list order, one slot per selected port.
		            changePort.PortNumber[index] = portAttribute.getSPort();
		        }
		        mChangePortList.add(changePort);
		        attributeAC.setApplyList(mChangePortList);
		        wizard.addConfirmData(attributeAC,related);
	        }

        }

        // Each per-item list is sized to the port count, the most it can hold.
        List<SetSecuritySwitchInfo>mSetSecuritySwitchInfoList = new ArrayList<SetSecuritySwitchInfo>(portDetailList.size());
        List<SetChannelSpeed>mSetChannelSpeedList = new ArrayList<SetChannelSpeed>(portDetailList.size());
        List<SetFibreAddress> mSetFibreAddressList = new ArrayList<SetFibreAddress>(portDetailList.size());
        List<SetFibreTopology>mSetFibreTopologyList = new ArrayList<SetFibreTopology>(portDetailList.size());
        boolean kindACFlg = false;

        // All four change objects are built for every port, but each is kept only if its checkbox
        // is on; the checkboxes don't change inside the loop, so each list ends up either empty or
        // with one entry per port.
        for(SJmoPortDetail portDetail : portDetailList) {

        	SetSecuritySwitchInfo setSecuritySwitchInfo = new SetSecuritySwitchInfo();
        	setSecuritySwitchInfo.setSPort(portDetail.getSPort());
        	// セキュリティスイッチ: 0=OFF, 1=ON
        	byte bySwitchOnOff = 0;
        	if (portDetail.isBPortSecuritySwitch()) {
        		// The security switch is sent as 1 for on and 0 for off.
        		bySwitchOnOff = 1;
        	}
			setSecuritySwitchInfo.setBySwitchOnOff(bySwitchOnOff);

			SetChannelSpeed setChannelSpeed = new SetChannelSpeed();
        	setChannelSpeed.setSPort(portDetail.getSPort());
        	// Example: a user AUTO with DKC speed 6 is sent as 4.
        	setChannelSpeed.setSChannelSpeed(
        	SJctrEditPortsKindAC.getChannelSpeedToRmi(portDetail.getByUserChannelSpeed()
        			                                 ,portDetail.getByDKCChannelSpeed()));

			SetFibreAddress setFibreAddress = new SetFibreAddress();
        	setFibreAddress.setSPort(portDetail.getSPort());
			setFibreAddress.setSFibreAddress(portDetail.getSPortFibreAddress());

			SetFibreTopology setFibreTopology = new SetFibreTopology();
			setFibreTopology.setSPort(portDetail.getSPort());
			setFibreTopology.setSFibreTopology((short)portDetail.getByPortFibreTopology());

	        if(confirmData.isEnableCheckBox(CHECKBOX_ITEM.SECURITY)) {
	        	mSetSecuritySwitchInfoList.add(setSecuritySwitchInfo);
	        	kindACFlg = true;
	        }
	        if(confirmData.isEnableCheckBox(CHECKBOX_ITEM.SPEED)) {
	        	mSetChannelSpeedList.add(setChannelSpeed);
	        	kindACFlg = true;
	        }
	        if(confirmData.isEnableCheckBox(CHECKBOX_ITEM.ADDRESS)) {
        		mSetFibreAddressList.add(setFibreAddress);
        		kindACFlg = true;
        	}
	        // Either the connection or the FC switch item sends the topology, as both are carried
	        // by the one topology value.
	        if(confirmData.isEnableCheckBox(CHECKBOX_ITEM.CONNECTION)||
	           confirmData.isEnableCheckBox(CHECKBOX_ITEM.FCSWITCH)) {
	        	mSetFibreTopologyList.add(setFibreTopology);
	        	kindACFlg = true;
	        }
        }
        // The flag stays false when no per-port item is checked or the port detail list is empty,
        // and then no kind controller is added.
        if (kindACFlg) {
	        kindAC.setApplyList(mSetSecuritySwitchInfoList,
				    			mSetChannelSpeedList,
								mSetFibreAddressList,
								mSetFibreTopologyList);

	        wizard.addConfirmData(kindAC,related);
        }
    }

    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = new Class<?>[] {SJctrEditPortsDC.class};
        return clsList;
    }

    @Override
    public short[] getRequireRoll() {
        return null;
    }

    /**
     * タスクリスト上に表示するタスク名を取得します。
     *
     * @return 表示するタスク名
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

}
