package lanvivan.sn2.controller.wizard.uvm.recnctextvols;

import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrDiscnctExtSubSystemSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrMainteExtVolsAC;

/**
 * Sub-wizard that checks the external subsystems chosen for reconnection and builds the
 * confirmation data and apply list for them: the disconnection sub-wizard's checks and data with
 * its own title, confirm screen, cache key of the selection and request sub-command.
 */
public class SJctrRecnctExtSubSystemSubWizard extends SJctrDiscnctExtSubSystemSubWizard {
	//サブウィザード名
	public static final String TITLE = "RECNCT_EXT_STORAGE_SYS";
	//登録確認画面
	private static final Class<?> CONFIRM_DC = SJctrRecnctExtSubSystemConfirmDC.class;
	// 外部ボリューム再接続テーブルデータ
	public static String RECNCT_EXT_SUBSYSTEM_DATA = "RECNCT_EXT_SUBSYSTEM_DATA";

	@Override
	protected String getTargetCacheKey() {
		// The parent reads the selected subsystems under this key. It is distinct from
		// RECNCT_EXT_VOLS_DATA used for volume reconnection.
		return RECNCT_EXT_SUBSYSTEM_DATA;
	}

	@Override
	protected Class<?> getConfirmDC() {
		return CONFIRM_DC;
	}

	@Override
	protected void setOperationOption(EXDsetDisconnectVolume_IN setPgOperation) {
		// The request type is shared with disconnection. The reconnect sub-command is what turns
		// it into a reconnection.
		setPgOperation.setOption(SJctrMainteExtVolsAC.OPTION_NORMAL);
		setPgOperation.setSubCommand(SJctrMainteExtVolsAC.SUBCMD_RECNCT);
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
