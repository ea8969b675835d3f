/*
 * Offers 27 fixed emulation type strings in a combo box, and the first one is selected at
 * construction. When SJctrCreateLdevDC sends its ADD notification, the listener reads the current
 * selection and writes it as the emulation type of the SJctrCreateLdevData carried by the event.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrEmulationTypeModel extends SJctrComboBoxDataModel {



	public SJctrEmulationTypeModel() {
		super();

		//各種設定を行う表示する内容リストの設定、選択の設定
		initComboBox();
	}

	private void initComboBox() {
		//コンボボックスに選択可能なEmulationTypeを表示する。
		addItem("3380-3");
		addItem("3380-3A");
		addItem("3380-3B");
		addItem("3380-3C");
		addItem("3390-3");
		addItem("3390-3A");
		addItem("3390-3B");
		addItem("3390-3C");
		addItem("3390-3R");
		addItem("3390-9");
		addItem("3390-9A");
		addItem("3390-9B");
		addItem("3390-9C");
		addItem("3390-L");
		addItem("3390-LA");
		addItem("3390-LB");
		addItem("3390-LC");
		addItem("3390-M");
		addItem("3390-MA");
		addItem("3390-MB");
		addItem("3390-MC");
		addItem("OPEN-3");
		addItem("OPEN-8");
		addItem("OPEN-9");
		addItem("OPEN-E");
		addItem("OPEN-L");
		addItem("OPEN-V");

		//初期選択の設定
		setSelectedIndex(0);

		//追加通知を受けた時の処理を設定する
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				//選択された情報を格納する
				String selection = getSelection();
				logUty.putlog("doMessageAction", "Emulation Type: " + selection);

				// The selection is read when the ADD message arrives, not when it changes. The
				// notify object must be an SJctrCreateLdevData, or the cast throws
				// ClassCastException.
				SJctrCreateLdevData data = (SJctrCreateLdevData)(event.getNofifyObject());
				data.setEmulationType(selection);
			}
		});
	}

}
