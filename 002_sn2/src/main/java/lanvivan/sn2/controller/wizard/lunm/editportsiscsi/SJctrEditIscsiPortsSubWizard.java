/*
 * Builds the confirmation-page data for the iSCSI port edit wizard. It reads the first
 * SJctrEditIscsiPortsData cached in the wizard window's proxy and checks the edit groups in a
 * fixed order: attribute, security switch and channel speed, TCP/IP port settings, iSNS, then CHAP
 * users. For each group whose checkboxes are enabled, it fills that group's AC with the values to
 * apply and registers it through wizard.addConfirmData under the confirm DC's related display
 * data. getClassList supplies the single page DC, and getTaskNameGuidance supplies the task title.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsAttributeAC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsKindAC;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ISCSIポート情報編集のサブウィザード
 * 
 */
public class SJctrEditIscsiPortsSubWizard extends SJctrSubWizard {

	/**
	 * ポート編集ウィザードのタイトル
	 */
	public static final String TITLE = "EDIT_PORT";

	/**
	 * 確認ページ用DC
	 */
	private static final Class<?> CONFIRM_DC = SJctrEditIscsiPortsConfirmDC.class;

	/*
	 * (非 Javadoc)
	 * @see
	 * lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(
	 * lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// 制御コントローラ取得
		SJctrUserController uc = wizard.getOwner();

		SJctrLogUty.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
				"constructConfirmData", "start create Disp.");

		// This related display data is looked up once and passed to every addConfirmData call
		// below, so all confirm entries attach to the same confirm page.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		// 属性
		SJctrEditPortsAttributeAC attributeAC = new SJctrEditPortsAttributeAC();

		// 種別
		SJctrEditPortsKindAC kindAC = new SJctrEditPortsKindAC();

		// iSNS
		SJctrEditIscsiPortsIsnsAC isnsAC = new SJctrEditIscsiPortsIsnsAC();

		// ポート
		SJctrEditIscsiPortsPortAC portAC = new SJctrEditIscsiPortsPortAC();

		// CHAPユーザ
		SJctrEditIscsiPortsChapUsersAC chapUsersAC = new SJctrEditIscsiPortsChapUsersAC();

		/*
		 * ウィンドウから情報取り込み
		 */
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
				.getRelatedDispData(SJctrWizardWindowDC.class);
		// The window DC is reached through its related display data, and its proxy cache holds the
		// edit data collected by the wizard pages.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
				.getDataController(wizardWindowRelateDisp);
		@SuppressWarnings("unchecked")
		List<Object> confirmDataList = dc.getProxy()
				.getCache(SJctrEditIscsiPortsData.class);

		// With nothing cached, the method returns before any confirm data is added and without
		// writing the "Empty info" error or the end log.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}
		// Only the first cached element is used; any further elements are ignored.
		SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData) confirmDataList
				.get(0);

		// ポート属性適用リスト
		List<SJmoPortAttributeInfo> portAttributeInfoList = confirmData
				.getPortAttributeInfoList();

		// ポート適用リスト
		List<SJmoPortDetail> portDetailList = confirmData.getPortDetailList();

		// ポート属性
		List<RMCPChangePort> mChangePortList = new ArrayList<RMCPChangePort>(
				portAttributeInfoList.size());
		// Stays false when the attribute list is empty or the ATTRIBUTE checkbox is off, and it
		// feeds the final no-edit check.
		boolean attributeACFlg = false;
		if (portAttributeInfoList.size() != 0) {
			RMCPChangePort changePort = null;
			attributeACFlg = confirmData
					.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ATTRIBUTE);

			// 属性
			if (attributeACFlg) {
				// One RMCPChangePort covers all selected ports: NumofPort holds the count and
				// PortNumber lists the ports by index.
				changePort = new RMCPChangePort();
				changePort.NumofPort = portAttributeInfoList.size();

				// 属性情報取得
				SJmoPortAttributeInfo firstPortAttribute = portAttributeInfoList
						.get(0);
				// Mode comes from the first entry's port kind only, so every listed port gets the
				// same attribute; for example, three ports all receive the mode derived from
				// element 0.
				changePort.Mode = SJctrEditPortsAttributeAC
						.getPortAttributeToRmi(firstPortAttribute
								.getByPortKind());
				for (int index = 0; index < portAttributeInfoList.size(); ++index) {
					SJmoPortAttributeInfo portAttribute = portAttributeInfoList
							.get(index);
					// Slot i of PortNumber holds the port of list entry i, so both follow the
					// list's order.
					changePort.PortNumber[index] = portAttribute.getSPort();
				}
				mChangePortList.add(changePort);

				// The apply list holds at most this single change record.
				attributeAC.setApplyList(mChangePortList);

				wizard.addConfirmData(attributeAC, related);
			}
		}

		// ポート種別
		List<SetSecuritySwitchInfo> mSetSecuritySwitchInfoList = new ArrayList<SetSecuritySwitchInfo>(
				portDetailList.size());
		List<SetChannelSpeed> mSetChannelSpeedList = new ArrayList<SetChannelSpeed>(
				portDetailList.size());
		boolean kindACFlg = false;
		// Records are built for every port, but each is added only when its checkbox (SECURITY or
		// SPEED) is enabled, and adding either one sets kindACFlg.
		for (SJmoPortDetail portDetail : portDetailList) {
			// セキュリティスイッチ情報
			SetSecuritySwitchInfo setSecuritySwitchInfo = new SetSecuritySwitchInfo();
			setSecuritySwitchInfo.setSPort(portDetail.getSPort());
			// The boolean switch is encoded as a byte: 1 for on, 0 for off.
			byte bySwitchOnOff = 0;
			if (portDetail.isBPortSecuritySwitch()) {
				bySwitchOnOff = 1;
			}
			setSecuritySwitchInfo.setBySwitchOnOff(bySwitchOnOff);

			// チャネルスピード情報
			SetChannelSpeed setChannelSpeed = new SetChannelSpeed();
			setChannelSpeed.setSPort(portDetail.getSPort());
			// The RMI speed value is derived from both the user-set and the DKC channel speed,
			// then narrowed to short.
			setChannelSpeed.setSChannelSpeed((short) SJctrEditPortsKindAC
					.getChannelSpeedToRmi(portDetail.getByUserChannelSpeed(),
							portDetail.getByDKCChannelSpeed()));

			// ファイバーアドレス
			SetFibreAddress setFibreAddress = new SetFibreAddress();
			setFibreAddress.setSPort(portDetail.getSPort());
			setFibreAddress.setSFibreAddress(portDetail.getSPortFibreAddress());

			// ファイバートポロジー
			SetFibreTopology setFibreTopology = new SetFibreTopology();
			setFibreTopology.setSPort(portDetail.getSPort());
			setFibreTopology.setSFibreTopology((short) portDetail
					.getByPortFibreTopology());

			// リストに追加
			if (confirmData
					.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECURITY)) {
				mSetSecuritySwitchInfoList.add(setSecuritySwitchInfo);
				kindACFlg = true;
				SJctrLogUty.info(
						SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
						"constructConfirmData", "SecuritySwitch:"
								+ setSecuritySwitchInfo.getBySwitchOnOff());
			}
			if (confirmData
					.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SPEED)) {
				mSetChannelSpeedList.add(setChannelSpeed);
				kindACFlg = true;
				SJctrLogUty.info(
						SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
						"constructConfirmData",
						"PortSpeed:" + setChannelSpeed.sChannelSpeed);
			}
		}
		// When the port list is empty, the loop never runs and this stays false even with SECURITY
		// or SPEED checked, so kindAC is not registered.
		if (kindACFlg) {
			kindAC.setApplyList(mSetSecuritySwitchInfoList,
					mSetChannelSpeedList, new ArrayList<SetFibreAddress>(
							portDetailList.size()), new ArrayList<SetFibreTopology>(
							portDetailList.size()));
			wizard.addConfirmData(kindAC, related);
			SJctrLogUty.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
					"constructConfirmData", "set Port Speed/Wwitch.");
		}

		// ポート
		boolean portACFlg = false;
		// The non-short-circuit |= evaluates all fourteen TCP/IP checkboxes; any single enabled
		// one makes portAC appear.
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_ADDR);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_GATEWAY);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_SUBNET);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_MODE);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_LOCAL_ADDR);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GLOVAL_ADDR);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GATEWAY_ADDR);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.KEEP_ALIVE_TIMER);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.MAX_WIN_SIZE);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.MTU_SIZE);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.DEL_ACK);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SEL_ACK);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.TCP_PORT_NUM);
		portACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.VLAN);
		if (portACFlg) {
			// portAC gets the edited list, the pre-edit list and the checkbox set, so it can
			// compare them and show only the checked fields.
			portAC.setApplyList(portDetailList,
					confirmData.getBeforePortDetailList(),
					confirmData.getCheckBoxSet());
			wizard.addConfirmData(portAC, related);
			SJctrLogUty
					.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
							"constructConfirmData", "PortsPortAC done.");
		}

		// Isns
		boolean isnsACFlg = false;
		// Any of the three iSNS checkboxes enables the iSNS confirm entry.
		isnsACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_IP);
		isnsACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_MODE);
		isnsACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_TCP);
		if (isnsACFlg) {
			isnsAC.setApplyList(portDetailList, confirmData.getCheckBoxSet());
			wizard.addConfirmData(isnsAC, related);
			SJctrLogUty
					.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
							"constructConfirmData", "PortsIsnsAC done.");
		}

		// ChapUsers
		boolean chapUsersACFlg = false;
		// Either the CHAP user name or the secret checkbox enables the CHAP users entry.
		chapUsersACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.CHAP_USER_NAME);
		chapUsersACFlg |= confirmData
				.isEnableCheckBox(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECRET);
		if (chapUsersACFlg) {
			chapUsersAC.setApplyList(portDetailList,
					confirmData.getCheckBoxSet());
			wizard.addConfirmData(chapUsersAC, related);
			SJctrLogUty.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
					"constructConfirmData", "PortsChapUsersAC done.");
		}

		// 1つも編集がない場合エラー
		if (attributeACFlg == false && kindACFlg == false && portACFlg == false && isnsACFlg == false && chapUsersACFlg == false) {
			// When no group was added, only an error log entry is written, and the method still
			// returns normally with no confirm data.
			SJctrLogUty.error(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
					"constructConfirmData", "Empty info."
					);
		}

		SJctrLogUty.info(SJctrEditIscsiPortsSubWizard.class.getSimpleName(),
				"constructConfirmData", "end create Disp.");
	}

	@Override
	public Class<?>[] getClassList() {
		// The sub wizard uses exactly one page DC.
		Class<?>[] clsList = { SJctrEditIscsiPortsDC.class };
		return clsList;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The guidance uses the COMMON category with the same key as TITLE.
		return new SJctrGuidance("COMMON", "EDIT_PORT");
	}
}
