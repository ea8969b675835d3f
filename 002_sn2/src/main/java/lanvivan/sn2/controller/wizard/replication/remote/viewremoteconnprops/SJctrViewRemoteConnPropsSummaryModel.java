/*
 * Fills the connection summary area from one RCU info object. Each attribute is turned into a
 * display string by the shared remote replication utility and stored under a fixed key in the
 * managed data object. The port detail list cached in the dialog controller must be present and
 * non-empty, or SJcException is thrown. A null RCU info is only logged and is still handed to
 * every formatter. The two time values gain a unit word unless they are "?" or "-".
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrViewRemoteConnPropsSummaryModel extends SJctrSimpleDataModel 
{
	
	/**
	 * Each key names one summary field, and setRcuInfo writes exactly one string for each of these
	 * sixteen keys.
	 */
	private static final String KEY_CONNECTION ="COM_CONNECTION";
	private static final String KEY_LOCAL_CU = "COM_LOCAL_CU";
	private static final String KEY_MODEL_SN = "COM_MODEL_SN" ;
	private static final String KEY_CU	= "COM_CU";
	private static final String KEY_SSID	= "COM_SSID";
	private static final String KEY_PATH_GRP_ID	= "COM_PATH_GRP_ID";
	private static final String KEY_CHANNEL_TYPE	= "COM_CHANNEL_TYPE";
	private static final String KEY_STATUS	= "COM_STATUS";
	private static final String KEY_TC_COPY	= "COM_TC_COPY";
	private static final String KEY_UR_COPY	= "COM_UR_COPY";
	private static final String KEY_RIO_MIH_TIME	= "COM_RIO_MIH_TIME";
	private static final String KEY_ROUND_TRIP_TIME	= "COM_ROUND_TRIP_TIME";
	private static final String KEY_FREEZE_OPTION	= "COM_FREEZE_OPTION";
	private static final String KEY_REGISTERED_TIME	= "COM_REGISTERED_TIME";
	private static final String KEY_LAST_UPDATE_TIME	= "COM_LAST_UPDATE_TIME";
	private static final String KEY_NUM_OF_RMT_PATH	= "COM_NUM_OF_RMT_PATH";

	public void setRcuInfo(SJmoRemoteReplicationRCUInfo RemoteConnData
						,SJctrViewRemoteConnPropsDC dc)
	{
		// Unchecked cast of the controller's cached port detail data, fetched by its getter class.
		List<SJmoPortDetail> portInfoList = (List<SJmoPortDetail>) dc.getCache(SJmoGetPortDetail.class);
		if(null == portInfoList){
			logUty.putlog("setRcuInfo", "Information of SJmoPortDetail data list is null.");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		if(portInfoList.size() == 0){
			logUty.putlog("setRcuInfo", "Size of SJmoPortDetail data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);	
			SJcException exp = err.createException();
			throw exp;
		}
		// A null connection is not rejected: it is logged, and processing continues with null
		// passed to each formatter below.
		if(null == RemoteConnData){
			logUty.putlog("setRcuInfo", "Information of SJmoRemoteReplicationRCUInfo is null.");
		}
		SJctrDataObject summaryData = getManageData();
		SJctrRemoteReplicationUtility remoteReplicaUty =
				getComUtility().getRemoteReplicationUtility();
		
		summaryData.setData(KEY_CONNECTION,
				remoteReplicaUty.getConnectionTypeString(RemoteConnData));
		summaryData.setData(KEY_LOCAL_CU, remoteReplicaUty.getLocalCuString(RemoteConnData));
		summaryData.setData(KEY_MODEL_SN, remoteReplicaUty.getModelSNoString(RemoteConnData));
		summaryData.setData(KEY_CU, remoteReplicaUty.getRemoteCuString(RemoteConnData));
		summaryData.setData(KEY_SSID, remoteReplicaUty.getSsidString(RemoteConnData));
		summaryData.setData(KEY_PATH_GRP_ID, remoteReplicaUty.getPathGroupIdString(RemoteConnData));
		// Channel type is the only field that also needs the port detail list.
		summaryData.setData(KEY_CHANNEL_TYPE, 
				remoteReplicaUty.getChannelTypeString(portInfoList, RemoteConnData));
		summaryData.setData(KEY_STATUS, remoteReplicaUty.getRcuStatusString(RemoteConnData));
		// The TC copy field shows the minimum path count, while the UR copy field is always the
		// constant "1".
		summaryData.setData(KEY_TC_COPY,remoteReplicaUty.getMinNumOfPathsString(RemoteConnData));
		summaryData.setData(KEY_UR_COPY,String.valueOf(1));
		// A real value such as "15" becomes "15", a space, then the guidance text for "SECONDS";
		// "?" or "-" is stored unchanged. equals is called on the returned string, so it must not
		// be null.
		String rio = remoteReplicaUty.getRioMihTimeString(RemoteConnData);
		
		// append the unit only to real values, not to the "?" / "-" marks
		if(!(rio.equals("?")
				|| rio.equals("-")))
		{
			rio += " "+getComUtility().getGuidance(
					"SECONDS" );
		}
		
		summaryData.setData(KEY_RIO_MIH_TIME,rio);
		// Round-trip time follows the same rule, using the "MILLI_SECONDS" guidance as its unit.
		String roundtrip = remoteReplicaUty.getRoundTripTimeString(RemoteConnData);
		if(!(roundtrip.equals("?")
				|| roundtrip.equals("-")))
		{
			roundtrip += " "+getComUtility().getGuidance(
					"MILLI_SECONDS");
		}

		summaryData.setData(KEY_ROUND_TRIP_TIME,roundtrip);

		summaryData.setData(KEY_FREEZE_OPTION, remoteReplicaUty.getFreezeOptionString(RemoteConnData));
		summaryData.setData(KEY_REGISTERED_TIME, remoteReplicaUty.getRegisteredTimeString(RemoteConnData));
		summaryData.setData(KEY_LAST_UPDATE_TIME,remoteReplicaUty.getLastUpdateTimeString(RemoteConnData));
		summaryData.setData(KEY_NUM_OF_RMT_PATH, remoteReplicaUty.getNumOfRemotePathsString(RemoteConnData));
	}
}
