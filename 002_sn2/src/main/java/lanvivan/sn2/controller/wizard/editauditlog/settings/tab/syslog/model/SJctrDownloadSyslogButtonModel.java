/*
 * Button model whose only job is to turn a press into a message event. The constructor registers
 * an item-select listener, and each select event fires PUSH_DOWNLOAD_SYSLOG for the syslog
 * settings handler.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc.SJctrEditSyslogSettingSubDC;

public class SJctrDownloadSyslogButtonModel extends SJctrButtonDataModel
	implements SJctrEditAuditLogDef
{
	public SJctrDownloadSyslogButtonModel()
	{
		super();
		initListenner();
	}
	private void initListenner()
	{
		addItemSelectListener(new SJctrItemSelectListener()
		{
			public void selectChanged(SJctrItemSelectEvent<?> event)
			{
				// Only a selection fires the message; deselect events are ignored.
				if(event.isSelect() == true)
				{
					fireMessageEvent(SJctrEditSyslogSettingSubDC.NOTIFY_AUDIT_SYSLOG_SETTINGS.PUSH_DOWNLOAD_SYSLOG);
				}
			}
		});		
	}
}
