/*
 * Produces a tree item's name in the same way as the label: the journal ID string that the remote
 * replication utility derives from a SJmoJnlGroupIndex given as the first extra argument.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;

public class SJctrItemCreateNameActionJnlMirrors extends SJctrItemCreateNameAction{

	@Override
	public String createName(SJctrNodeData nodeData, Object... args){

		String name = "";

		// Any other input, including null or empty args, returns an empty name.
		if(null != args && 0 < args.length){
			if(args[0] instanceof SJmoJnlGroupIndex){
				SJctrRemoteReplicationUtility replicaUty =
															nodeData.getDataModel().getComUtility().getRemoteReplicationUtility();
				name = replicaUty.getJnlIdString((SJmoJnlGroupIndex)args[0]);
			}
		}

		return name;
	}
}
