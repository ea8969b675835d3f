/*
 * Builds the display label for an iSCSI target tree node from the target info in the node's
 * arguments, using the alias and ID string from the iSCSI utility.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI Targetの生成クラス
 *
 */
public class SJctrItemCreateLabelActionIscsiTarget extends SJctrItemCreateLabelAction {

	/**
	 * iSCSI Targetを通常のフォーマットで生成します。
	 * @param nodeData ターゲットのNodeData
	 * @param args 参照元のデータ等
	 * @return ラベル
	 */
	@Override
	public String createLabel(SJctrNodeData nodeData ,Object... args) {
		SJctrIscsiUtility iscsiUtil = nodeData.getDataModel().getComUtility().getIscsiUtility();
		String label = "";
		// The expected arguments are {port detail, target info}, as built by the expand listener;
		// with fewer than two arguments or a different second type, the label stays empty.
		if(args != null && args.length > 1 && args[1] instanceof SJmoIscsiTargetInfo) {
			label = iscsiUtil.getIscsiTargetAliasIdString((SJmoIscsiTargetInfo)args[1]);
		}
		return label;
	}
}
