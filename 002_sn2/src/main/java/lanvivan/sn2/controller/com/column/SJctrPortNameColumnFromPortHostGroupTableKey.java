/*
 * Port name column whose rows are keyed by SJctrPortHostGroupTableKey. getNeedModelData resolves
 * each key to its port detail record. Fibre keys use their host group info and other keys use
 * their iSCSI target info. The inherited toDispString then shows that record's port display name.
 * The comparator reduces each key to a port index so rows sort by port.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

//ホストグループマネージャでのホスト詳細で使う
//ハッシュテーブルキーはSJctrPortHostGroupTableKey
public class SJctrPortNameColumnFromPortHostGroupTableKey extends SJctrPortNameColumnFromPortDetail{

	public SJctrPortNameColumnFromPortHostGroupTableKey(String key) {
		super(key);
	}
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		SJmoPortDetail data=null;
		List<SJmoPortDetail> list=new ArrayList<SJmoPortDetail>();
		//リンクデータ、ポート情報(ポートイー)からポートのモデルVoを突合させて検索
		SJctrPortHostGroupTableKey ptHginfo=(SJctrPortHostGroupTableKey)index;
		List<SJmoPortDetail> ptDetailList=(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		int portIdx;
		// The search key differs by port kind, but in both cases the port detail elements'
		// compareTo does the matching, so the list must be sorted in that same order.
		if(ptHginfo.isFibre()){
			portIdx=Collections.binarySearch(ptDetailList,ptHginfo.getPortHostGroupInfo());
		}else{
			portIdx=Collections.binarySearch(ptDetailList,ptHginfo.getPortIscsiTargetInfo());
		}
		// A negative binarySearch result means no match, so the returned list then holds a single
		// null.
		if(portIdx>=0){
			data=ptDetailList.get(portIdx);
		}
		list.add(data);
		return list;
	}
	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrPortIndexComparator(){
			public int compare(Object o1, Object o2) {
				SJctrPortHostGroupTableKey port1=(SJctrPortHostGroupTableKey)o1;
				SJctrPortHostGroupTableKey port2=(SJctrPortHostGroupTableKey)o2;
				SJmoPortIndex portIdx1=new SJmoPortIndex();
				SJmoPortIndex portIdx2=new SJmoPortIndex();
				// Copying only the port value into fresh SJmoPortIndex objects lets
				// SJctrPortIndexComparator order fibre and iSCSI keys on one scale.
				if(port1.isFibre()){
					portIdx1.setSPort(port1.getPortHostGroupInfo().getSPort());
				}else{
					portIdx1.setSPort(port1.getPortIscsiTargetInfo().getSPort());
				}
				if(port2.isFibre()){
					portIdx2.setSPort(port2.getPortHostGroupInfo().getSPort());
				}else{
					portIdx2.setSPort(port2.getPortIscsiTargetInfo().getSPort());
				}
				return super.compare(portIdx1, portIdx2);
			}
		};
	}

}
