/*
 * Authorization for the view button: isEnableRole and isEnablePP both return the base class result
 * unchanged, so this class behaves the same as SJctrLReplicaAuthorizeBase.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewldevprop;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * [参照]ボタンの認可状態を判定するクラスです。
 */
public class  SJctrViewLdevPropAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        return super.isEnableRole();
    }

    @Override
    protected boolean isEnablePP() {
        return super.isEnablePP();
    }
}
