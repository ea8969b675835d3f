/*
 * Link action for rows keyed by SJctrPortHostGroupTableKey that builds the parameters for moving
 * to a host list. A fibre key targets the host-group host controller with the port and host group
 * numbers. Any other key targets the iSCSI-target host controller with the port and iSCSI target
 * numbers.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrHostGroupHostDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrPortHgHostLinkAction extends SJctrColumnLinkAction {
	
	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrPortHgHostLinkAction(){
	}
	
	/**
	 * リンク押下による遷移動作を取得します。
	 * ＜処理の流れ＞
	 * 		 1)	遷移先画面の情報を設定します。
	 * 		 2)	上でセットしたデータを、リストに保存します。
	 */
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		List<Object> param = new ArrayList<Object>();
		
		SJctrPortHostGroupTableKey portHgTableKey = (SJctrPortHostGroupTableKey)getColumn().getPrimaryKeyObject(rowData);
		// The -1 defaults are overwritten in both branches.
		Short port = -1;
		Short hg = -1;
		Object targetDC = null;
		if(portHgTableKey.isFibre()) {
			SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)portHgTableKey.getPortHostGroupInfo();
			SJmoHostGroupInfo modelHgInfo = (SJmoHostGroupInfo)portHgTableKey.getHostGroupInfo();
			port = modelPortHgInfo.getSPort();
			hg = modelHgInfo.getSHostGroup();
			targetDC = SJctrHostGroupHostDC.class;
		}
		else {
			SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo)portHgTableKey.getPortIscsiTargetInfo();
			SJmoIscsiTargetInfo modelItInfo = (SJmoIscsiTargetInfo)portHgTableKey.getIscsiTargetInfo();
			port = modelPortItInfo.getSPort();
			// For iSCSI rows, hg carries the iSCSI target number instead of a host group number.
			hg = modelItInfo.getSIscsiTarget();
			targetDC = SJctrIscsiTargetHostDC.class;			
		}

		// コントローラ内に、遷移先画面へ遷移するために必要な情報を設定します。
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(targetDC);
		param.add(port);
		param.add(hg);
		return param;
	}	
}
