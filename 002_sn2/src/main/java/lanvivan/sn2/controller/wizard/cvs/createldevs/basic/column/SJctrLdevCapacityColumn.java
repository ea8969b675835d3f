package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * GUI for LDEV capacity : create new CVS
 */
public class SJctrLdevCapacityColumn extends SJctrCapacityColumn {
	/**
	 * Constructor
	 * @param name GUI Name
	 */
	public SJctrLdevCapacityColumn(String name) {
		super(name);
	}

	/**
	 * initialize Guidance
	 * @param com SJctrComUtility
	 */
	@Override
	public void initGuidance(SJctrComUtility com){
		super.initGuidance(com);
		this.setLabel(com.getGuidance("LDEV_CAP"));
	}

	/**
	 * get Needed Model Data
	 * @return Needed Model Data
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// No model data is requested.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		// This column always shows an empty string.
		return "";
	}

}
