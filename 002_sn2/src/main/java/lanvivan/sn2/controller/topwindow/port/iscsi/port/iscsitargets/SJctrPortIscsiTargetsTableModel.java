/*
 * Narrows the inherited host group and iSCSI target rows to the iSCSI targets of the selected
 * port. For the SJmoGetPortHostGroupInfo kind it keeps only SJctrPortHostGroupTableKey rows that
 * are not Fibre and whose iSCSI target port matches the selection. Other kinds pass through
 * unchanged.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupTableModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/**
 * ポート画面の iSCSI ターゲット一覧表のデータモデル。<br>
 * ホストグループ/iSCSI ターゲット一覧の行のうち、選択中ポートの iSCSI ターゲットだけを表示します。
 */
public class SJctrPortIscsiTargetsTableModel extends SJctrHostGroupTableModel {

	private static final long serialVersionUID = 1L;

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = super.getBasicDataList(cls);
		if (!cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class)) {
			return ret;
		}
		List<Object> rows = new ArrayList<Object>();
		SJctrDataController dc = getDataController();
		// Under a controller that is not a SJctrPortSelectDC, or with no fetched rows, the table
		// is empty.
		if (!(dc instanceof SJctrPortSelectDC) || ret == null) {
			return rows;
		}
		short selectPort = ((SJctrPortSelectDC) dc).getSelectPort();
		for (Object row : ret) {
			if (row instanceof SJctrPortHostGroupTableKey) {
				SJctrPortHostGroupTableKey key = (SJctrPortHostGroupTableKey) row;
				// isFibre is tested first, so getIscsiTargetInfo is read only from non-Fibre keys.
				// With port 2 selected, a target on port 3 is dropped.
				if (!key.isFibre() && key.getIscsiTargetInfo().getSPort() == selectPort) {
					rows.add(key);
				}
			}
		}
		return rows;
	}
}
