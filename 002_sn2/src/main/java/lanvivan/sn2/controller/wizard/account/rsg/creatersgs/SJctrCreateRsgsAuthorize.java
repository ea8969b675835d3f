/*
 * Decides whether the create-resource-groups wizard may run. The role check needs both the storage
 * read and the resource group create capabilities. The license check joins several checkPP results
 * with a logical AND, reading host and license state from the shared container.
 */
package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import lanvivan.sn2.com.utility.account.SJcAuthorityConst;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 資源グループ作成Wizardの権限チェック.
 * <p>
 * ストレージ参照と資源グループ作成の両方の権限が要る。ライセンスは資源グループの追加
 * (Add Resources) と同じく、ローカルホスト以外では SN、常に RSG を要求する。
 * </p>
 */
public class SJctrCreateRsgsAuthorize extends SJctrDefaultAuthorize {

	/** 機能定数：ストレージ閲覧 */
	protected static final int CAP_STORAGE_READ = SJcAuthorityConst.CAP_STORAGE_READ;
	/** 機能定数：資源グループ 作成 */
	protected static final int CAP_RESRC_GRP_CREATE = SJcAuthorityConst.CAP_RESRC_GRP_CREATE;

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		return roleResource.checkAuthority(CAP_STORAGE_READ)
				&& roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);
	}

	@Override
	protected boolean isEnablePP() {
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// ローカルホスト以外の場合は SN も要る
		if (!systemParam.isLocalHost()) {
			// Off the local host, the SN license must also pass. The &= keeps a false result from
			// any check.
			result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		// RSG is checked on every host, so on the local host RSG alone decides the result. For
		// example, a remote host with SN false and RSG true gives false.
		result &= license.checkPP(SJctrLicenseContainer.PPID_RSG);
		return result;
	}
}
