/*
 * Decides whether local replica pair initialization is allowed by overriding three checks of the
 * base class. The role and program-product checks return the inherited results unchanged, while
 * the resource check passes only when the system-parameter container reports the local host.
 */
package lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ローカルレプリケーションのペア初期化の権限を扱うクラスです。
 *
 */
public class SJctrInitializeLocalReplicaPairsAuthorize extends
    SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
	boolean result = false;
	result = super.isEnableRole();

	return result;
    }

    @Override
    protected boolean isEnablePP() {
	boolean result = false;
	result = super.isEnablePP();
	
	return result;
    }
    

	@Override
	protected boolean isEnableResource() {
		//判別要素の設定
		boolean result = false;
		
		//必須コンテナを取得し、ローカルホストであるかを判定する
		SJctrAuthorizeContainer    authCtnr =    super.getContainer();
		// Neither container is checked for null, so a missing container raises
		// NullPointerException here.
		SJctrSystemParamContainer  sysCtnr  =  authCtnr.getSystemParamContainer();
		// Any host that is not local makes this check fail.
		result = sysCtnr.isLocalHost();

		//判定結果を返却
		return( result );
	}
}
