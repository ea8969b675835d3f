/*
 * This model holds the inflow control part of the options form. Its children are an enable/disable
 * check box and radio group, a data-overflow watch sub-group holding its own check box, and a text
 * box for the overflow watch value. Every child change marks the wizard as changed, and selecting
 * a radio button also fires SELECT_INFLOW_CONTROL. The integer mapping is the reverse of the cache
 * mode model: 0 means enable and 1 means disable. The text box's allowed range follows the current
 * inflow control choice.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.SJctrEditJournalOptionsDC;

public class SJctrInflowControlDataModel extends SJctrSimpleDataModel {

	public final static String  KEY_INFLOW_CONTROL_INF = "COM_INFLOW_CONTROL_INF";
	public final static String  KEY_INFLOW_CONTROL_RADIOBUTTON  = "COM_INFLOW_CONTROL_RADIOBUTTON";
	public final static String  KEY_DATA_OVERFLOW_WATCH_INF = "COM_DATA_OVERFLOW_WATCH_INF";
	public final static String  KEY_DATA_OVERFLOW_WATCH_TEXTBOX  = "COM_DATA_OVERFLOW_WATCH_TEXTBOX";
	public final static String  KEY_CHECKBOX = "COM_CHECKBOX";
	public final static String  KEY_ENABLE = "COM_ENABLE";
	public final static String  KEY_DISABLE = "COM_DISABLE";
	/**
	 * KEY_DISPSTATE and KEY_VISIBLE are keys into a child's manage data, not keys of child models.
	 */
	private final static String KEY_DISPSTATE = "COM_DISPSTATE";
	private final static String KEY_VISIBLE = "COM_VISIBLE";
	/**
	 * This display-state value is written by makeDataObject for the overflow-watch title.
	 */
	private final static int CHECKBOX_OFF = 1;
	
	private final static int VISIBLE_ACTIVE = SJctrSelectableDataObject.VISIBLE_ACTIVE;
	private final static int VISIBLE_INACTIVE = SJctrSelectableDataObject.VISIBLE_INACTIVE;

	
	public SJctrInflowControlDataModel(){
		super();
		initDataModel();
		initListener();
	}
	
	private void initDataModel(){
		SJctrCheckBoxDataModel inflowCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, inflowCheckBox);
		
		SJctrRadioButtonGroupDataModel inflowRadioGroup = new SJctrRadioButtonGroupDataModel();
		inflowRadioGroup.add(KEY_ENABLE);
		inflowRadioGroup.add(KEY_DISABLE);
		addDataModel(KEY_INFLOW_CONTROL_RADIOBUTTON, inflowRadioGroup);
		
		// データ溢れ監視サブGroup
		SJctrSimpleDataModel  dataOverflowTitle = new SJctrSimpleDataModel();
		// The sub-group's check box reuses KEY_CHECKBOX, but it is registered inside
		// dataOverflowTitle, so it does not clash with the inflow check box at this level.
		dataOverflowTitle.addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_DATA_OVERFLOW_WATCH_INF, dataOverflowTitle);

		// データ溢れ監視テキストボックス
		SJctrTextBoxDataModel dataOverflowTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_DATA_OVERFLOW_WATCH_TEXTBOX, dataOverflowTextBox);

	}
	
	private void initListener(){
		SJctrCheckBoxDataModel inflowCheckBox = getInflowControlCheckBox();
		SJctrRadioButtonGroupDataModel inflowRadioGroup = getInflowControlRadioButton();
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();
		
		inflowCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		// A selection, but not a deselection, also fires SELECT_INFLOW_CONTROL from this model so
		// that the other journal options can react.
		inflowRadioGroup.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				// Inflow Option Settings へ通知
				if(event.isSelect())
					fireMessageEvent(SJctrEditJournalOptionsDC.EDIT_JOURNAL_OPTIONS_MSG.SELECT_INFLOW_CONTROL);
			}
		});
		dataOverflowTextBox.addTextChangeListener(new SJctrTextChangeListener(){
			public void textChanged(SJctrTextBoxEvent event) {
				// 変更有を通知
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}
	
	public void makeDataObject(){
		setSelectCheckBox(false);
		// The range comes from the current radio choice, so setSelect must be called before
		// makeDataObject for the range to match the loaded value.
		changeInflowControlTextBoxType(getSelect());
		
		// データ溢れ監視設定は常にDisableモードで表示
		SJctrSimpleDataModel dataOverflowTitle = getDataOverflowWatchTitle();
		// The state is recorded in the title's manage data under KEY_DISPSTATE rather than by
		// disabling any child model.
		dataOverflowTitle.getManageData().setData(KEY_DISPSTATE, CHECKBOX_OFF);
	}

	
	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel inflowCheckBox = getInflowControlCheckBox();
		inflowCheckBox.setSelect(flg);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel inflowCheckBox = getInflowControlCheckBox();
		return inflowCheckBox.isSelect();
	}

	// Inflow Control
	public void setSelect(int value){
		// 0 selects KEY_ENABLE and 1 selects KEY_DISABLE, the reverse of SJctrCacheModeDataModel;
		// other values pass an empty key.
		String key = "";
		SJctrRadioButtonGroupDataModel inflowRadioGroup = getInflowControlRadioButton();
		if (0 == value) {
			key = KEY_ENABLE;
		} else if (1 == value) {
			key = KEY_DISABLE;
		}
		inflowRadioGroup.setSelect(key);
	}
	
	public int getSelect(){
		// This returns -1 when nothing is selected or the selection is unknown; a selected
		// KEY_DISABLE gives 1.
		int value = -1;
		SJctrRadioButtonGroupDataModel inflowRadioGroup = getInflowControlRadioButton();
		String selectString = inflowRadioGroup.getSelect();
		if(null != selectString){
			if(selectString.equals(KEY_ENABLE)){
				value = 0;
			}else if(selectString.equals(KEY_DISABLE)){
				value = 1;
			}
		}
		return value;		
	}
	
	/**
	 * The text is returned exactly as entered; no parsing or range check happens here.
	 */
	public String getDisplayDataOverflowWatch(){
		SJctrTextBoxDataModel  dataOverflowTextBox = getDataOverflowWatchTextBox();
		return dataOverflowTextBox.getValue();
	}
	
	public void setDisplayDataOverflowWatch(String value){
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();
		dataOverflowTextBox.setValue(value);
	}

	public void setMax(String max){
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();
		dataOverflowTextBox.setMax(max);
	}
	
	public void setMin(String min){
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();
		dataOverflowTextBox.setMin(min);
	}
		
	public void	changeInflowControlTextBoxType(int inflowControl){
		// For example, inflowControl 0 sets min "0" and max "600". Any other value, such as 1
		// (disabled) or -1 (nothing selected), sets both to empty strings.
		String inflowControlMin = "";
		String inflowControlMax = "";
		if (inflowControl == 0) {
			inflowControlMin = String.valueOf(0);
			inflowControlMax = String.valueOf(600);
		}
		setMin(inflowControlMin);
		setMax(inflowControlMax);

	}
	
	public void	setDataOverflowWatchEnable(boolean flg){
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();
		dataOverflowTextBox.setEnable(flg);
		
	}


	/**
	 * The inflow check box, the radio group and the overflow text box follow flg. The
	 * overflow-watch check box is not enabled itself; only its KEY_VISIBLE manage-data flag
	 * switches between active and inactive.
	 */
	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel inflowControlCheckBox = getInflowControlCheckBox();
		SJctrRadioButtonGroupDataModel inflowControlRadioGroup = getInflowControlRadioButton();
		SJctrCheckBoxDataModel dataOverflowCheckBox = getDataOverflowWatchCheckBox();
		SJctrTextBoxDataModel dataOverflowTextBox = getDataOverflowWatchTextBox();

		inflowControlCheckBox.setEnable(flg);
		inflowControlRadioGroup.setEnable(flg);
		
		dataOverflowTextBox.setEnable(flg);

		// データオーバーフロー監視の表示制御
		if (true == flg) {
			dataOverflowCheckBox.getManageData().setData(KEY_VISIBLE ,VISIBLE_ACTIVE);
		} else {
			dataOverflowCheckBox.getManageData().setData(KEY_VISIBLE ,VISIBLE_INACTIVE);
		}

	}
	
	/**
	 * Only children registered directly on this model are found, so KEY_CHECKBOX here means the
	 * inflow check box, not the sub-group's. A null lookup is skipped.
	 */
	public void setDirty(String key){
		SJctrDataObjectModel dataModel = (SJctrDataObjectModel)getDataModel(key);
		if(null != dataModel)
			dataModel.setDirty();
	
	}
	
	private SJctrCheckBoxDataModel getInflowControlCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}
	
	private SJctrRadioButtonGroupDataModel getInflowControlRadioButton(){
		return (SJctrRadioButtonGroupDataModel)getDataModel(KEY_INFLOW_CONTROL_RADIOBUTTON);
	}
	
	private SJctrSimpleDataModel getDataOverflowWatchTitle() {
		return (SJctrSimpleDataModel)getDataModel(KEY_DATA_OVERFLOW_WATCH_INF);
	}

	/**
	 * The overflow check box is reached through the title sub-group because that is where it is
	 * registered.
	 */
	private SJctrCheckBoxDataModel getDataOverflowWatchCheckBox() {
		return (SJctrCheckBoxDataModel)getDataOverflowWatchTitle().getDataModel(KEY_CHECKBOX);
	}
	
	private SJctrTextBoxDataModel getDataOverflowWatchTextBox(){
		return (SJctrTextBoxDataModel)getDataModel(KEY_DATA_OVERFLOW_WATCH_TEXTBOX);
	}
}
