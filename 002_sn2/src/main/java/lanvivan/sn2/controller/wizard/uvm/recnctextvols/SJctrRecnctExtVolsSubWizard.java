/*
 * Reconnects external volumes on top of the disconnection sub-wizard. The overrides below supply
 * the reconnection cache key, confirm screen, request sub-command and task-name guidance, while
 * the checks and the confirm data stay the parent's.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextvols;

import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrDiscnctExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrMainteExtVolsAC;

/**
 *  <p>Description:
 *  外部ボリュームの再接続を行う </p>
 *  切り離しと同じチェックと確認データで、文言、確認画面、対象データのキャッシュキー、
 *  要求のサブコマンドだけが異なります。
 */
public class SJctrRecnctExtVolsSubWizard extends SJctrDiscnctExtVolsSubWizard{

	/** 外部ボリューム再接続の文言 */
	public static final String TITLE = "RECNCT_EXT_VOL";
	/**
	 * 確認テーブル用dcクラス(再接続用)
	 */
	private static final Class<?> CONFIRM_DC = SJctrRecnctExtVolsConfirmDC.class;

	/** 再接続対象データのキャッシュキー */
	public static String RECNCT_EXT_VOLS_DATA = "RECNCT_EXT_VOLS_DATA";

	/**
	 * The selected volumes are read from the cache under this key instead of the parent's key.
	 */
	@Override
	protected String getTargetCacheKey() {
		return RECNCT_EXT_VOLS_DATA;
	}

	@Override
	protected Class<?> getConfirmDC() {
		return CONFIRM_DC;
	}

	@Override
	protected void setOperationOption(EXDsetDisconnectVolume_IN setPgOperation) {
		// The request uses the disconnect-volume input type, set here to the normal option and the
		// reconnect sub-command.
		setPgOperation.setOption(SJctrMainteExtVolsAC.OPTION_NORMAL);
		setPgOperation.setSubCommand(SJctrMainteExtVolsAC.SUBCMD_RECNCT);
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
