/*
 * Builds the close-button label by looking up guidance text for the node's screen ID and a parts
 * ID. The parts ID defaults to the node's own and becomes CLOSE when the system parameters report
 * either of two launch modes. Any exception while reaching those parameters is logged as a warning
 * and the default parts ID is kept.
 */
package lanvivan.sn2.controller.topwindow.base.createLabel;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 *
 * 閉じるボタン画面名称ラベル作成。
 */
public class SJctrCreateLabelClose extends SJctrItemCreateLabelAction {

	/** 画面部品ID 閉じる */
	private static final String PART_ID_CLOSE = "CLOSE";

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLabelClose() {
	}
	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction#createLabel(SJctrNodeData,Object...)
	 */
	@Override
	public String createLabel(SJctrNodeData nodeData, Object... argu) {

		SJctrComUtility comUtil = nodeData.getDataModel().getComUtility();

		// 画面ID
		String screenId = nodeData.getScreenID();
		// デフォルトのパーツID
		String partsId = nodeData.getPartsID();

		// NavigateからLaunchした場合Navigateで表示されるメニュー情報に切替え
		try {
			// Any exception anywhere along this chain, including a null link, falls to the catch
			// below with partsId unchanged.
			SJctrSystemParamContainer systemParam = nodeData.getDataModel().getDataController().getOwner().getAuthorizeContainer().getSystemParamContainer();
			boolean loginType = false;
			loginType = systemParam.isLaunchHiCommand();
			// The |= means either flag alone is enough to select CLOSE.
			loginType |= systemParam.isLaunchHPSIM();
			if (loginType) {
				// Navigateから起動の場合、閉じるラベルはCLOSEを表示
				partsId = PART_ID_CLOSE;
			}
		} catch (Exception e) {
			// The logged parts ID is the node's default one, which is what the lookup below will
			// then use.
			SJctrLogUty.warn(getClass().getSimpleName(), "FAILURE_END", "PartID:"+partsId);
		}

		// For example, with isLaunchHPSIM true this becomes getGuidance(screenId, "CLOSE"); with
		// both flags false it uses nodeData.getPartsID().
		return comUtil.getGuidance(screenId, partsId);
	}

}
