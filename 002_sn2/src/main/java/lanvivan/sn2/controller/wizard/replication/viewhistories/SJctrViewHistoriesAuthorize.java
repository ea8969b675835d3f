/*
 * Authorization for the view histories screen. Both the role check and the PP check pass the base
 * local replica result through unchanged, so this screen is enabled exactly when the base class
 * allows it.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ビューヒストリのおける各権限の実装を行います。
 */
public class SJctrViewHistoriesAuthorize extends SJctrLReplicaAuthorizeBase {


    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnableRole()
     */
    @Override
    protected boolean isEnableRole() {
        boolean result = super.isEnableRole();

        // ローカルレプリカ(LR)の参照権限は、ローカルレプリカの権限を継承する。
        return result;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnablePP()
     */
    @Override
    protected boolean isEnablePP() {
        // No extra condition is added; the base result is returned as is.
        boolean result = super.isEnablePP();

        // ローカルレプリカ(LR)の参照権限は、ローカルレプリカの権限を継承する。
        return result;
    }

}
