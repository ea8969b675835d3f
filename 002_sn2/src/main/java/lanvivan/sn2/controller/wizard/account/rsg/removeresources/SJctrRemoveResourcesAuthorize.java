/*
 * Decides whether the current user may run the remove-resources wizard. isEnableRole requires both
 * the read capability and the resource-group delete capability from the role container. isEnablePP
 * requires the product license check to pass unless the system reports it is on the local host.
 * Both methods read their containers through getContainer().
 */
package lanvivan.sn2.controller.wizard.account.rsg.removeresources;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * リソースグループウィザード：リソースのリソースグループ削除
 * Authorize
 *
 */
public class SJctrRemoveResourcesAuthorize extends SJctrDefaultAuthorize {
	/** READ権限（Storage Navigatorロールの）コード*/
	protected static final int CAP_STORAGE_READ = 32;
	/** リソースグループ削除権限（Storage Navigatorロールの）コード*/
	protected static final int CAP_RESRC_GRP_DELETE = 37;

	/**
	 * プロダクトプロパティ：
	 * Storage Navigator */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;


	/**
	 * ロール認証
	 * パラメータは無し
	 * @return 要求権限を満たす場合true
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = true;
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// リソースグループ削除ウィザードに必要なロールのチェック
		// READ権限、リソースグループ削除権限の両方が必要
		retult = roleResource.checkAuthority(CAP_STORAGE_READ)
				&& roleResource.checkAuthority(CAP_RESRC_GRP_DELETE);

		return retult;
	}

	/**
	 * プロダクトプロパティ認証
	 * パラメータは無し
	 * @return 要求権限を満たす場合true
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true;

		SJctrSystemParamContainer	systemParam =	getContainer().getSystemParamContainer();
		SJctrLicenseContainer	license		=	getContainer().getLisenceContainer();

		// On the local host no license check runs and the result stays true. Otherwise the result
		// is true only when checkPP returns true for the product ID.
		if (!systemParam.isLocalHost()) {
			// SNライセンスの確認
			result &=	license.checkPP(PPID_SN);
		}

		return result;
	}

}
