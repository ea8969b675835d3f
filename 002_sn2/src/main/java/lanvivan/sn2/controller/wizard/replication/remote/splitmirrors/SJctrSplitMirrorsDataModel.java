/*
 * Holds the split options for the page: an S-VOL write radio group with keys "1" and "0", and a
 * split-mode combo box with flush "2" and purge "1". It also holds the copy type supplied by the
 * controller. The constructor creates both child models with listeners, and makeDataObject fills
 * in their items and defaults. Any selection change sets the owning controller's finish-change
 * flag to true, and SJctrSplitMirrorsDC.checkEndData resets it to false.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSplitMirrorsDataModel extends SJctrSimpleDataModel {

	protected static final String KEY_SVOL_WRITE = "COM_SVOL_WRITE";

	protected static final String KEY_ENABLE_S = "1";

	protected static final String KEY_DISABLE_S = "0";

	protected static final String KEY_SPLIT_MODE = "COM_SPLIT_MODE";

	protected static final String KEY_SPLIT_MODE_PURGE = "1";

	protected static final String KEY_SPLIT_MODE_FLUSH = "2";

	/**
	 * Stays -1 until checkConstructData calls setCopyType, which happens only after the -1 case
	 * has been rejected.
	 */
	private int copytype = -1;

	public SJctrSplitMirrorsDataModel() {
		initDataModel();
	}

	private void initDataModel() {
		SJctrRadioButtonGroupDataModel svolradio = new SJctrRadioButtonGroupDataModel();
		svolradio.addItemSelectListener(new SJctrItemSelectListener() {

			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		this.addDataModel(KEY_SVOL_WRITE, svolradio);

		SJctrComboBoxDataModel splitMode = new SJctrComboBoxDataModel();
		splitMode.addItemSelectListener(new SJctrItemSelectListener() {

			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event
						.getSource().getDataController(), true);
			}
		});
		this.addDataModel(KEY_SPLIT_MODE, splitMode);
	}

	@Override
	public void makeDataObject() {
		SJctrRadioButtonGroupDataModel svolradio = (SJctrRadioButtonGroupDataModel) this
				.getDataModel(KEY_SVOL_WRITE);
		svolradio.add(KEY_ENABLE_S);
		svolradio.add(KEY_DISABLE_S);
		// The default is "0", the disable key.
		svolradio.setSelect(KEY_DISABLE_S);

		SJctrComboBoxDataModel splitMode = (SJctrComboBoxDataModel) this
				.getDataModel(KEY_SPLIT_MODE);
		// Flush is added first and preselected. Each item's label comes from a guidance key, while
		// its key string is what the controller later reads as a number.
		splitMode.addItem(KEY_SPLIT_MODE_FLUSH, getComUtility().getGuidance(
				"FLUSH"));
		splitMode.addItem(KEY_SPLIT_MODE_PURGE, getComUtility().getGuidance(
				"PURGE"));
		splitMode.setSelection(KEY_SPLIT_MODE_FLUSH);
	}

	public void setCopyType(int cpy) {
		copytype = cpy;
	}

	public int getCopytype() {
		return copytype;
	}
}
