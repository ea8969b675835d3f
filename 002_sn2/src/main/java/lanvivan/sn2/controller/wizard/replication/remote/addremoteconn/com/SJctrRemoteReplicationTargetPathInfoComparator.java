/*
 * Orders target path rows by local port ascending and then by remote port ID; rows that are equal
 * on both compare as 0.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import java.util.Comparator;

/**
 * <b>概要</b><br />
 * SJctrRemoteReplicationTargetPathInfoを比較するクラスです。
 * ポート、リモートポートIDの順に比較します。
 */

public class SJctrRemoteReplicationTargetPathInfoComparator implements
		Comparator<SJctrRemoteReplicationTargetPathInfo> {

	@Override
	public int compare(SJctrRemoteReplicationTargetPathInfo o1,
			SJctrRemoteReplicationTargetPathInfo o2) {
		int ret = 0;

	
		ret = o1.getSPort() - o2.getSPort();

		if(ret == 0)
		{
			// Example: two rows on port 3 with remote IDs 5 and 2 give 5 - 2 = 3, so the row with
			// remote ID 2 sorts first.
			ret = o1.getRemotePortId() - o2.getRemotePortId();
		}
		
		return ret;
	}

}
