/*
 * Defines the iSCSI host-name edit step of the wizard: it supplies the page controller class, the
 * title guidance and the data that the confirm step will apply. constructConfirmData finds the
 * wizard window controller through the owner, reads the first cached SJctrEditHostIscsiData from
 * its proxy, and pairs the before and after port lists by index. For each target whose edited name
 * list is non-empty, it gathers the prior iSCSI names. It passes those names, with the edited port
 * list, to a new SJctrEditHostIscsiAC and registers it against the confirm screen's related
 * display data.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrEditHostIscsiSubWizard extends SJctrSubWizard {
	/**
	* タイトル名です。.
	*/
	public static final String TITLE = "EDIT_HOST";

	/**
	 * Class key used to look up the related display data of the confirm screen, which is what the
	 * apply controller is registered against.
	 */
	private static final Class<?> CONFIRM_DC = SJctrEditHostIscsiConfirmDC.class;


	@Override
	public Class<?>[] getClassList() {
		// The step has a single page, handled by SJctrEditHostIscsiDC.
		Class<?>[] clsList = new Class<?>[] {
				SJctrEditHostIscsiDC.class
		};

		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrEditHostIscsiAC ac = new SJctrEditHostIscsiAC();
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		// If the cache is null or empty, nothing is added, so the confirm step receives no apply
		// controller.
		List confirmDataList = dc.getProxy().getCache(SJctrEditHostIscsiData.class);
		if (confirmDataList != null) {
			if (confirmDataList.size() != 0) {
				SJctrEditHostIscsiData confirmData = (SJctrEditHostIscsiData)confirmDataList.get(0);
				// 差分IscsiNameを取得
				List<SJmoPortIscsiTargetInfo> beforePortITInfoList = confirmData.getBeforePortItInfoList();
				List<SJmoPortIscsiTargetInfo> portITInfoList = confirmData.getPortItInfoList();
				List<SJmoIscsiName> beforIscsiNameList = new ArrayList<SJmoIscsiName>();
				// Before and after port lists are walked by the same index, so the before list
				// must be at least as long as the edited list and in the same port order.
				for (int portIndex = 0; portIndex < portITInfoList.size(); portIndex ++) {
					SJmoPortIscsiTargetInfo beforePortHostGroupInfo = beforePortITInfoList.get(portIndex);
					SJmoPortIscsiTargetInfo portHostGroupInfo = portITInfoList.get(portIndex);
					ArrayList<SJmoIscsiTargetInfo> beforeIscsiTargeInfoList = beforePortHostGroupInfo.getAlPortIscsiTarget();
					ArrayList<SJmoIscsiTargetInfo> iscsiTargeInfoList = portHostGroupInfo.getAlPortIscsiTarget();
					if (iscsiTargeInfoList.size() != 0) {
						
						// Targets are paired by index within each port in the same way as ports
						// are.
						for (int iscsiTargetIndex = 0; iscsiTargetIndex < iscsiTargeInfoList.size(); iscsiTargetIndex++) {
							SJmoIscsiTargetInfo beforeIscsiTargetInfo = beforeIscsiTargeInfoList.get(iscsiTargetIndex);
							SJmoIscsiTargetInfo iscsiTargetInfo = iscsiTargeInfoList.get(iscsiTargetIndex);
							ArrayList<SJmoIscsiName> beforeIscsiNameList = beforeIscsiTargetInfo.getAlIscsiName();
							ArrayList<SJmoIscsiName> iscsiNameList = iscsiTargetInfo.getAlIscsiName();
							// 変更後のIscsiNameがある場合は変更前のIscsiNameを収集
							if (iscsiNameList.size() != 0) {
								// The whole prior name list of the target is added. For example,
								// edited names [a] with prior names [x, y] contributes x and y.
								beforIscsiNameList.addAll(beforeIscsiNameList);
							}
						}
					}
				}
				ac.setApplyList(beforIscsiNameList, portITInfoList);
				wizard.addConfirmData(ac, related);
			}
		}
	}
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

}
