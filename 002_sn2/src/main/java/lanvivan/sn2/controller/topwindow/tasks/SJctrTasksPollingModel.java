/*
 * Supplies the task screen's polling interval without holding any data. Each getDataObject call
 * reads the user property SN_TASK_MODIFY_POLING through the owning controller and returns it as a
 * string, so a changed property takes effect on the next read.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.environmental.SJctrEnvUtility;

public class SJctrTasksPollingModel extends SJctrSimpleDataModel {
	
	/*
	 *  (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
	 */
	@Override
	public void makeDataObject() {}

	/*
	 *  (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
	 */
	@Override
	protected void makeModelDirect() {}
	
	/*
	 * ポーリング間隔の取得
	 */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// The cast requires this model to be registered on an SJctrTasksDC.
		SJctrTasksDC dc = (SJctrTasksDC)getDataController();
		String sPolling_int = SJctrEnvUtility.getUserProperty(dc.getOwner(), "SN_TASK_MODIFY_POLING");
		return sPolling_int;
	}
	

}
