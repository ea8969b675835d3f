/*
 * Builds the node name of an iSCSI target from its target number, accepting either the target info
 * object or a bare Short as the second argument.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI Target論理Path生成クラスです。
 *
 */
public class SJctrItemCreateNameActionIscsiTarget extends SJctrItemCreateNameAction {

	private static String ISCSI = "ISCSI";

	/**
	 * iSCSI Target名 を生成します。
	 * "ISCSI0" ～
	 */
	@Override
	public String createName(SJctrNodeData nodeData ,Object... args) {

		// args[1] はiSCSIターゲット情報またはiSCSIターゲット番号
		String name = "";
		// Any other shape of arguments yields an empty name.
		if(args != null && args.length > 1){
			if(args[1] instanceof SJmoIscsiTargetInfo) {
				name = createIscsiTargetNodeName(((SJmoIscsiTargetInfo)args[1]).getSIscsiTarget());
			} else if(args[1] instanceof Short){
				name = createIscsiTargetNodeName((Short)args[1]);
			}
		}

		return name;
	}

	/**
	 * iSCSI Targetの名前を生成します。
	 * @param iscsi iSCSIターゲット(0～)
	 * @return 名前
	 */
	static
	String createIscsiTargetNodeName(short iscsi) {

		// Prefix plus the decimal number, so target 5 gives "ISCSI5" and target 12 gives
		// "ISCSI12".
		return ISCSI + Integer.toString(iscsi);
	}
}
