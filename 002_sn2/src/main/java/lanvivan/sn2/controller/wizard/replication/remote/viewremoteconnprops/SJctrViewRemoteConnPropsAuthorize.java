/*
 * Role check for viewing remote connection properties; it defers entirely to
 * SJctrLReplicaAuthorizeBase's isEnableRole.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrViewRemoteConnPropsAuthorize extends
		SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		return super.isEnableRole();
	}
}
