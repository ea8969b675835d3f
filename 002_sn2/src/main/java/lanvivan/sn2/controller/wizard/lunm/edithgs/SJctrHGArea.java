/*
 * Composite data model for the host group part of the edit screen: a check box selects the host
 * group and a text box holds its name. The constructor registers both under their key constants.
 * initGuidance then labels them with guidance text from the "LUNM" category, so the constructor
 * must have run first.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * SJctrHGAreaクラスは、ホストグループのモデルを保持するクラスです。<br>
 * ホストグループの選択肢とホストグループ名の入力ボックスから構成されています。<br>
 *
 */
public class SJctrHGArea extends SJctrSimpleDataModel {
	
	/** キーの定義 */
	/** ホストグループ選択肢のキー */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX" ;
	/** ホストグループ名入力ボックスのキー */
	public static final String KEY_HOSTGROUPNAME = "COM_HOSTGROUPNAME" ;
	
	/** ホストグループラベルに使う定数 */
	public static final String DISP_HG_NAME = "DISP_HG_NAME" ;
	/**
	 * Guidance key for the name text box label, looked up in the "LUNM" category.
	 */
	public static final String DISP_HOST_GROUP_NAME_MAX_CHAR = "DISP_HOST_GROUP_NAME_MAX_CHAR" ;
	
	/**
	 * コンストラクタです。<br>
	 * ・データモデルを初期化します。<br>
	 * 
	 */
	public SJctrHGArea() {
		// Registering the child models here guarantees that getDataModel in initGuidance finds
		// them under these keys.
		initDataModel() ;
	}
	
	/**
	 * データモデルの初期化を行います。<br>
	 * ・キーとデータモデルを設定します。<br>
	 *   ホストグループ選択肢とホストグループ名入力ボックスです。<br>
	 * 
	 */
	private void initDataModel(){
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(KEY_HOSTGROUPNAME, new SJctrTextBoxDataModel());
	}

	/**
	 * 案内文を取得します。<br>
	 * ・ラベルを取得して設定します。<br>
	 * * 　＊カテゴリ:LUNM<br>
	 * * 　＊キー:DISP_HG_NAME、DISP_HOST_GROUP_NAME_MAX_CHAR<br>
	 * 
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		SJctrCheckBoxDataModel checkBox ;
		SJctrTextBoxDataModel textBox ;
		
		// The parent's guidance is set up before the child labels are set.
		super.initGuidance(util);
		// The cast holds because initDataModel registered an SJctrCheckBoxDataModel under this
		// key.
		checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX) ;
		checkBox.setLabel(util.getGuidance("LUNM", DISP_HG_NAME));
		
		textBox = (SJctrTextBoxDataModel)getDataModel(KEY_HOSTGROUPNAME) ;
		textBox.setLabel(util.getGuidance("LUNM", DISP_HOST_GROUP_NAME_MAX_CHAR));
	}
	
}
