/*
 * Check box for the system disk option, selected by default. On ADD, it turns the check state into
 * "YES" or "NO" in the SJctrCreateLdevData carried by the event.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrSystemDiskModel extends SJctrCheckBoxDataModel {

		

	public SJctrSystemDiskModel() {
		initListener();
		
		setSelect(true);
	}

	private void initListener() {
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The state is read when ADD arrives, not cached, so the latest toggle is what
				// gets written.
				boolean	systemDisk = isSelect();				
				logUty.putlog("doMessageAction", "System Disk: " + systemDisk);
				
				SJctrCreateLdevData	data = (SJctrCreateLdevData)event.getNofifyObject();
				String				diskFlag;
				// The data object takes the flag as text, so the boolean is mapped to "YES" or
				// "NO".
				if (systemDisk) {
					diskFlag = "YES";
				} else {
					diskFlag = "NO";
				}
				data.setSystemDisk(diskFlag);
			}
		});			
	}
}
