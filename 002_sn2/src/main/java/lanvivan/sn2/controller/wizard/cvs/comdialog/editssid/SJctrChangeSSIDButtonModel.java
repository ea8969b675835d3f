/*
 * Button model for Change SSID. Selecting the item fires the CHANGE_SSID message, which
 * SJctrEditSSIDDC answers by opening the Change SSID dialog for the selected table rows.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.editssid;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

@SuppressWarnings("serial")
public class SJctrChangeSSIDButtonModel extends SJctrButtonDataModel{

	// コンストラクタ
	public SJctrChangeSSIDButtonModel() {
		// Registering the listener in the constructor makes every instance send the message from
		// its first selection.
		initListener();
	}
	/**
	 *
	 * 各種リスナーを登録します.　<br>
	 * <p>
	 * <ul>
	 * <li>以下の具象リスナーを登録します。</li>
	 * <li>項目選択時　SJctrChangeSSIDButtonModel#selectChanged</li>
	 * </ul>
	 * </p>
	 */
	private void initListener(){
		this.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent event) {
				fireMessageEvent(SJctrEditSSIDDC.NOTIFY_EDIT_SSID.CHANGE_SSID);
			}
		});
	}

}
