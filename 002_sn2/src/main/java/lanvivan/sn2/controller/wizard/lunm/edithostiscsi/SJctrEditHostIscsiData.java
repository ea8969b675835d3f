/*
 * Serializable holder for the wizard's port details, current port iSCSI target info and an earlier
 * "before" copy of that info. Each field starts as an empty list, and the setters ignore null, so
 * after setter calls the getters still return a list. Lists are stored and returned by reference,
 * so callers share and can change them.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrEditHostIscsiData implements Serializable{
	/**
	 * Package-private fields, so code in this package can bypass the null guards.
	 */
	List<SJmoPortIscsiTargetInfo> mBeforePortItInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();
	List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>();
	List<SJmoPortIscsiTargetInfo> mPortItInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();

	public SJctrEditHostIscsiData(){
	}

	public List<SJmoPortIscsiTargetInfo> getBeforePortItInfoList() {
		return mBeforePortItInfoList;
	}
	public List<SJmoPortDetail> getPortDetailList() {
		return mPortDetailList;
	}

	public List<SJmoPortIscsiTargetInfo> getPortItInfoList() {
		return mPortItInfoList;
	}

	public void setBeforePortItInfoList(
			List<SJmoPortIscsiTargetInfo> portItInfoList) {
		if(portItInfoList != null){
			mBeforePortItInfoList = portItInfoList;
		}
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		if(portDetailList != null){
			mPortDetailList = portDetailList;
		}
	}

	public void setPortItInfoList(List<SJmoPortIscsiTargetInfo> portItInfoList) {
		if(portItInfoList != null){
			mPortItInfoList = portItInfoList;
		}
	}


}
