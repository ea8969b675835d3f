/*
 * Shows the remote model and serial number for HA history rows through the HA utility, keeping the
 * parent column's label and model-kind setup.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

public class SJctrRemoteModelSNoColumnFromHaHistoriesInfo
	extends SJctrRemoteModelSNoColumnFromTcPairVolInfo {

	public SJctrRemoteModelSNoColumnFromHaHistoriesInfo( String key ) {
		super( key );
	}

	public String toDispString( List<?> dataList ){
		// This placeholder is returned when the list is null or empty, or when its first element
		// is null.
		String ret = "? / ?";
		if( dataList != null && dataList.size() > 0 ){
			SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
			if( haInfo != null ){
				SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
				ret = haUtil.getRemoteModelSerialString( haInfo );
			}
		}
		return ret;
	}
}
