/*
 * Resolves a WWN table row key to its port detail record for the port name column. It copies and
 * sorts the port details, then searches them for a port index holding the key's port value. The
 * port value comes from the WWN info for fibre ports and from the iSCSI name info otherwise. The
 * comparator orders rows by that same port value through SJctrPortIndexComparator.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrPortNameColumnFromPortWwnTableKey extends SJctrPortNameColumnFromPortDetail{

	public SJctrPortNameColumnFromPortWwnTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		Object data=null;
		ArrayList<Object> list=new ArrayList<Object>();
		//リンクデータ、ポート情報(ポートイー)からポートのモデルVoを突合させて検索
		SJctrPortWwnTableKey ptWwnTblKey=
			(SJctrPortWwnTableKey)index;
		List<SJmoPortDetail> ptDetailList=
			(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// With no port detail list the method still returns a one-element list holding null.
		if(ptDetailList!=null){
			// Only the port field is set, so the search matches on port alone.
			SJmoPortIndex ptIdx = new SJmoPortIndex();
			if(ptWwnTblKey.isFibre()){
				ptIdx.setSPort(ptWwnTblKey.getPortWwnInfo().getSPort());
			}else{
				ptIdx.setSPort(ptWwnTblKey.getPortIscsiNameInfo().getSPort());
			}
			// toArray gives a separate array, so sorting it leaves the model's list in its own
			// order. Arrays.sort uses the elements' natural ordering, so each element must be
			// Comparable.
			Object[] obj = ptDetailList.toArray();
			Arrays.sort(obj);
			// Arrays.binarySearch calls each element's compareTo with the SJmoPortIndex key. A
			// negative result means no port matched.
			int number = Arrays.binarySearch(obj, ptIdx);
			if(number >= 0){
				data= obj[number];
			}
		}
		list.add(data);
		return list;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrPortIndexComparator(){
			public int compare(Object o1, Object o2) {
				SJctrPortWwnTableKey port1=(SJctrPortWwnTableKey)o1;
				SJctrPortWwnTableKey port2=(SJctrPortWwnTableKey)o2;
				SJmoPortIndex portIdx1=new SJmoPortIndex();
				SJmoPortIndex portIdx2=new SJmoPortIndex();
				if(port1.isFibre()){
					portIdx1.setSPort(port1.getPortWwnInfo().getSPort());
				}else{
					portIdx1.setSPort(port1.getPortIscsiNameInfo().getSPort());
				}
				if(port2.isFibre()){
					portIdx2.setSPort(port2.getPortWwnInfo().getSPort());
				}else{
					portIdx2.setSPort(port2.getPortIscsiNameInfo().getSPort());
				}
				return super.compare(portIdx1, portIdx2);
			}
		};
	}


}
