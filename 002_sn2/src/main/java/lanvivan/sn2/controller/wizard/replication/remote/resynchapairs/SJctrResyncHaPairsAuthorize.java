/*
 * Narrows the inherited product license check for the HA pair resync wizard. Permission is granted
 * only when the parent check passes and the license container also reports the GAD product ID as
 * licensed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncPairsAuthorize;

/**
 * "Resync HA Pair"APP UC. 事前チェッククラス。
 *
 */
public class SJctrResyncHaPairsAuthorize extends SJctrResyncPairsAuthorize {
     /**
      * プログラムプロダクトのライセンスをチェックします。
      *
      * @return true:許可、false:拒否
      */
     @Override
    protected boolean isEnablePP() {
        boolean ret = super.isEnablePP();
        SJctrLicenseContainer license = getContainer()
                .getLisenceContainer();
        boolean resultohterpp =
            false;
        // 追加したライセンスが使用権限が有効かどうか判定します。
        resultohterpp = license.checkPP(SJctrLicenseContainer.PPID_GAD); // GAD権限チェック
        ret &= resultohterpp;

        return ret;
    }
}
