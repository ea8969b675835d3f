/*
 * Keeps one port's target info only when its first target has at least one iSCSI name, and
 * otherwise keeps null.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrEditHostIscsiSelectData {
	public static final String KEY_EDIT_HOST_SELECT_DATA = "EDIT_HOST_SELECT_DATA";
	private SJmoPortIscsiTargetInfo mPortIscsiTartetInfo = null;

	public void setData(SJmoPortIscsiTargetInfo portItInfo){
		// Clears the old value first, so a rejected input leaves null rather than the previous
		// port.
		mPortIscsiTartetInfo = null;
		if(portItInfo != null){
			ArrayList<SJmoIscsiTargetInfo> itInfoList = portItInfo.getAlPortIscsiTarget();
			// Only the first target is examined; a later target with names does not count.
			if(itInfoList.size() > 0){
				ArrayList<SJmoIscsiName> iscsiNameList = itInfoList.get(0).getAlIscsiName();
				if(iscsiNameList.size() > 0){
					mPortIscsiTartetInfo = portItInfo;
				}
			}
		}
	}

	public SJmoPortIscsiTargetInfo getPortIscsiTrargetInfo(){
		return mPortIscsiTartetInfo;
	}
}
