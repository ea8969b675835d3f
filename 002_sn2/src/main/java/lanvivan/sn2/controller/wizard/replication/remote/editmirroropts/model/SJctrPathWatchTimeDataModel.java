/*
 * Builds the path watch time input from four sub-models kept under keys: a checkbox, a
 * three-choice radio group (minute, hour, day), a text box for the number, and a unit label. The
 * radio choice maps to the codes 0, 64 and 128. changePathWatchTimeTextBoxType turns a code into
 * the text box's min and max and the unit label. Any change to the checkbox, radio group or text
 * box calls SJctrReplicationUtility.setFinishChangeCheck with true. Selecting a radio button also
 * fires the SELECT_PATH_WATCH_TIME message. makeDataObject clears the checkbox and applies the
 * bounds for whichever radio button is currently selected.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.SJctrEditMirrorOptionsDC;

public class SJctrPathWatchTimeDataModel extends SJctrSimpleDataModel{
	public static final String	KEY_PATH_WATCH_TIME_INF				= "COM_PATH_WATCH_TIME_INF";
	public static final String	KEY_PATH_WATCH_TIME_RADIOBUTTON		= "COM_PATH_WATCH_TIME_RADIOBUTTON";
	public static final String	KEY_PATH_WATCH_TIME_TEXTBOX			= "COM_PATH_WATCH_TIME_TEXTBOX";
	public static final String	KEY_PATH_WATCH_TIME_UNIT_LABEL		= "COM_PATH_WATCH_TIME_UNIT_LABEL";

	public static final String	KEY_CHECKBOX						= "COM_CHECKBOX";
	public static final String	KEY_MINUTE							= "COM_MINUTE";
	public static final String	KEY_HOUR							= "COM_HOUR";
	public static final String	KEY_DAY								= "COM_DAY";

	public SJctrPathWatchTimeDataModel(){
		initDataModel();
		initListener();
	}

	/***
	 * データモデルを初期化<br>
	 * @param	なし。
	 * @return	なし。
	 */
	private void initDataModel(){
		SJctrCheckBoxDataModel pathWatchCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, pathWatchCheckBox);

		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = new SJctrRadioButtonGroupDataModel();
		// The radio group's choices are identified by these key strings, which
		// getSelectPathWatchTimeType and setSelectPathWatchTimeType translate to and from the
		// codes 0, 64 and 128.
		pathWatchRadioGroup.add(KEY_MINUTE);
		pathWatchRadioGroup.add(KEY_HOUR);
		pathWatchRadioGroup.add(KEY_DAY);
		addDataModel(KEY_PATH_WATCH_TIME_RADIOBUTTON, pathWatchRadioGroup);

		SJctrTextBoxDataModel pathWatchTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_PATH_WATCH_TIME_TEXTBOX, pathWatchTextBox);

		// The unit label has no listener, and setEnable does not switch it, so it only changes
		// through setUnit.
		SJctrTextLabelDataModel pathWatchUnitLabel = new SJctrTextLabelDataModel();
		addDataModel(KEY_PATH_WATCH_TIME_UNIT_LABEL, pathWatchUnitLabel);
	}

	/***
	 * リスナーを定義....
	 * @param	なし。
	 * @return	なし。
	 */
	private void initListener(){

		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeCheckBox();
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeRadioButton();
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();

		pathWatchCheckBox.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		// ラジオボタンが選択されたらメッセージイベントで通知する。
		pathWatchRadioGroup.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				// Changes that report isSelect() as false still mark the controller as changed,
				// but only a real selection fires the message.
				if(event.isSelect()){
					fireMessageEvent(SJctrEditMirrorOptionsDC.EDIT_MIRROR_OPTIONS_MSG.SELECT_PATH_WATCH_TIME);
				}
			}
		});

		// Every edit of the text, whether valid or not, marks the controller as changed; this
		// class does not parse the text.
		pathWatchTextBox.addTextChangeListener(new SJctrTextChangeListener(){
			public void textChanged(SJctrTextBoxEvent event){
				SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

	}



	public void makeDataObject(){
		// ウォッチ時間チェックボックス ... 編集する。
		setSelectCheckBox(false);

		int pathWatchTimeType = getSelectPathWatchTimeType();
		// If no radio button is selected yet, the type is -1, so this logs an invalid argument and
		// leaves the min, max and unit blank.
		changePathWatchTimeTextBoxType(pathWatchTimeType);
	}

	public boolean isSelectCheckBox(){
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeCheckBox();
		return pathWatchCheckBox.isSelect();
	}

	public void setSelectCheckBox(boolean flg){
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeCheckBox();
		pathWatchCheckBox.setSelect(flg);
	}

	public int getSelectPathWatchTimeType(){
		// The default is -1. A null selection returns it without logging; an unknown key logs
		// first, then returns it.
		int value = -1;
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeRadioButton();
		String selectString = pathWatchRadioGroup.getSelect();

		if(selectString != null){
			if(selectString.equals(KEY_MINUTE)){
				value = 0;
			}else if(selectString.equals(KEY_HOUR)){
				value = 64;
			}else if(selectString.equals(KEY_DAY)){
				value = 128;
			}else{
				logUty.putlog("getSelectPathWatchTimeType", "Selected value is invalid.");
			}
		}
		return value;
	}

	public void setSelectPathWatchTimeType(int pathWatchTimeType){
		// An unrecognised code is logged, and the group is then still given this empty key.
		String key = "";
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeRadioButton();

		if(0 == pathWatchTimeType){
			key = KEY_MINUTE;
		}else if(64 == pathWatchTimeType){
			key = KEY_HOUR;
		}else if(128 == pathWatchTimeType){
			key = KEY_DAY;
		}else{
			logUty.putlog("setSelectPathWatchTimeType", "Argument value is invalid.");
		}

		pathWatchRadioGroup.setSelect(key);
	}

	public String getDisplayDataPathWatchTime(){
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();
		// Returns the raw text; the caller has to convert it and check it against the min and max.
		return pathWatchTextBox.getValue();
	}

	public void setDisplayDataPathWatchTime(String value){
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();
		pathWatchTextBox.setValue(value);
	}

	public void setMax(String max){
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();
		pathWatchTextBox.setMax(max);
	}

	public void setMin(String min){
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();
		pathWatchTextBox.setMin(min);
	}

	public void setUnit(String unitKey){
		SJctrTextLabelDataModel pathWatchUnitLabel = getPathWatchUnitLabel();

		String unit = "";
		// An empty key clears the label without a guidance lookup; changePathWatchTimeTextBoxType
		// passes one for an invalid type.
		if(!unitKey.equals("")){
			unit = getComUtility().getGuidance(unitKey);
		}
		pathWatchUnitLabel.setLabel(unit);
	}

	/***
	 * データモデルクラスの変更フラグを設定する。
	 * @param	データモデルを検索するためのキー。
	 * @return	なし。
	 */
	public void setDirty(String key){
		// An unknown key is ignored instead of failing.
		SJctrDataObjectModel dataModel = getDataModel(key);
		if(dataModel != null){
			dataModel.setDirty();
		}
	}

	public void changePathWatchTimeTextBoxType(int pathWatchTimeType){
		String pathWatchMin = "";
		String pathWatchMax = "";
		String pathWatchUnitKey = "";

		// Example: type 64 (hour) gives a range of 1 to 23 with the unit key PATH_WATCH_TIME_HOUR;
		// type 0 gives 1 to 59 and type 128 gives 1 to 30.
		if(pathWatchTimeType == 0){
			pathWatchMin = String.valueOf(1);
			pathWatchMax = String.valueOf(59);
			pathWatchUnitKey = "PATH_WATCH_TIME_MINUTE";
		}else if(pathWatchTimeType == 64){
			pathWatchMin = String.valueOf(1);
			pathWatchMax = String.valueOf(23);
			pathWatchUnitKey = "PATH_WATCH_TIME_HOUR";
		}else if(pathWatchTimeType == 128){
			pathWatchMin = String.valueOf(1);
			pathWatchMax = String.valueOf(30);
			pathWatchUnitKey = "PATH_WATCH_TIME_DAY";
		}else{
			logUty.putlog("changePathWatchTimeTextBoxType", "Argument value is invalid.");
		}
		// These three calls also run for an invalid type, so the text box bounds and the unit
		// label are reset to blank and not left as before.
		setMin(pathWatchMin);
		setMax(pathWatchMax);
		setUnit(pathWatchUnitKey);
	}

	public void setEnable(boolean flg){
		SJctrCheckBoxDataModel pathWatchCheckBox = getPathWatchTimeCheckBox();
		SJctrRadioButtonGroupDataModel pathWatchRadioGroup = getPathWatchTimeRadioButton();
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();

		// The unit label is not switched here; it stays as set by setUnit.
		pathWatchCheckBox.setEnable(flg);
		pathWatchRadioGroup.setEnable(flg);
		pathWatchTextBox.setEnable(flg);
	}

	public void setPathWatchTimeTextBoxEnable(boolean flg){
		SJctrTextBoxDataModel pathWatchTextBox = getPathWatchTimeTextBox();
		// Switches only the text box and leaves the checkbox and radio group as they are.
		pathWatchTextBox.setEnable(flg);
	}

	/***
	 * リプリケーションポリシーのパスウォッチ時間のチェックボックスを取得する。
	 * @param	なし。
	 * @return	パスウォッチ時間チェックボックス。
	 */
	private SJctrCheckBoxDataModel getPathWatchTimeCheckBox(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}

	/***
	 * リプリケーションポリシーのパスウォッチ時間のラジオボタンを取得する。
	 * @param	なし。
	 * @return	パスウォッチ時間ラジオボタンクラス。
	 */
	private SJctrRadioButtonGroupDataModel getPathWatchTimeRadioButton(){
		return (SJctrRadioButtonGroupDataModel)getDataModel(KEY_PATH_WATCH_TIME_RADIOBUTTON);
	}

	/***
	 * リプリケーションポリシーのパスウォッチ時間のエディットボックスモデルクラスを取得する。
	 * @param	なし。
	 * @return	パスウォッチ時間エディットボックスモデルクラス。
	 */
	private SJctrTextBoxDataModel getPathWatchTimeTextBox(){
		return (SJctrTextBoxDataModel)getDataModel(KEY_PATH_WATCH_TIME_TEXTBOX);
	}

	/***
	 * リプリケーションポリシーのパスウォッチ時間の単位ラベルモデルクラスを取得する。
	 * @param	なし。
	 * @return	パスウォッチ時間単位ラベルモデルクラス。
	 */
	private SJctrTextLabelDataModel getPathWatchUnitLabel(){
		return (SJctrTextLabelDataModel)getDataModel(KEY_PATH_WATCH_TIME_UNIT_LABEL);
	}

}
