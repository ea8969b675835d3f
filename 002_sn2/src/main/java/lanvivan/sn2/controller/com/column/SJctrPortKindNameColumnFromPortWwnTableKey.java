/*
 * Finds the port detail record that matches a table row key holding either Fibre Channel WWN info
 * or iSCSI name info, and orders rows by port. getNeedModelData looks the key up in the port
 * detail list stored under SJmoGetPortDetail.class, using the WWN info for fibre ports and the
 * iSCSI name info for the rest. The comparator builds a port index from each key's port value and
 * passes both indexes to SJctrPortIndexComparator.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

//ホストグループ詳細で使う。
//ＬＵＮマネージャーから使う。
public class SJctrPortKindNameColumnFromPortWwnTableKey extends SJctrPortKindNameColumnFromPortDetail{

	public SJctrPortKindNameColumnFromPortWwnTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJmoPortDetail data=null;
		//リンクデータ、ポート情報(ポートイー)からポートのモデルVoを突合させて検索
		SJctrPortWwnTableKey ptWwnTblKey=(SJctrPortWwnTableKey)index;
		List<SJmoPortDetail> ptDetailList=(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// A missing port detail list is not treated as an error: the method still returns a
		// one-element list whose element is null.
		if(ptDetailList!=null){
			SJmoPortIndex portidx=new SJmoPortIndex();
			int portIdx=-1;
			if(ptWwnTblKey.isFibre()){
				// Collections.binarySearch calls each list element's compareTo against the key, so
				// the list must already be sorted in that same order, or the result is undefined.
				portIdx=Collections.binarySearch(ptDetailList,ptWwnTblKey.getPortWwnInfo());
			}else{
				portIdx=Collections.binarySearch(ptDetailList,ptWwnTblKey.getPortIscsiNameInfo());
			}
			if(portIdx>=0){
				data=ptDetailList.get(portIdx);
			}
		}
		// The result always has exactly one element, the matched record or null, because callers
		// read index 0.
		ArrayList<SJmoPortDetail> list=new ArrayList<SJmoPortDetail>();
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
				// Each side is reduced to its port value, taken from the WWN info for fibre keys
				// and from the iSCSI name info otherwise, so both kinds of key sort together by
				// port.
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
