package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * a sub-class of SJctrColumn, displaying split type of pair configuration information.
 */
public class SJctrCreatePairSplitTypeColumnFromCreatePairInfo extends SJctrColumn{

	/**
	 * The key is handed unchanged to SJctrColumn, which uses it to identify this column.
	 */
	public SJctrCreatePairSplitTypeColumnFromCreatePairInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	public void initGuidance(SJctrComUtility util){
		// The parent initialisation runs first, and then the label is replaced with the SPLIT_TYPE
		// guidance text.
		super.initGuidance(util);
		setLabel(util.getGuidance("SPLIT_TYPE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means this column asks for no model kinds of its own. It reads only the
		// SJctrPairConfigInfo entry that is already in the model data map.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * return constant value of this class, this class value is used filtering a data.
	 */
	public int getFilterType(){
		// This is a fixed value that callers use when filtering. It is the same for every instance
		// and does not depend on the data.
		return 3;
	}

	/**
	 * Primary Key Informationとしては、SJctrPairConfigInfoを利用する.
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		List<SJctrPairConfigInfo> retList = new ArrayList<SJctrPairConfigInfo>();
		// The entry is keyed by SJctrPairConfigInfo.class, not by a model kind. It can be absent
		// or empty, and in both cases an empty list is returned.
		List<?> pairConfList = modelData.get(SJctrPairConfigInfo.class);
		if(pairConfList!=null && !pairConfList.isEmpty()){
			// Only the first element is used, so a list holding several configurations shows the
			// split type of the first one. A non-SJctrPairConfigInfo element here throws
			// ClassCastException.
			retList.add((SJctrPairConfigInfo)pairConfList.get(0));
		}
		return retList;
	}

	/**
	 * Converting split type of SJctrPairConfigInfo obj to String, then return that String.
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	public String toDispString(List<?> dataList){
		// "?" is shown when the list is null or empty, or when its first element is null.
		String ret = "?";
		SJctrComUtility comUtil = getTable().getComUtility();
		if(dataList!=null && !dataList.isEmpty()){
			SJctrPairConfigInfo pairConf = (SJctrPairConfigInfo)dataList.get(0);
			if(pairConf!=null){
				short cpType = pairConf.getCopyType();
				// Copy types 2 and 3 always show "-". This is checked before isSplit(), so the
				// split flag is ignored for those types.
				if(cpType==2 ||
					cpType==3){
					// copy type 2, 3 の場合は、'-'を表示する.
					ret = "-";
				}else if(pairConf.isSplit()){
					short splittype = pairConf.getSplitType();
					SJctrReplicationUtility replicaUty =
						getTable().getComUtility().getReplicationUtility();
					// The split type code is turned into display text by the replication utility.
					// Only the first element of the list is considered.
					ret = replicaUty.getSplitTypeString(splittype);
				}else{
					// A configuration that is not split shows the NON_SPLIT guidance text.
					ret = comUtil.getGuidance("NON_SPLIT");
				}
			}
		}

		return ret;
	}
}
