/*
 * Produces a tree item's label: the journal ID string that the remote replication utility derives
 * from a SJmoJnlGroupIndex given as the first extra argument.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;

public class SJctrItemCreateLabelActionJnlMirrors extends SJctrItemCreateLabelAction{

	@Override
	public String createLabel(SJctrNodeData nodeData, Object... args){

		String label = "";

		// Null or empty args, or a first argument of another type, give an empty label instead of
		// an exception.
		if(null != args && 0 < args.length){
			if(args[0] instanceof SJmoJnlGroupIndex){
				SJctrRemoteReplicationUtility replicaUty =
													nodeData.getDataModel().getComUtility().getRemoteReplicationUtility();
				label = replicaUty.getJnlIdString((SJmoJnlGroupIndex)args[0]);
			}
		}
		return label;
	}
}
