/*
 * Model for the wizard confirm and finish screens: getDataObject returns the screen set through
 * setNextDisp, followed by the top window's warning message when one exists.
 */
package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrChildViewModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;

/**
 * ウィザード確認、完了画面のモデルクラス<br>
 */
public class SJctrWizardChildModel extends SJctrSimpleDataModel {

	/**
	 * Set only by setNextDisp; it is null until then and is still added to the result list as
	 * null.
	 */
	private SJctrRelatedDispDataObject relatedDisp;

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrDataModel#getDataObject(lanvivan
	 * .sn2.controller.com.data.SJctrDataObject)
	 */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		// Capacity 2 covers both possible entries: the related screen and the optional warning.
		ArrayList<SJctrDataObject> retObject = new ArrayList<SJctrDataObject>(2);
		// 反映しているウィザード画面の情報
		retObject.add(relatedDisp);

		// 警告メッセージがあれば追加
		SJctrTopWindowDC topDc = getDataController().getTopWindow();
		SJctrRelatedDispDataObject worningMsg = SJctrChildViewModel.getWarningMessage(topDc);
		if (worningMsg != null) {
			retObject.add(worningMsg);
		}

		return retObject;
	}

	/**
	 * 次画面の情報を設定<br>
	 *
	 * @param nextDisp 次画面の情報
	 */
	public void setNextDisp(SJctrRelatedDispDataObject nextDisp) {
		this.relatedDisp = nextDisp;
	}
}
