/*
 * Shows the remote model and serial number for SJmoHAPairVolInfo rows. It keeps the parent's label
 * and setup but formats through the HA utility, and reads only the first list element, which must
 * exist.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrRemoteModelSNoColumnFromHaPairVolInfo
extends SJctrRemoteModelSNoColumnFromTcPairVolInfo {

	public SJctrRemoteModelSNoColumnFromHaPairVolInfo( String key ) {
	super( key );
	}

	public String toDispString( List<?> dataList ){
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);

		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getRemoteModelSerialString( haPairInfo );
	}

}
