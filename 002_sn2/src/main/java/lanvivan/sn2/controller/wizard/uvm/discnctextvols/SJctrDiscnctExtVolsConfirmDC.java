/*
 * Confirm screen for disconnecting external volumes: it passes its screen id to
 * SJctrExtVolsConfirmDC and sets the COM_TITLE label to the DISCNCT_EXT_VOL guidance text.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

public class SJctrDiscnctExtVolsConfirmDC extends SJctrExtVolsConfirmDC {
	private static final int DISP_ID = 17870870;

	public SJctrDiscnctExtVolsConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * 画面で使うガイダンスの初期化 {@inheritDoc}
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 親クラス
		super.initGuidance(util);

		// ---- コントロールの設定値のためのガイダンス ---- //
		// 画面タイトル
		SJctrSimpleDataModel title =
			(SJctrSimpleDataModel)this.getDataObjectModel("COM_TITLE");
		String data;
		data = util.getGuidance("DISCNCT_EXT_VOL");
		title.getManageData().setData("label", data);
	}
}
