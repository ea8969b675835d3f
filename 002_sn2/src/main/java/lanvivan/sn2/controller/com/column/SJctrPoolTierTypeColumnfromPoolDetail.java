package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *  Controller of Pool tab <br>
 * [Pool Type] SJctrPoolTierTypeColumnfromPoolDetail<br>
 */
public class SJctrPoolTierTypeColumnfromPoolDetail extends SJctrColumn{

	/**
	 * Constructor<br>
	 * @param key : Column ID set to the model data field name
	 */
	public SJctrPoolTierTypeColumnfromPoolDetail(String key) {
		super(key);
	}

	/**
	 * Update guidance.
	 */
	@Override
	public void initGuidance (SJctrComUtility util){
		super.initGuidance(util);
		setLabel( util.getGuidance("PBTSM_TYPE") );
	}

	/**
	 *Return the model object type required to display the character string for column display.<br>
	 * @return Class object indicating the model type required to display
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	/**
	 * Return the character string for column display.
	 * @param dataList Model object information for display
	 * @return Character string for displaying Pool type
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Every branch below overwrites this value, so the empty string is never returned.
		String strRtn = "";

		// In case the data does not exist in the list for display, it is a non-matching.
		if ((null != dataList) && (0 != dataList.size())){
			Object Obj = dataList.get(0);
			// Only the first list element is read; a non-pool-detail object there is logged and
			// shown as "?".
			if (Obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) Obj;
				
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toTierInfoDisplay(poolDtl);
				
			}else{
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}
		}else{
			// In case the data does not exist 
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		}
		return strRtn;

	}

	/**
	 * Return data filter type.
	 * @return data filter type available  in the column
	 */
	@Override
	public int getFilterType() {
		// Filter type 3 differs from the capacity columns' 4, so this column is filtered as text
		// rather than as a number.
		return 3;
	}

}
