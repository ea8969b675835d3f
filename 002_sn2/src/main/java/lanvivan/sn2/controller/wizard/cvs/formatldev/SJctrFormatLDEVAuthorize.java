/*
 * Decides whether the LDEV format operation may run. On a local SVP host the product license check
 * is skipped; otherwise it requires the PPID_SN license. The role check requires authority 133,
 * and the resource check always passes. setContainer must be called first, since chkPP and chkRole
 * dereference _container.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * LDEVフォーマットの実行権チェッククラス.
 *
 *
 */
public class SJctrFormatLDEVAuthorize implements SJctrAuthorize {

    /** AuthorizeContainer */
    protected SJctrAuthorizeContainer _container;

    /**
     * @return 戻り値<br />
     *         true  PP チェックを正常に通過した場合<br />
     *         false PP チェックに失敗した場合<br />
     */
    @Override
    public boolean chkPP() {
        boolean rtn = true;
        // ローカルSVPの場合、プロダクトパスライセンスなし実行可
        if (_container.getSystemParamContainer().isLocalHost()) {
            rtn = true;
            // リモートの場合、プロダクトパスライセンスが必須
        } else {
            // A remote connection passes only when the license container reports PPID_SN.
            SJctrLicenseContainer container = _container.getLisenceContainer();
            if (container.checkPP(SJctrLicenseContainer.PPID_SN)) {
                rtn = true;
            } else {
                rtn = false;
            }
        }

        return rtn;

    }

    /**
     * @return 戻り値<br />
     *         true  常に true が返される<br />
     */
    @Override
    public boolean chkResource() {
        // リソースチェックの必要無し
        return true;
    }

    /**
     * @return
     * 戻り値<br />
     * true  FORMAT_SETTINGS 権が存在した場合<br />
     * false FORMAT_SETTINGS 権が存在しない場合<br />
     */
    @Override
    public boolean chkRole() {
        boolean rtn = false;
        // Authority 133 is checked as given; any other outcome leaves false.
        if (_container.getRoleResourceContainer().checkAuthority(133)) {
            rtn = true;
        }
        return rtn;
    }

    /**
     * 最後のケースのチェック結果を取得します。<br />
     *
     * @return チェック結果内容
     */
    @Override
    public SJcMessage getLastReason() {

        // 本メソッドは使用しない。
        return new SJcMessage("0", "0", "0");
    }

    /**
     * チェックに使用するコンテナを設定します。<br />
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container) {
        // Stored by reference and read by chkPP and chkRole.
        _container = container;
    }

}
