/*
 * Offers four fixed format types in a combo box, with "Quick Format" selected at first. When
 * SJctrCreateLdevDC sends its ADD notification, the current selection is written as the format
 * type of the SJctrCreateLdevData carried by the event.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

public class SJctrFormatTypeModel extends SJctrComboBoxDataModel {

	public SJctrFormatTypeModel() {
		super();

		//各種設定を行う表示する内容リストの設定、選択の設定
		initComboBox();
	}

	private void initComboBox() {
		//コンボボックスに選択可能なFormatTypeを表示する。
		addItem("Quick Format");
		addItem("Write to Control Block");
		addItem("Normal Format");
		addItem("Not Format");


		//初期選択の設定
		setSelectedIndex(0);

		//追加通知を受けた時の処理を設定する
		addMessageEventListener(SJctrCreateLdevDC.NOTIFY_CREATE_LDEV.ADD, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				//選択された情報を格納する
				String selection = getSelection();
				logUty.putlog("doMessageAction", "Format Type: " + selection);

				// The cast requires the notify object to be an SJctrCreateLdevData.
				SJctrCreateLdevData data = (SJctrCreateLdevData)(event.getNofifyObject());
				data.setFormatType(selection);
			}
		});

	}
}
