/*
 * Decides whether the journal creation and resynchronization wizard may be used by narrowing the
 * base class's license and role checks with extra conditions.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Universal Replicator ペア分割▲ジャーナルグループの作成・再同期 権限チェッククラス
 */
public class SJctrCreateJournalsAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * TCとUR(HUR,HURMF)のライセンスを確認する
	 * 
	 * @return テクノロジーパックがサポートしている場合にtrueを返す
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();

	    boolean tc = this.getContainer().getLisenceContainer()
			.checkPP(SJctrLicenseContainer.PPID_HORC);
	    boolean tcmf = this.getContainer().getLisenceContainer()
		.checkPP(SJctrLicenseContainer.PPID_HRC);
	    boolean ur = this.getContainer().getLisenceContainer()
	    .checkPP(SJctrLicenseContainer.PPID_HUR);
	    boolean urmf = this.getContainer().getLisenceContainer()
	    .checkPP(SJctrLicenseContainer.PPID_HURMF);
	    // Requires the base result plus one matching pair: HORC with HUR, or HRC with HURMF.
	    // Holding only HORC and HURMF fails.
	    ret &= ( (tc & ur) | (tcmf & urmf) );
	    return ret;
	}
	
	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		
		// The role check also requires authority 113 on top of the base result.
		ret &= this.getContainer().getRoleResourceContainer()
		.checkAuthority(113);
		
		return ret;
	}
}
