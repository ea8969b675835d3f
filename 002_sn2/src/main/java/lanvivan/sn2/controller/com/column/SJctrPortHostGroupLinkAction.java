/*
 * Link action that builds the parameters for moving to a port's host group list or iSCSI target
 * list. It accepts four primary-key types: a port detail, a port/host-group key, a
 * port/host-group/WWN key and a port/WWN key. The fibre host group controller is the default
 * target. It switches to the iSCSI targets controller when a port detail has kind number 5 or when
 * a table key is not fibre. The result holds three elements: MOVE_LISTVIEW, the target class and
 * the port.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets.SJctrPortIscsiTargetsDC;
import lanvivan.sn2.controller.topwindow.port.port.hostgroup.SJctrPortHostGroupDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;

public class SJctrPortHostGroupLinkAction extends SJctrColumnLinkAction {
	
	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrPortHostGroupLinkAction(){}
	
	/**
	 * リンク押下による遷移動作を取得します。
	 * 
	 * ＜処理の流れ＞
	 * 		 1)	遷移先画面の情報を設定します。
	 * 		 2)	上で設定したデータを、リストに保存します。
	 */
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		List<Object> param = new ArrayList<Object>();
		Object obj = getColumn().getPrimaryKeyObject(rowData);
		// If the object matches none of the four types, the port stays -1 and the target stays the
		// fibre host group controller.
		Short port = -1;
		Object targetDC = SJctrPortHostGroupDC.class; // ファイバーの場合
		
		if(obj instanceof SJmoPortDetail) {
			SJmoPortDetail portDetail = (SJmoPortDetail)obj;
			port = portDetail.getSPort();
			// Only kind number 5 changes the target; any other port kind keeps the host group
			// list.
			if(portDetail.getByPortKindNo()== 5) {
				targetDC = SJctrPortIscsiTargetsDC.class;
			}
		}
		else if(obj instanceof SJctrPortHostGroupTableKey) {
			SJctrPortHostGroupTableKey portHgTableKey = (SJctrPortHostGroupTableKey)obj;
			if(portHgTableKey.isFibre()) {
				// ファイバーポート
				SJmoPortHostGroupInfo portHgInfo = portHgTableKey.getPortHostGroupInfo();
				port = portHgInfo.getSPort();
			}
			else {
				SJmoPortIscsiTargetInfo portItInfo = portHgTableKey.getPortIscsiTargetInfo();
				port = portItInfo.getSPort();
				targetDC = SJctrPortIscsiTargetsDC.class;
			}
		}
		else if(obj instanceof SJctrPortHostGroupWwnTableKey) {
			SJctrPortHostGroupWwnTableKey portHgWwnTableKey = (SJctrPortHostGroupWwnTableKey)obj;
			if(portHgWwnTableKey.isFibre()) {
				SJmoPortHostGroupInfo portHgInfo = portHgWwnTableKey.getPortHostGroupInfo();
				port = portHgInfo.getSPort();
			}
			else {
				SJmoPortIscsiTargetInfo portItInfo = portHgWwnTableKey.getPortIscsiTargetInfo();
				port = portItInfo.getSPort();
				targetDC = SJctrPortIscsiTargetsDC.class;
			}
		}
		else if(obj instanceof SJctrPortWwnTableKey) {
			SJctrPortWwnTableKey portWwnTableKey = (SJctrPortWwnTableKey)obj;
			if(portWwnTableKey.isFibre()) {
				SJmoPortWwnInfo portWwnInfo = portWwnTableKey.getPortWwnInfo();
				port = portWwnInfo.getSPort();
			}
			else {
				// Non-fibre WWN keys take the port from the iSCSI name info.
				SJmoPortIscsiNameInfo portIscsiNameInfo = portWwnTableKey.getPortIscsiNameInfo();
				port = portIscsiNameInfo.getSPort();
				targetDC = SJctrPortIscsiTargetsDC.class;
			}
		}

		// コントローラ内に遷移先画面へ遷移するために必要な情報を設定します。
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		// No host group number is added; only the port selects the list.
		param.add(targetDC);
		param.add(port);
		
		return param;
	}	
}
