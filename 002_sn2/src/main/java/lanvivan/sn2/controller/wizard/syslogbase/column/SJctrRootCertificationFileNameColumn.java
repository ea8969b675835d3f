/*
 * Shows the root certificate file name for the server picked by serverType, or "-" when the
 * transport type is not 2 (TLS), no root certificate was uploaded for that server, or that server
 * is disabled.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;

public class SJctrRootCertificationFileNameColumn extends SJctrSyslogTableColumn {

	public SJctrRootCertificationFileNameColumn(String key, String guidanceId,int serverType) {
		super(key, guidanceId,serverType);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first list element is used; an empty list throws IndexOutOfBoundsException, and
		// an element of another type throws ClassCastException.
		SJctrSyslogSettingData data = (SJctrSyslogSettingData)dataList.get(0);
		
		// TLSでない場合は空欄
		if (data.getTransportType() != 2) {
			return "-";
		}
		
		if(serverType == 0) {
			if(!data.isUploadedRootPrimary()) {
				return "-";
			} else {
				return (data.isEnablePrimary() ? data.getRootFilePrimary() : "-");
			}
		} else {//セカンダリ
			if(!data.isUploadedRootSecondary()) {
				return "-";
			} else {
				return (data.isEnableSecondary() ? data.getRootFileSecondary() : "-");
			}
		}

	}

}
