/*
 * A composite data model that registers a checkbox model under KEY_CHECKBOX and a two-item radio
 * group model under a key the caller chooses, both through addDataModel in the parent. The
 * constructor registers both models and then calls initListener, which makes the radio group
 * editable only while the checkbox is checked. The selection queries and setters compare the radio
 * group's selection with the two item keys given to the constructor. A custom checkbox label is
 * optional: setGuidance stores a guidance id, and initGuidance later resolves it to text, so
 * setGuidance must be called first for the label to change.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * LUN定義ウィザードの基本となる、チェックボックスとラジオボタンを利用したモデル
 * ※この中で、チェックボタンとラジオボタンのリスナーを実装。
 * ※ラジオアイテム部分は、パラメータによる可変対応。（KEYを2種類受け入れる）
 */
public class SJctrBaseCheckRadioDataModel extends SJctrSimpleDataModel {

	////////////////////////////////////////
	/**
	 * CheckBoxのキー
	 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	////////////////////////////////////////
	/**
	 * Radio Buttonのキー(可変対応）
	 */
	private String keyRadioButtonGroup = "";

	////////////////////////////////////////
	/**
	 * RadioButton 第一キーと第二キー（第一、第二の選択肢となる概念）
	 */
	private String KEY_FIRST = "KEY_FIRST";
	/**
	 * Both item keys default to these strings, but the constructor always replaces them with the
	 * caller's values.
	 */
	private String KEY_SECOND = "KEY_SECOND";

	////////////////////////////////////////
	/**
	 * CheckBoxのラベル文字列（可変対応）
	 */
	private SJctrGuidance GUID_LABEL = null;

	/**
	 * コンストラクタ
	 * @param strKeyRadioButton 第一、第二のラジオボタンを選択する「ラジオボタンののキー」を設定
	 * @param keyFirst 第一のラジオボタンのキーを設定
	 * @param keySecond 第二のラジオボタンのキーを設定
	 */
	public SJctrBaseCheckRadioDataModel(String strKeyRadioButton, String keyFirst, String keySecond){

		// The group key must be set before the model is registered and before initListener runs,
		// because getRadioButtonGroupDataModel looks the model up by this key.
		keyRadioButtonGroup = strKeyRadioButton;

		// CheckBoxモデル格納
		this.addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());

		// Radio Buttonの第一、第二のアイテム及び、選択のモデルを格納
		SJctrRadioButtonGroupDataModel rdoBtn = new SJctrRadioButtonGroupDataModel();
		// The item keys are stored before rdoBtn.add so that the group's items match the keys that
		// isSelectedFirst and isSelectedSecond compare against.
		KEY_FIRST = keyFirst;
		KEY_SECOND = keySecond;
		rdoBtn.add(KEY_FIRST);
		rdoBtn.add(KEY_SECOND);

		// Radio Buttonモデル格納
		this.addDataModel(keyRadioButtonGroup, rdoBtn);

		// 動作の記述
		// チェックボタンと、ラジオボタンのリスナーにより自身を制御する。
		initListener();

	}

	@Override
	/*
	 * 文言の初期化（チェックボタンの文言が変化する場合のみ）
	 */
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);

		// GUID_LABEL stays null unless setGuidance was called, and in that case the checkbox keeps
		// its current label.
		if ( null != GUID_LABEL )
		{
			// CheckBoxラベルの文言を再取得及び再設定。
			SJctrCheckBoxDataModel checkBox = getCheckBoxDataModel();
			String label = GUID_LABEL.getGuidance(util);
			checkBox.setLabel(label);
		}

	}

	/**
	 * チェックボタンラベル文言の設定
	 * @param screenId
	 * @param partsId
	 */
	public void setGuidance(String screenId, String partsId)
	{
		// Only the id is stored here; the text is not fetched until the next initGuidance call.
		GUID_LABEL = new SJctrGuidance(screenId, partsId);
	}

	/**
	 * CheckBox部品のModelを取り出す。
	 * @return CheckBox部品のModel
	 */
	public SJctrCheckBoxDataModel getCheckBoxDataModel(){
		return (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
	}

	/**
	 * Radio Button部品のModelを取り出す。（どの選択肢が選択されているかは、モデルから取得する）
	 * @return Radio Button部品のModel
	 */
	public SJctrRadioButtonGroupDataModel getRadioButtonGroupDataModel(){
		return (SJctrRadioButtonGroupDataModel)getDataModel(keyRadioButtonGroup);
	}

	/**
	 * チェックボックスが選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectCheckBox(){

		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)this.getDataModel(KEY_CHECKBOX);

		return checkBox.isSelect();
	}

	/**
	 * ラジオボタンの第一のアイテムが選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedFirst(){

		boolean ret = false;

		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)this.getDataModel(keyRadioButtonGroup);

		String select = rdoBtn.getSelect();
		// A null selection (no item chosen) makes both isSelectedFirst and isSelectedSecond return
		// false.
		if ( null != select )
		{
			ret = select.equals(KEY_FIRST);
		}

		return ret;
	}

	/**
	 * ラジオボタンの第二のアイテムが選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedSecond(){

		boolean ret = false;

		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)this.getDataModel(keyRadioButtonGroup);

		String select = rdoBtn.getSelect();
		if ( null != select )
		{
			ret = select.equals(KEY_SECOND);
		}

		return ret;

	}

	/**
	 * ラジオボタンの第一のアイテムを選択します。
	 */
	public void setSelectRadioFirst(){

		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)this.getDataModel(keyRadioButtonGroup);
		rdoBtn.setSelect(KEY_FIRST);
	}

	/**
	 * ラジオボタンの第二のアイテムを選択します。
	 */
	public void setSelectRadioSecond(){

		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)this.getDataModel(keyRadioButtonGroup);
		rdoBtn.setSelect(KEY_SECOND);
	}

	/**
	 * リスナーを設定する。
	 */
	private void initListener(){

		// チェックボタンとラジオボタンのリスナーを実装。
		// チェックボタンの選択にあわせて、ラジオボタンの変更可否が切り替わる
		// チェック外す→ラジオボタングレーアウト
		// チェックつける→ラジオボタン設定可能

		// モデルの取得
		SJctrCheckBoxDataModel checkBox = getCheckBoxDataModel();
		SJctrRadioButtonGroupDataModel radioButton = getRadioButtonGroupDataModel();

		checkBox.addItemSelectListener(new SJctrItemSelectListener()
		{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e)
			{
				// A checked box lets the radio buttons change; an unchecked box greys them out.
				if(checkBox.isSelect()){
					radioButton.setChangeCheck(true);
				}
				else{
					// グレーアウト
					radioButton.setChangeCheck(false);
				}
			}
		});

		// A change of radio selection applies the same rule again, so the group's editable state
		// always follows the current checkbox state.
		radioButton.addItemSelectListener(new SJctrItemSelectListener()
		{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e)
			{
				if(checkBox.isSelect()){
					radioButton.setChangeCheck(true);
				}
				else{
					// グレーアウト
					radioButton.setChangeCheck(false);
				}
			}
		});
	}
}
