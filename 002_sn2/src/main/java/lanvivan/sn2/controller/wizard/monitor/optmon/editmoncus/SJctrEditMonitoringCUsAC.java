package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**************************************************************************************************
 * Class for Edit monitoring CUs.
 * 
 * 1. Overridden methods are required. <br>
 * 2. It is acquired ArrayList in which an object inheriting SJmoSetKind is stored. <br>
 * 3. It is acquired LeadTime. <br>
 *************************************************************************************************/
public class SJctrEditMonitoringCUsAC extends SJctrApplyController {
	
	private static final long serialVersionUID = 1L;
	
	private List<SJctrMonitorCUInfo> nonMonitorCu;
	private List<SJctrMonitorCUInfo> monitorCu;
	private List<SJmoThroughRmiData> monMonitoringInfo;
	
	/**
	 * Keeps references to the confirm data lists, which must be set before getSetList is called.
	 */
	public void setApplyData(SJctrEditMonitoringCUsConfirmData confirmData) {
		this.nonMonitorCu = confirmData.getNonmonitorCus();
		this.monitorCu = confirmData.getMonitorCus();
		this.monMonitoringInfo = confirmData.getMonMonitoringInfo();
	}

	/**
	 * It is acquired ArrayList in which an object inheriting SJmoSetKind
	 * is stored.
	 * 
	 * @return ArrayList in which an object inheriting SJmoSetKind is stored.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public ArrayList<MonSetMonitoringSwitchLDKC> getSetList() {
		// Builds the full new target CU set from the current state: current targets, minus
		// released CUs, plus newly monitored ones. For example, current {1,2}, release {2}, add
		// {3} gives {1,3}.
		ArrayList<MonSetMonitoringSwitchLDKC> applyList = new ArrayList<MonSetMonitoringSwitchLDKC>();

		// Converts to the data to be registered.
		MonMonitoringInfoLDKC monInfo = (MonMonitoringInfoLDKC)monMonitoringInfo.get(0).getObjRmi();
		// Only the first RMI entry is used; an empty list throws.
		Robj_interface_MonMonitoringCU[] monCuInfo = monInfo.getTargetCU();

		// List of CU which has been already set to monitoring target.
		List<Short> setMonList = new ArrayList<Short>();
		for (Robj_interface_MonMonitoringCU monCu : monCuInfo) {
			if (monCu.isTarget() == true) {
				setMonList.add(Short.valueOf(monCu.getSCU()));
			}
		}

		// Deletes CU which has been set as non-monitoring target from the setMonList.
		for (SJctrMonitorCUInfo releaseCu : nonMonitorCu) {
			// remove(Object) is used, not remove(int), because of the Short boxing; removing a CU
			// that is not present is a no-op.
			setMonList.remove(Short.valueOf(releaseCu.getSCu()));
		}
		
		// Adds CU which has been set as monitoring target.
		for (SJctrMonitorCUInfo setCu : monitorCu) {
			// Skips CUs already present, so the list holds no duplicates.
			if (!setMonList.contains(Short.valueOf(setCu.getSCu()))) {
				setMonList.add(Short.valueOf(setCu.getSCu()));
			}
		}

		// Creates the parameter to be set.
		RJiCUIndex[] setMonCus = new RJiCUIndex[setMonList.size()];
		for (int index = 0; index < setMonCus.length; index++) {
			setMonCus[index] = new RJiCUIndex();
			// Every index is set with 0 as its first value and the CU number as its second.
			setMonCus[index].setCUIndex((short)0, setMonList.get(index).shortValue());
		}
		
		MonSetMonitoringSwitchLDKC monSetMonSwitch = new MonSetMonitoringSwitchLDKC();
		// Kind 2 is passed as the switch kind together with the full CU list, and the count equals
		// the array length.
		monSetMonSwitch.setKind(2);
		monSetMonSwitch.setLDKCCU((Robj_interface_RJiCUIndex[])(Object)setMonCus);
		monSetMonSwitch.setCount(setMonCus.length);
		applyList.add(monSetMonSwitch);
		
		return applyList;
	}

	/**
	 * It is acquired LeadTime.
	 * 
	 * @return Lead time.
	 */
	@Override
	public int getLeadTime() {
		// Fixed lead time of 3 for this apply.
		int leadTime = 3;
		return leadTime;
	}
}
