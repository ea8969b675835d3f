/*
 * Authorization base for Local Replica screens. isEnableRole grants access when the role resource
 * container reports authority 32. isEnablePP requires the Local Replica license PPID_SN only when
 * the connection is not to the local host.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Local Replica認可クラス。
 *
 */
abstract public class SJctrLReplicaAuthorizeBase extends SJctrDefaultAuthorize {

    /**
     * Local Replicaのリソース権限を有するかチェックする。<br>
     * @return boolean 権限を有している場合にtrue
     */
    @Override
    protected boolean isEnableRole()
    {
        // The false default is overwritten by the authority check, so the result is exactly that
        // check's outcome.
        boolean result = false;

        // 資源認可リソースコンテナの取得
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

        // リプリカ権限のチェック
        result = roleResource.checkAuthority(32);

        return result;
    }

    /**
     * Local Replicaのライセンスが有効か確認する。<br>
     * @return Local Replicaのライセンスが有効な場合にtrue
     */
    @Override
    protected boolean isEnablePP()
    {
        // Starts true so that a local-host connection passes with no license check at all.
        boolean result = true;

        // システムパラメーターの取得
        SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();

        // ライセンスの取得
        SJctrLicenseContainer license = getContainer().getLisenceContainer();

        // ローカル接続でない場合のみチェックを実施
        if(systemParam.isLocalHost() == false)
        {
            // Local Replicaのライセンス（PPID_SN）の有効チェック
            result &= license.checkPP(SJctrReplicationDataMacro.PPID_SN);
        }

        return result;
    }
}
