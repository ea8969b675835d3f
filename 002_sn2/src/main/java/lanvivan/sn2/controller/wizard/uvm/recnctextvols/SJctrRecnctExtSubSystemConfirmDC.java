/*
 * Confirm screen for reconnecting external storage systems. It reuses the parent's external-volume
 * confirm screen, gives it its own screen ID and replaces the title label once the parent's
 * guidance is set.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextvols;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextvols.SJctrExtVolsConfirmDC;

/**
 * 外部ストレージシステム再接続の確認画面です。画面IDとタイトルだけが親クラスと異なります。
 */
public class SJctrRecnctExtSubSystemConfirmDC extends SJctrExtVolsConfirmDC {

	private static final int DISP_ID = 17870874;

	public SJctrRecnctExtSubSystemConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * 画面で使うガイダンスの初期化 {@inheritDoc}
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The title is written after the parent's initialization, so any label the parent put
		// under KEY_LABEL is replaced.
		super.initGuidance(util);
		SJctrSimpleDataModel title = (SJctrSimpleDataModel) this.getDataObjectModel(KEY_TITLE);
		title.getManageData().setData(KEY_LABEL, util.getGuidance("RECNCT_EXT_STORAGE_SYS"));
	}
}
