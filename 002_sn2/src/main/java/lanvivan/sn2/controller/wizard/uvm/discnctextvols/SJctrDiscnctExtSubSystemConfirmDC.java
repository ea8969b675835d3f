/*
 * Controller for the confirmation screen that disconnects a whole external storage system; it
 * passes its screen ID to the parent and sets the navigation title after the parent's guidance
 * setup.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
* 外部ストレージシステム単位の切断処理の確認画面のコントローラクラス。
*/
public class SJctrDiscnctExtSubSystemConfirmDC extends SJctrExtVolsConfirmDC {
	/**
	* 本コントローラが受け持つ画面の画面ID。
	*/
	private static final int DISP_ID =
	17870870;


	/**
	* インスタンスを生成します。
	*/
	public SJctrDiscnctExtSubSystemConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	* ガイダンスを初期化します。
	*/
	@Override
	public void initGuidance(SJctrComUtility util) {
		// Runs first so that the label set below replaces any label the parent writes, rather than
		// being replaced by it.
		super.initGuidance(util);

		// ナビタイトル
		SJctrSimpleDataModel object =
		(SJctrSimpleDataModel)getDataObjectModel("COM_TITLE");
		String text = util.getGuidance("DISCNCT_EXT_STORAGE_SYS");
		object.getManageData().setData("label", text);
	}

}
