/*
 * Holds the widgets of the resync TrueCopy pair form, each stored under its key: a fence level
 * combo box, a copy pace text box, a copy pace pull-down and a time stamp transfer radio group.
 * Each widget's listener sets the finish-change check on its owning controller when the user edits
 * it. The controller calls setCopytype and setPairList with the checked pairs. makeDataObject then
 * branches on those values: copytype 1 fills the text box, and copytype 0 fills the pull-down and
 * the radio group. SJctrResyncTCPairsDC.checkEndData later reads the selections back through these
 * same keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 *
 *  Resynchronize TrueCopy pair Widget Data Model
 */
public class SJctrResyncTCPairsDataModel extends SJctrSimpleDataModel {
	
	/**
	 * Stays -1 until setCopytype runs, and with -1 makeDataObject fills neither copy pace branch,
	 * so the setters must be called before it.
	 */
	int copytype = -1;
	/**
	 * setPairList can replace this list with null, so getTransferValue checks for null before
	 * reading it.
	 */
	List<SJmoTrueCopyPairVolInfo> pairList = new ArrayList<SJmoTrueCopyPairVolInfo>();
	/** PVOL Fence Level pullDown list key */
	protected static final String KEY_PVOL_FENCE_LEVEL = "COM_PVOL_FENCE_LEVEL";
	/** Never */
	protected static final String KEY_NEVER = "0";
	/** Data */
	protected static final String KEY_SVOL_DATA = "1";
	/** Status */
	protected static final String KEY_SVOL_STATUS = "2";
	/** Copy Pace text box key */
	protected static final String KEY_COPY_PACE_TXT = "COM_COPY_PACE_TXT";
	/** Copy Pace initial value */
	protected static final String COPY_PACE_INITIAL_VALUE = "15";
	/** Copy Pace min label */
	protected static final String COPY_PACE_MIN_BOX_LABEL = "1";
	/** Copy Pace max label */
	protected static final String COPY_PACE_MAX_BOX_LABEL = "15";
	/** Copy Pace pullDown list key */
	protected static final String KEY_COPY_PACE_PULLDOWN = "COM_COPY_PACE_PULLDOWN";
	/** Copy Pace 3 key */
	protected static final String KEY_COPY_PACE_THREE = "1";
	/** Copy Pace 3 value */
	protected static final String COPY_PACE_VALUE_THREE = "3";
	/** Copy Pace 15 key */
	protected static final String KEY_COPY_PACE_FIFTEEN = "2";
	/** Copy Pace 15 value */
	protected static final String COPY_PACE_VALUE_FIFTEEN = "15";
	/** Time Stamp Transfer Key */
	protected static final String KEY_TIME_STAMP_TRANSFER = "COM_TIME_STAMP_TRANSFER";
	/** Enable */
	protected static final String KEY_ENABLE = "true";
	/** Disable */
	protected static final String KEY_DISABLE = "false";

	/**
	 * Constructor
	 */
	public SJctrResyncTCPairsDataModel() {

		initDataModel();
	}

	private void initDataModel() {

		// PVOL Fence Level
		SJctrComboBoxDataModel pVolFenceLevel = new SJctrComboBoxDataModel();
		// This listener and the three below only set the finish-change check flag and do not
		// change any other widget.
		pVolFenceLevel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_PVOL_FENCE_LEVEL, pVolFenceLevel);

		// COPY PACE
		SJctrTextBoxDataModel copyPaceTxt = new SJctrTextBoxDataModel();
		copyPaceTxt.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_COPY_PACE_TXT, copyPaceTxt);

		SJctrComboBoxDataModel copyPacePullDown = new SJctrComboBoxDataModel();
		copyPacePullDown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_COPY_PACE_PULLDOWN, copyPacePullDown);

		// TIME STAMP TRANSFER
		SJctrRadioButtonGroupDataModel timeStampRadio = new SJctrRadioButtonGroupDataModel();
		timeStampRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		// The items are the strings "true" and "false", so checkEndData can turn the selection
		// into a boolean with Boolean.valueOf, and an empty selection gives false there.
		timeStampRadio.add(KEY_ENABLE);
		timeStampRadio.add(KEY_DISABLE);
		addDataModel(KEY_TIME_STAMP_TRANSFER, timeStampRadio);
	}

	/**
	 * MakeDataObject
	 */
	@Override
	public void makeDataObject() {
		// PVOL Fence Level
		SJctrComboBoxDataModel pVolFenceLevel = (SJctrComboBoxDataModel) getDataModel(KEY_PVOL_FENCE_LEVEL);
		// checkEndData reads the selected key as a number and matches it against its fence
		// constants 0, 1 and 2.
		pVolFenceLevel.addItem(KEY_NEVER, getComUtility().getGuidance("FENCE_LV_NEVER"));
		pVolFenceLevel.addItem(KEY_SVOL_DATA, getComUtility().getGuidance("FENCE_LV_DATA"));
		pVolFenceLevel.addItem(KEY_SVOL_STATUS, getComUtility().getGuidance("FENCE_LV_STATUS"));
		pVolFenceLevel.setSelection(KEY_NEVER);

		// Synchronous
		if (copytype == 1) {
			// Set copy pace text box param
			SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) getDataModel(KEY_COPY_PACE_TXT);
			// For copytype 1 the allowed range is 1 to 15 and the box starts at 15. checkEndData
			// ORs 0x80 into the entered value, so 15 is stored as 143.
			copyPaceTxt.setValue(COPY_PACE_INITIAL_VALUE);
			copyPaceTxt.setMax(COPY_PACE_MAX_BOX_LABEL);
			copyPaceTxt.setMin(COPY_PACE_MIN_BOX_LABEL);
		}
		// Asynchronous
		else if (copytype == 0) {
			// Copy Pace
			// Set only 3 and 15
			SJctrComboBoxDataModel copyPacePullDown = (SJctrComboBoxDataModel) getDataModel(KEY_COPY_PACE_PULLDOWN);
			// The labels read 3 and 15, but checkEndData stores the selected key number, 1 or 2,
			// as the pace.
			copyPacePullDown.addItem(KEY_COPY_PACE_THREE, COPY_PACE_VALUE_THREE);
			copyPacePullDown.addItem(KEY_COPY_PACE_FIFTEEN, COPY_PACE_VALUE_FIFTEEN);
			copyPacePullDown.setSelection(KEY_COPY_PACE_FIFTEEN);

			// Time Stamp Transfer
			SJctrRadioButtonGroupDataModel timeStampRadio = (SJctrRadioButtonGroupDataModel) getDataModel(KEY_TIME_STAMP_TRANSFER);
			// Starts on the time stamp flag that all the pairs share, or on an empty value when
			// the pairs disagree.
			timeStampRadio.setSelect(getTransferValue());
		}
	}

	/**
	 * Returns "true" or "false" when behaviour bit 12 is the same on every pair, and returns ""
	 * when the list is null or empty or when the bits differ. For example, bits [true, true,
	 * false] return "" at the third pair, and [false, false] return "false".
	 */
	private String getTransferValue() {
		String transValue = "";

		if ((pairList != null) && (pairList.size() > 0)) {
			// Get flag value of top list
			boolean transfer = pairList.get(0).isBehaviorBit(12);

			// Compare flag value
			Iterator<SJmoTrueCopyPairVolInfo> ite = pairList.iterator();
			// The first comparison is the first pair against itself, so a one-pair list reaches
			// the last-element branch at once.
			while (ite.hasNext()) {
				// Get flag value
				boolean info = ite.next().isBehaviorBit(12);

				// If flag values are different from top one, return undefined value
				if (transfer != info) {
					return transValue;
				}

				// If flag of last list is same with other ones, return value
				if (! ite.hasNext()) {
					// Only the last pair sets the result, because any mismatch has already
					// returned the empty value.
					if (info) {
						transValue = KEY_ENABLE;
					} else {
						transValue = KEY_DISABLE;
					}
				}
			}
		}

		return transValue;
	}

	public int getCopytype() {
		return copytype;
	}

	public void setCopytype(int copytype) {
		this.copytype = copytype;
	}

	public void setPairList(List<SJmoTrueCopyPairVolInfo> pairList) {
		this.pairList = pairList;
	}

}
