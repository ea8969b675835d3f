/*
 * Port name column keyed by LDEV: subclasses map a row's primary key to an SJmoLdevIndex, and the
 * column shows the port of that LDEV's first LU path, taken from the LU path map in the model
 * data. getNeedModelData stores that map in a field that getObject later reads, so getObject needs
 * getNeedModelData to have run first.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TI:ポートに対するテーブル.
 * LDEVの LUパス情報テーブルから、「パラメタ別に取り出されたLDEVINDEX情報」を元に取得する.
 * 
 * 具象クラスでgetLdevIndexを実装し、主キーオブジェクトからLDEVIndexを返すこと.
 * 
 */
public abstract class SJctrPortNameColumnFromLdevIndex extends SJctrPortNameColumnFromPortDetail {

	/**
	 * LDEVに対するLUNパス情報(SJctrGetLDEVLUPathInfoからの取得情報).
	 * getNeedModelData呼び出し時に保持する.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	
	
	/**
	 * LUNパスなし用の負数のポートID.
	 */
	protected final short LUNPATH_NOTHING = -2;

	
	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPortNameColumnFromLdevIndex(String componentID) {
		super(componentID);
	}

	
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> ret = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		//ポート情報
		ret.add(SJmoGetPortDetail.class);
		ret.add(SJmoGetPortLunInfo.class);
		return ret;
	}

	@Override
	public List<?> getNeedModelData(Object primaryKeyObject,
			Map<Class<?>, List<?>> allModelDataMap) {
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();
		// パラメタ情報
		List<Map<Integer, List<SJmoPortLunDetail>>> temp = (List<Map<Integer, List<SJmoPortLunDetail>>>)allModelDataMap.get(SJctrGetLDEVLUPathInfo.class);
		// The LU path map arrives as the first element of a list stored under the
		// SJctrGetLDEVLUPathInfo class key; when that is absent or empty an empty map is used, so
		// every LDEV then falls into the no-path branch.
		if(temp != null && temp.size() > 0){
			ldevLUPathInfoMap = temp.get(0);
		}else{
			ldevLUPathInfoMap = new HashMap<Integer, List<SJmoPortLunDetail>>();
		}
	
		SJmoLdevIndex   ldevIdx  = getLdevIndex( primaryKeyObject);
		if(ldevIdx != null){
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevIdx));
			if((portLunDtlList != null) && (!(portLunDtlList.isEmpty()))){
				SJmoPortDetail portDtl = null;
				
				// Only the first LU path is used, so an LDEV with two LU paths displays only the
				// port of the first one.
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
				
				//　PortDetail情報から該当ポートを検索
				List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)allModelDataMap.get(SJmoGetPortDetail.class);
				// The port LUN detail is the search key in the port detail list, which must be
				// sorted to match it; no match leaves null as the single element.
				int portIndex = Collections.binarySearch(portDtlList, portLunDtl);
				if(portIndex >= 0){
					portDtl = portDtlList.get(portIndex);
				}
				retList.add(portDtl);
				
			}else{
				// LUパスなし。空の表示名を設定
				SJmoPortDetail portDtl = new SJmoPortDetail();
				// A port detail with empty display text, rather than null, marks an LDEV without
				// LU paths so it displays blank instead of a question mark.
				portDtl.setStrPortDisplayName("");
				retList.add(portDtl);
				
			}
		}
		
		return retList;
	}
	
	/**
	 * キー設定メソッド.
	 * @param primaryID キーID
	 * @return LDEVIndex
	 */
	protected abstract SJmoLdevIndex getLdevIndex( Object primaryID);     


	
	@Override
	public String toDispString(List<?> modelData) {
		String ret = "-";
		// An empty list, which comes from a null LDEV index, shows a dash; a null element, which
		// comes from an unmatched port, shows a question mark.
		if(!modelData.isEmpty()){
			SJmoPortDetail PortDtl = (SJmoPortDetail)modelData.get(0);
			if(PortDtl != null){
				ret = PortDtl.getStrPortDisplayName();
			}else{
				ret = "?";
			}
			
		}
		return ret;
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoPortIndex ret = new SJmoPortIndex();
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		
		SJmoLdevIndex   pVolIndex  =  getLdevIndex( primaryKeyObj);
		
		if(pVolIndex != null){
			// This reads the map stored by the last getNeedModelData call; before any such call
			// the field is null and this lookup throws.
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			// With a path, the first LU path detail itself becomes the port index; without one,
			// the index gets the negative port LUNPATH_NOTHING (-2) instead.
			if((portLunDtlList != null) && (!(portLunDtlList.isEmpty()))){
				
				ret =  portLunDtlList.get(0);
			}else{
				// LUパスなし。無し情報を設定
				ret.setSPort(LUNPATH_NOTHING);
				
			}
		}
		
		return ret;
	}


	@Override
	protected Comparator<Object> createObjectComparator() {
		
		//ポート同士のみ比較し、それ以外は等しいとみなす.
		return new Comparator<Object>() {
				// Only two port indexes are ordered, by their own compareTo; any pair involving
				// another type compares as equal.
				public int compare(Object obj1, Object obj2) {
					//ポートかどうかチェック.
					if((obj1 instanceof  SJmoPortIndex) && (obj2 instanceof  SJmoPortIndex)){
						SJmoPortIndex port1 = (SJmoPortIndex) obj1;
						SJmoPortIndex port2 = (SJmoPortIndex) obj2;
						//昇順
						return port1.compareTo(port2);
					}else{
						return 0;
					}
						
				}
			};
	}
	


}
