/*
 * Column that shows the owner of a plan row by passing the row's SJctrVMPlanBasicData to the VM
 * utility on the owning table, with no model data needed and its label taken from the OWNER
 * guidance entry.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMPlanBasicData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * [VolumeMigration]<br>
 * SJctrVMPlanBasicData から Owner を取得.<br>
 */
public class SJctrOwnerColumnFromVMPlanData extends SJctrColumn {

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param strId
	 */
	public SJctrOwnerColumnFromVMPlanData(String strId) {
		super(strId);
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list, because the value comes only from the row object.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read, and it must be SJctrVMPlanBasicData; an empty list
		// throws.
		SJctrVMPlanBasicData planData =
			(SJctrVMPlanBasicData) dataList.get(0);
		
		return getTable().getComUtility().getVmUtility().toOwnerDisplay(planData);
	}
	
	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility) {
		super.initGuidance(comUtility);
		setLabel(comUtility.getGuidance("OWNER"));
	}
}
