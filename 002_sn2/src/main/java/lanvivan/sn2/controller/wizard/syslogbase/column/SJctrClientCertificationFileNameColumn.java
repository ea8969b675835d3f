/*
 * Shows the client certificate file name for one syslog server, or "-" when the transport type is
 * not 2 (TLS per isSelectedTLS), no client certificate was uploaded for that server, or that
 * server is disabled.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrClientCertificationFileNameColumn extends SJctrSyslogTableColumn {

	public SJctrClientCertificationFileNameColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		// TLSでない場合は空欄
		if (data.getTransportType() != 2) {
			return "-";
		}
		
		// A serverType of 0 reads the primary server's fields, and any other value reads the
		// secondary server's.
		if(serverType == 0) {
			if(!data.isUploadedClientPrimary()) {
				return "-";
			} else {
				return (data.isEnablePrimary() ? data.getClientFilePrimary() : "-");
			}
		} else {
			if(!data.isUploadedClientSecondary()) {
				return "-"; 
			} else {
				return (data.isEnableSecondary() ? data.getClientFileSecondary() : "-");
			}
		}

	}

}
