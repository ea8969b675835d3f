/*
 * Authorization for the pair properties view: the isEnableRole and isEnablePP overrides return the
 * base class results unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrViewPairPropsAuthorize extends SJctrLReplicaAuthorizeBase{

	@Override
	protected boolean isEnableRole(){
		return super.isEnableRole();
	}

	@Override
	protected boolean isEnablePP(){
		return super.isEnablePP();
	}
}
