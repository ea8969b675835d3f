/*
 * Serializable holder for the SIQS and SIMFFCv2 option lists, read by the confirmation table
 * models and by setApplyData. Both lists start empty. The setters store the given reference as is,
 * so null is accepted and callers share the list rather than a copy.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SJctrEditLocalReplicaOptConfirmData implements Serializable {

 	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = -4581823986658531874L;

	/**
	 * Because of the wildcard type, rows other than null cannot be added through this field or its
	 * getter; the lists can only be read or replaced.
	 */
	private List<? extends SJctrLocalReplicationOptionInfo> optionListSIQS = new ArrayList<SJctrLocalReplicationOptionInfo>();

	private List<? extends SJctrLocalReplicationOptionInfo> optionListSIMFFCv2 = new ArrayList<SJctrLocalReplicationOptionInfo>();

	 /**
	  * set optionListSIQS
	  *
	  * @param rowData
	  */
	 public void setOptionListSIQS( List<? extends SJctrLocalReplicationOptionInfo> rowData ) {
		 this.optionListSIQS = rowData;
	 }

	 /**
	  * get optionListSIQS
	  *
	  * @return optionListSIQS
	  */
	 public List<? extends SJctrLocalReplicationOptionInfo> getOptionListSIQS() {
		 return optionListSIQS;
	 }

	 /**
	  * set optionListSIMFFCv2
	  *
	  * @param rowData
	  */
	 public void setOptionListSIMFFCv2( List<? extends SJctrLocalReplicationOptionInfo> rowData ) {
		 this.optionListSIMFFCv2 = rowData;
	 }

	 /**
	  * get optionListSIMFFCv2
	  *
	  * @return optionListSIMFFCv2
	  */
	 public List<? extends SJctrLocalReplicationOptionInfo> getOptionListSIMFFCv2() {
		 return optionListSIMFFCv2;
	 }

}
