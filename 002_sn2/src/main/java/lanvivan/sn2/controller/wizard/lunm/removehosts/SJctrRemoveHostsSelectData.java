/*
 * Holds the host WWN selection as a list of per-port host-group info. setData accepts a list only
 * when its first port's first host group has at least one WWN. Otherwise the field stays
 * unchanged, and null until a list is accepted.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * host wwn 選択結果を保持する。
 */
public class SJctrRemoveHostsSelectData {

    public static final String KEY_REMOVE_HOSTS_SELECT_DATA = "REMOVE_HOSTS_SELECT_DATA";
    // host wwn 選択結果
    List<SJmoPortHostGroupInfo> mPortHgInfoList = null;

	/**
	 * コンストラクタ
	 */
	public SJctrRemoveHostsSelectData() {
		super();
	}
	/**
	 * ＜概説＞<br>
	 * データを設定する。<br>
	 * @param portHgInfoList host wwn 選択結果
	 */
	public void setData( List<SJmoPortHostGroupInfo> portHgInfoList ) {
	    // Only the first port and its first host group are checked. A non-empty list whose first
	    // host group has no WWNs is ignored, even if later entries have some.
	    if( portHgInfoList != null && portHgInfoList.size() != 0) {
	        SJmoPortHostGroupInfo portHgInfo = portHgInfoList.get(0);
	        ArrayList< SJmoHostGroupInfo> hostGroupInfoList = portHgInfo.getAlPortHostGroup();
	        if(hostGroupInfoList.size() > 0 ) {
	            SJmoHostGroupInfo hostGroupInfo = hostGroupInfoList.get(0);
	            ArrayList< SJmoWwn> wwnList = hostGroupInfo.getAlHostGroupWwn();
	            if(wwnList.size() > 0 ) {
	                // The new ArrayList is overwritten at once, so the stored value is the
	                // caller's list itself, not a copy.
	                mPortHgInfoList = new ArrayList< SJmoPortHostGroupInfo>();
	                mPortHgInfoList = portHgInfoList;
	            }
	        }
	    }
	}
	/**
	 * ＜概説＞<br>
	 * データを取得する。<br>
	 * @return host wwn 選択結果
	 */
    public List<SJmoPortHostGroupInfo> getPortHgInfoList() {
        return mPortHgInfoList;
    }

}
