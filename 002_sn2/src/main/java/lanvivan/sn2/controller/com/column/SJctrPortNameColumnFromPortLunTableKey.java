/*
 * Port name column whose rows are keyed by SJctrPortLunTableKey. Each key's port LUN info is
 * looked up in the sorted port detail list. The inherited toDispString shows the matched record's
 * display name.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

//ＬＵＮ詳細マネージャＬＵＮテーブルカラム用
//ハッシュテーブルキーはSJctrPortLunTableKey
public class SJctrPortNameColumnFromPortLunTableKey extends SJctrPortNameColumnFromPortDetail{
	public SJctrPortNameColumnFromPortLunTableKey(String key) {
		super(key);
	}
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		SJmoPortDetail data=null;
		List<SJmoPortDetail> list=new ArrayList<SJmoPortDetail>();
		//リンクデータ、ポート情報(ポートイー)からポートのモデルVoを突合させて検索
		SJctrPortLunTableKey ptLunInfo=(SJctrPortLunTableKey)index;
		List<SJmoPortDetail> ptDetailList=(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// The port LUN info is the search key itself, so port details must compare against it for
		// a hit. A negative result leaves the single returned element null.
		int portIdx=Collections.binarySearch(ptDetailList,ptLunInfo.getPortLunInfo());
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
				SJctrPortLunTableKey port1=(SJctrPortLunTableKey)o1;
				SJctrPortLunTableKey port2=(SJctrPortLunTableKey)o2;
				// The LUN info objects go straight to the parent comparator with no port-index
				// conversion, so SJctrPortIndexComparator must accept them.
				return super.compare(port1.getPortLunInfo(), port2.getPortLunInfo());
			}
		};
	}

}
