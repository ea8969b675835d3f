/*
 * Composite data model for the host mode part of the edit screen. It registers a check box, a host
 * mode combo box and a host mode option table under three key constants. initGuidance labels only
 * the check box, from the "LUNM" category.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * SJctrHostModeAreaクラスは、<br>
 * ・1:ホストモード選択肢<br>
 * ・2:ホストモードオプションテーブルとボタン<br>
 * を保持するクラスです。<br>
 *
 */
public class SJctrHostModeArea extends SJctrSimpleDataModel {
	
	/** ホストモード選択肢のキー */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX" ;

	/** ホストモードのキー */
	public static final String KEY_HOSTMODE = "COM_HOSTMODE" ;
	
	/** ホストモードオプションのキー */
	public static final String KEY_TABLE_OPTION = "COM_TABLE_OPTION" ;
	
	/** ホストモードに使う定数 */
	public static final String DISP_HOST_MODE = "DISP_HOST_MODE" ;
	
	/**
	 * コンストラクタです。<br>
	 * ・データモデルを初期化します。<br>
	 * 
	 */
	public SJctrHostModeArea() {
		initDataModel() ;
	}
	
	/**
	 * データモデルの初期化を行います。<br>
	 * ・キーとデータモデルを設定します。<br>
	 *   ホストモード選択肢とホストモードのコンボボックスと<br>
	 *   ホストモードオプション表です。<br>
	 * 
	 */
	private void initDataModel(){
		// The check box shares the key "COM_CHECKBOX" with SJctrHGArea; each area keeps its own
		// separate model under it.
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		
		// This combo fires the message that makes the option table rebuild its rows when a host
		// mode is selected.
		addDataModel(KEY_HOSTMODE, new SJctrHostModeComboModel());
		
		// The option table gets no label in initGuidance.
		addDataModel(KEY_TABLE_OPTION, new SJctrHostModeOptTableModel());
	}
	
	/**
	 * 案内文を取得します。<br>
	 * ・1:ホストモード選択肢のラベル<br>
	 *    * 　＊カテゴリ：LUNM <br>
	 *    * 　＊キー：DISP_HOST_MODE<br>
	 * ・2:ホストモードオプションテーブル<br>
	 *    テーブル自身のラベルはありません。<br>
	 * 
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// Parent guidance setup runs before the check box label is set.
		super.initGuidance(util);
		
		// The cast relies on initDataModel having put an SJctrCheckBoxDataModel under
		// KEY_CHECKBOX.
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX) ;
		checkBox.setLabel(util.getGuidance("LUNM", DISP_HOST_MODE));
	}

}
