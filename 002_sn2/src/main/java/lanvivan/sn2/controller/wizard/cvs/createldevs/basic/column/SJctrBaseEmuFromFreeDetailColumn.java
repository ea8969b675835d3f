package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * GUI for spare disk volume : create new CVS
 */
public class SJctrBaseEmuFromFreeDetailColumn extends SJctrColumn {

	/**
	 * constructor
	 * @param name GUI Name
	 */
	public SJctrBaseEmuFromFreeDetailColumn(String name) {
		// In HM mode this column is marked unsupported right after construction.
		super(name);
		if(SJctrDataController.isHM()){
			setSupportColumn(false);
		}

	}

	/**
	 * get Filter Type.
	 * @return filter type.
	 */
	@Override
	public int getFilterType(){
		return 3;
	}

	/**
	 * initialize Guidance
	 * @param com SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility com){
		super.initGuidance(com);
		this.setLabel(com.getGuidance("BASE_EMU_TYPE"));
	}

	/**
	 * return Needed SJmo Objects.
	 * @return list of model kinds
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list, since the emulation type is read from the row's own SJctrFreeDetail.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * get object type.
	 * @return object type.
	 */
	public int getSortType() {
		return 0;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	public String toDispString(List<?> objList){
		// The first element must be a SJctrFreeDetail; its PG detail supplies the emulation type
		// shown.
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)objList.get(0);
		return getTable().getComUtility().getCVSUtility().toEmuDisplay(FreeDetail.getPGDetail());
	}
}
