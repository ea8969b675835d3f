/*
 * Reacts only to selection, not deselection, by asking the selected item's data model to open the
 * login-status dialog. It fires a MAKE_DIALOG_EX message whose parameter list holds the dialog's
 * data controller class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerViewLoginIscsiNames implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events fall through and do nothing.
		boolean bSelect = event.isSelect();
		if(bSelect) {
			// 以下の処理でダイアログを追加します。
			final SJctrDataObjectModel<?> dataModel = event.getSource();
			final ArrayList<Object> param = new ArrayList<Object> ();
			
			// 追加するダイアログのデータコントローラクラス
			param.add( SJctrViewLoginIscsiNameStatusDC.class );
			
			// 以下の処理でクラスをfireMessageします。
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX,
					param
					);
		}
		
	}
}
