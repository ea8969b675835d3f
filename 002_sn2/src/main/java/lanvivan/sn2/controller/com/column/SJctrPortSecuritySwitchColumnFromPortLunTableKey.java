/*
 * Port security column for LUN table rows whose keys are SJctrPortHostGroupTableKey. Before the
 * inherited port detail lookup, getNeedModelData stores the row's host group info in a field.
 * toDispString passes that field with the port detail to the port utility. The result is a display
 * that also depends on the host group.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

//ＬＵＮ詳細マネージャＬＵＮテーブルカラム用
//　ＬＵＮテーブルキーからセキュリティを判断する場合。
//　テーブルキーからホストグループ。ホストグループは明示的とする。
//ハッシュテーブルキーはSJctrPortHostGroupTableKey
public class SJctrPortSecuritySwitchColumnFromPortLunTableKey
	extends SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey {
	/**
	 * Holds the host group of the row looked up most recently. toDispString reads this field, so
	 * getNeedModelData must run for a row before that row is displayed, with no other row looked
	 * up in between.
	 */
	private SJmoHostGroupInfo hostGroupInfo=null;
	public SJctrPortSecuritySwitchColumnFromPortLunTableKey(String key) {
		super(key);
		setPartsId("PORT_SEC");
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJctrPortHostGroupTableKey ptHginfo=(SJctrPortHostGroupTableKey)index;
		if(ptHginfo.isFibre()){
			hostGroupInfo=ptHginfo.getHostGroupInfo();
		}else{
			//iSCSIの場合はターゲット情報からホストグループ情報を作る
			SJmoHostGroupInfo itInfo=new SJmoHostGroupInfo();
			// For iSCSI rows the target's port becomes the port, and the target name is stored in
			// the host-group slot. This lets both port kinds use one display call.
			itInfo.setSPort(ptHginfo.getIscsiTargetInfo().getSPort());
			itInfo.setSHostGroup(ptHginfo.getIscsiTargetInfo().getSIscsiTarget());
			hostGroupInfo=itInfo;
		}
		// The port detail lookup itself is the parent's, and it reads the SJmoGetPortDetail entry
		// of modelData.
		return super.getNeedModelData(index, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail data=(SJmoPortDetail)dataList.get(0);
		SJctrPortUtility comUtil=(SJctrPortUtility)getTable().getComUtility().getPortUtility();
		return comUtil.toPortSecuritySwitchDisplay(data, hostGroupInfo);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Replaces the parent's request for port detail with requests for port host group info and
		// iSCSI target info.
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

}
