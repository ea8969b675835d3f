/*
 * Decides whether the logical-device creation wizard screen and its individual items may be used,
 * by querying the license, role-resource and system-parameter parts of a shared authorize
 * container. A caller first hands over that container through setContainer, which also logs which
 * product-path licenses are present; every check afterwards reads from it. The no-argument checks
 * answer for the whole screen. The typed chkPP and chkResource overloads take a conversion type
 * and, when the check fails, disable one item by writing into its map. Subclasses replace the
 * screen-level checks but share the container and the typed checks.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import java.util.HashMap;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;

/************************************************************************
 * <p><b>ウィザード用権限管理クラス（共通）</b></p>
 * 「LDEVメイン画面」の権限管理を表します。<br>
 * SJctrAuthorizeインターフェース及びSJctrCreateLDEVsDefを実装します。<br>
 * <ターゲット画面>
 *   LDEVメイン画面
 * </p>
 *
 */
public class SJctrCreateLDEVsAuthorize implements SJctrAuthorize , SJctrCreateLDEVsDef {
    /**
     * Starts as an empty container, so it is not null before the first setContainer call; it is
     * protected so subclasses read the same instance in their own checks.
     */
    protected SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();
    private SJctrLogUty _log = new SJctrLogUty();

    /************************************************************************
     * 共通機能群に渡される情報を設定します。
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // Replaces the default container; every later check reads licenses, roles and system
        // parameters from this object, so it must be set before any chk method is called.
        container = container_new;

        ///////////////////////////////////////////////////////////////////////
        // タイトルの設定
        ///////////////////////////////////////////////////////////////////////
        _log.setTitle(this.getClass().getSimpleName());

        _log.putlog("[setContainer]" , "Container Set");

        // Logging runs after the assignment, so it reports the container just set, including a
        // null one.
        prLog();
    }

    /************************************************************************
     * プロダクトパスの情報をデバッグログに出力する。（チェックの条件を確認するため）
     */
    private void prLog() {
        // Each level is checked for null, so a missing container or license only produces a log
        // entry and does not stop setContainer.
        if(container != null){{
            SJctrLicenseContainer license = container.getLisenceContainer();

            if(license != null){
                // Only logs the four license results; nothing here changes the outcome of any
                // check.
                _log.putlog("[PPID_CVS]" , String.valueOf(license.checkPP(SJctrLicenseContainer.PPID_CVS)));
                _log.putlog("[PPID_OCVSLUSE]" , String.valueOf(license.checkPP(SJctrLicenseContainer.PPID_OCVSLUSE)));
                _log.putlog("[PPID_DP]" , String.valueOf(license.checkPP(SJctrLicenseContainer.PPID_DP)));
                _log.putlog("[PPID_QS]" ,String.valueOf(license.checkPP(SJctrLicenseContainer.PPID_QS)));
            }else{
                _log.putlog("[SJctrLicenseContainer]" , "null");

            }
        }
        }else{
            _log.putlog("[SJctrAuthorizeContainer]" , "null");
        }
    }

    /************************************************************************
     * プロダクトパスのチェックを行う。
     * ---
     * 
     * @return	false:使えない
     *                  	true:使える
     */
    @Override
    public boolean chkPP() {
        // Starts permissive: the screen is refused only when both conditions hold, a remote host
        // and no PPID_SN license. For example, a local host passes even without that license, and
        // a remote host passes when PPID_SN is present.
        boolean rtn = true;

        SJctrLicenseContainer license = container.getLisenceContainer();
        if ((!container.getSystemParamContainer().isLocalHost()) && (!license.checkPP(SJctrLicenseContainer.PPID_SN))) {
            rtn = false;
        }
        return rtn;
    }

    /************************************************************************
     * リソースグループのチェックを行う。
     * ---
     * 
     * @return	false:使えない
     * 				  	true:使える
     */
    @Override
    public boolean chkResource() {
    	//リソースグループのチェックは行わない
        return true;
    }

    /************************************************************************
     * ロールのチェックを行う。
     * ---
     * 
     * @return	false:使えない
     * 					true:使える
     */
    @Override
    public boolean chkRole() {
        boolean rtn = false;
        // The authorities are tried in order and the chain stops at the first one held; holding
        // any one of 48, 69, 72 or 125 allows the screen, so a role with only 125 still passes
        // after three misses.
        if (container.getRoleResourceContainer().checkAuthority(48)) {
            rtn = true;
        }
        else if (container.getRoleResourceContainer().checkAuthority(69)) {
            rtn = true;
        }
        else if (container.getRoleResourceContainer().checkAuthority(72)) {
            rtn = true;
        }
        else if (container.getRoleResourceContainer().checkAuthority(125)) {
            rtn = true;
        }
        return rtn;
    }

    /*-----------------------------------------------------------------------*/
    /* インターフェースメソッド                                                                                                        */
    /*-----------------------------------------------------------------------*/
    /************************************************************************
     * 最後のreasonを取得する
     * ---
     * @return	SJcMessage  メッセージ
     */
    @Override
    public SJcMessage getLastReason() {
        // No reason message is kept by this class, so callers get null.
        return null;
    }
    //////////////////////////////////////////////////////////////////////////
    // 以降、SN2用独自メソッドである。
    //////////////////////////////////////////////////////////////////////////

    /*-----------------------------------------------------------------------*/
    /* プロダクトパスチェック                                                                                                */
    /*-----------------------------------------------------------------------*/
    /************************************************************************
     * プロダクトパスのチェックを行う。<br>
     * ---
     * ターゲット画面からコールされる共通パーツのコールバックメソッドです。<br>
     * <コンバージョンタイプ> <br>
     * B:BVMVLL,TC2VMVLL,TC2TPVVLL,TC2RPVVLL
     * T:通常Thinプロビジョニングボリューム<br>
     * S:通常スナップショットⅡ対象ボリューム<br>
     * A:スナップショットⅡ DP,QS ボリューム<br>
     * 
     * @param    	type:                String コンバージョンタイプ
     * @param    	itemMap:                HashMap 親クラスのコンテナ
     */
    public void chkPP(String type , HashMap<String, Object> itemMap) {
        // A null map means there is no item to mark, so the call does nothing; type must not be
        // null because equals is called on it.
        if (itemMap != null) {
            // rtn defaults to true, so T, S, A and any unlisted type such as E never disable the
            // item here; only type B can fail.
            boolean rtn = true;
            SJctrLicenseContainer license = container.getLisenceContainer();
            // コンバージョンタイプ
            // B:BVMVLL,TC2VMVLL,TC2TPVVLL,TC2RPVVLL
            if ( type.equals("B") ) {
                // The non-short-circuit OR evaluates both license checks; type B passes if either
                // PPID_CVS or PPID_OCVSLUSE is licensed.
                rtn =   license.checkPP(SJctrLicenseContainer.PPID_CVS) | 
                                license.checkPP(SJctrLicenseContainer.PPID_OCVSLUSE);
            }
            // T:通常Thinプロビジョニングボリューム
            else if ( type.equals("T") ) {
                rtn = true;
            }
            // S:通常スナップショットⅡ対象ボリューム
            else if ( type.equals("S") ) {
                rtn = true;
            }
            // A:スナップショットⅡ DP,QS ボリューム
            else if ( type.equals("A") ) {
                rtn = true;
            }
            // The map is written only on failure, so a passing check leaves any values already in
            // the map as they were.
            if (!rtn ){
                // 各項目にライセンス情報を渡す
                itemMap.put("COM_TYPE", 4);
                 itemMap.put("enabled", new Boolean(false));
            }
        }
    }

    /*-----------------------------------------------------------------------*/
    /* リソースグループチェック                                                                                           */
    /*-----------------------------------------------------------------------*/
    /************************************************************************
     * リソースグループのチェックを行う。<br>
     * ---
     * ターゲット画面からコールされる共通パーツのコールバックメソッドです。<br>
     * <コンバージョンタイプ> <br>
     * B:BVMVLL,TC2VMVLL,TC2TPVVLL,TC2RPVVLL
     * T:通常Thinプロビジョニングボリューム<br>
     * S:通常スナップショットⅡ対象ボリューム<br>
     * A:スナップショットⅡ DP,QS ボリューム<br>
     * E:オーバーレイ
     *
     * @param    	type:                String コンバージョンタイプ
     * @param    	itemMap:                HashMap 親クラスのコンテナ
     */
    public void chkResource(String type , HashMap<String, Object> itemMap) {
        // As with the typed chkPP, a null map makes this a no-op and type must not be null.
        if (itemMap != null) {
            boolean rtn = true;
            SJcRoleResourceContainer role = container.getRoleResourceContainer();

			 // B:BVMVLL,TC2VMVLL,TC2TPVVLL,TC2RPVVLL
			if ( type.equals("B") ) {
				// Each conversion type maps to one authority: B and E to 48, T to 69, S to 72, A
				// to 125. An unlisted type keeps rtn true and leaves the item enabled.
				rtn = role.checkAuthority(48);
			}
			else if ( type.equals("E") ) {
				rtn = role.checkAuthority(48);
			}

           // T:通常Thinプロビジョニングボリューム
            else if ( type.equals("T") ) {
                rtn = role.checkAuthority(69);
            }
            // S:通常スナップショットⅡ対象ボリューム
            else if ( type.equals("S") ) {
                rtn = role.checkAuthority(72);
            }
            // A:スナップショットⅡ DP,QS ボリューム
            else if ( type.equals("A") ) {
                rtn = role.checkAuthority(125);
            }

            // On failure COM_TYPE is set to 2, unlike the 4 written by the typed chkPP, and
            // enabled is set to false; a pass leaves the map unchanged.
            if ( !rtn) {
                // 各項目にリソースグループ情報を渡す
                itemMap.put("COM_TYPE", 2);
                itemMap.put("enabled", new Boolean(false));
            }
        }
    }

    /*-----------------------------------------------------------------------*/
    /* リソースフォーマット権限                                                                                            */
    /*-----------------------------------------------------------------------*/
    /************************************************************************
     * リソースフォーマットのチェックを行う。
     * ---
     * 
     * @return	boolean false:権限なし true:権限あり
     */
    public boolean chkResourceFormat() {
    	// Depends on a single authority, 133, with no license or host condition.
    	SJcRoleResourceContainer role = container.getRoleResourceContainer();

		return role.checkAuthority(133);
    }

    /*-----------------------------------------------------------------------*/
    /* Vll権限チェック                                                                                                             */
    /*-----------------------------------------------------------------------*/
	/************************************************************************
	 * Vllライセンス権限をチェックする。
	 * ---
	 * @return	boolean false:権限なし true:権限あり
	 */
	public boolean chkVll() {
		boolean rtn = false;
		SJctrLicenseContainer license = container.getLisenceContainer();
		// Reflects only PPID_CVS, unlike the type-B item check, which also accepts PPID_OCVSLUSE;
		// the false default is always overwritten.
		rtn =   license.checkPP(SJctrLicenseContainer.PPID_CVS);
		return rtn;
	}

	///////////////////////////////////////////////////////////////////////////
	// OVM VLL作成チェック
	///////////////////////////////////////////////////////////////////////////
	/**
	 * <p>OVM VLL作成権限をチェックします。</p>
	 *
	 * @return	boolean	権限の有無<br>
	 */
	public boolean chkOVM() {
		boolean rtn = false;
		SJctrLicenseContainer license = container.getLisenceContainer();
		// Reflects only PPID_OCVSLUSE; the false default is always overwritten by the license
		// result.
		rtn = license.checkPP(SJctrLicenseContainer.PPID_OCVSLUSE);
		return rtn;
	}

	/*-----------------------------------------------------------------------*/
	/* ExpressCluster権限チェック                                                                                            */
	/*-----------------------------------------------------------------------*/
		/************************************************************************
		* ExpressClusterライセンス権限をチェックする。
		* ---
		* @return	boolean false:権限なし true:権限あり
		*/
	public boolean chkFCSE() {
		boolean rtn = false;
		SJctrLicenseContainer license = container.getLisenceContainer();
		// Returns the PPID_FCSE license result directly, with no host or role condition.
		rtn = license.checkPP(SJctrLicenseContainer.PPID_FCSE);
		return rtn;
	}
}
