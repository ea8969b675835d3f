/*
 * Combo box model listing host modes 0 through 79 in numeric order. Each entry's value is the
 * number as text, and its label comes from SJctrPortUtility.toHostModeDisplay. When system option
 * 847 is off, getSystemOption returns false and labels of the form "<hex digits> [Reserve]" are
 * left out. initItemListWithSelect keeps one such label if it matches the given host mode, and
 * initItemListWithEmpty puts a blank entry valued -1 first. Selecting an entry makes the listener
 * parse the selected value with getSelectedHostModeValue. The listener sends it to the host mode
 * option table as a CHANGE_COMBO_BOX message.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 *<br> ホストモードのコンボボックスモデルクラス<br>
 *<br>
 *<br>・ホストモードの値の順にホストモードを列挙します。<br>
 *<br>・システムオプション847が無効の場合、[Reserve]のホストモードは選択肢にはいりません<br>
 * 
 */
public class SJctrHostModeComboModel extends SJctrComboBoxDataModel {
	
	/**
	 * Value of the blank entry: it is stored as "-1", and getSelectedHostModeValue turns that back
	 * into -1.
	 */
	public static final byte HOST_MODE_EMPTY = -1;
	/**
	 * Must match the whole label. For example, "4C [Reserve]" matches, but "4C [Reserve] X" or a
	 * lowercase "4c [Reserve]" do not.
	 */
	private static final String HOST_MODE_PTN ="[0-9A-F]+ \\[Reserve\\]";
	/**
	 * コンストラクタです。<br>
	 * 選択肢の変更になった時に発生するイベントのリスナーを登録します。<br>
	 * 
	 */
	public SJctrHostModeComboModel() {
		// The listener is registered in the constructor, so selections made while the item list is
		// being filled can already send messages.
		initListener();
	}
	
	/**
	 * 選択肢の変更になった時に発生するイベントを処理するリスナーを登録します。<br>
	 * 変更になった時には、ホストモードオプションテーブルへの<br>
	 * メッセージイベントに使う<br>
	 * テーブルへのメッセージ通知によって、テーブルのリストが<br>
	 * 変更になります。<br>
	 * 
	 */
	private void initListener(){
		
	    //選択肢の変更になった時に発生するイベントの処理を定義するリスナーを追加します。
		addItemSelectListener(new SJctrItemSelectListener() {
			/**
		     * {@code SJctrItemSelectEvent.isSelect()}によって選択肢が<br>
			 * 選択されていれば、<br>
			 * メッセージイベントを発生（選択されたホストモードの値を通知します）します。<br>
			 * @param event アイテム選択イベント
			 */
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only select events send a message; the value sent is the newly selected host
				// mode parsed as a byte.
				if(event.isSelect()){
				    //選択肢の変更により、ホストオプションリストの再作成をするため、
				    //メッセージイベントを発生します。変更後の値を通知します。
				    fireMessageEvent(SJctrHostModeOptTableModel.NOTIFY_HMO_TBL.CHANGE_COMBO_BOX, getSelectedHostModeValue());
				}
			}
		}) ;
	}
	
	/**
	 * 選択肢を初期化します。<br>
	 * 　＊ホストモード選択肢に合わせて選択肢にデータを登録します。<br>
	 *   　＊－：選択肢<br>
	 *   　＊ホストモード名：値<br>
	 * 
	 * @param portUtil ポートに関するユーティリティー
	 * 
	 */
	public final void initItemList(SJctrPortUtility portUtil) {
		//パッチを強制的に反映するか
		boolean sysoptflg = getSystemOption(); 
		
		// The pattern is compiled once per call, before the loop, and reused for each of the 80
		// labels.
		Pattern pattern = Pattern.compile(HOST_MODE_PTN);
		
		// Walks the values 0 to 79. The upper bound 80 fits in a byte, so the loop variable cannot
		// overflow.
		for(byte byHostMode=0;byHostMode<80;byHostMode++){
		
			String str = portUtil.toHostModeDisplay(byHostMode);
			// With the option on, every label is added; with it off, labels matching HOST_MODE_PTN
			// are skipped.
			if(sysoptflg == false){//システムオプション無効 : Reserveは追加しない                                                             
				Matcher matcher = pattern.matcher(str);                                          
				boolean bMatch = matcher.matches();                                              
				                                                                                 
				if ( bMatch == false ) {                                                         
					// The value is the decimal text of the host mode (for example 12 becomes
					// "12"), which getSelectedHostModeValue parses back.
					addItem(Byte.toString(byHostMode), str);                                     
				}                                                                                
			}else{                                                                               
				addItem(Byte.toString(byHostMode), str);                                         
			}                                                                                    
		}
		
		//初期選択肢の設定
		setSelectedIndex(0);
	}
	
	/**
	 * 許可されたホストモードを選択肢として、リストを作成します。<br>
	 * @param portUtil ポートに関するユーティリティー
	 * @param selectHostMode 選択されたホストモード
	 * 
	 */
	public final void initItemListWithSelect(SJctrPortUtility portUtil, Byte selectHostMode) {
		//パッチを強制的に反映するか
		boolean sysoptflg = getSystemOption(); 
		
		// Same list-building as initItemList, except that one reserved entry can be kept.
		Pattern pattern = Pattern.compile(HOST_MODE_PTN);
		
		for(byte byHostMode=0;byHostMode<80;byHostMode++){
		
			String str = portUtil.toHostModeDisplay(byHostMode);
			// If selectHostMode is 5 and label 5 is "5 [Reserve]", entry 5 is still added; other
			// reserved labels are dropped.
			if(sysoptflg == false){//システムオプション無効 : Reserveは追加しない（選択中のホストモードは除く）                                                             
				Matcher matcher = pattern.matcher(str);                                          
				boolean bMatch = matcher.matches();                                              
				                                                                                 
				// The Byte argument is unboxed for the comparison, which only happens for matching
				// labels. A null selectHostMode would throw there.
				if ( bMatch == false || byHostMode == selectHostMode) {                                                         
					addItem(Byte.toString(byHostMode), str);                                     
				}                                                                                
			}else{                                                                               
				addItem(Byte.toString(byHostMode), str);                                         
			}                                                                                    
		}
		
		//初期選択肢の設定
		setSelectedIndex(0);
	}
	
	/**
	 * システムオプション847が有効かを取得します。<br>
	 * @return パッチを強制的に反映するか (true:有効)
	 */
	private boolean getSystemOption(){
		// System options are read from the cache of the data controller this model is attached to;
		// the cast assumes it is an SJctrWizardDataController.
		SJctrWizardDataController dc = (SJctrWizardDataController)getDataController();
		
		//オプションリストを取得します。
		List<?> optList = (List<?>)dc.getCache(SJctrGetSystemOption.class);
		SJmoThroughRmiData rmiData ;
		Robj_interface_DKCgetSystemOption[] sysOptList ;
				
		boolean sysoptflg = false;
		// With no cache entry, or an empty list, the option counts as off.
		if(optList != null && optList.size() > 0 ){
			
			rmiData = (SJmoThroughRmiData)optList.get(0);
			// Only the first cached element is used; its RMI payload is cast to an array of system
			// option objects.
			sysOptList = (Robj_interface_DKCgetSystemOption[])rmiData.getObjRmi() ;
			
			for(Robj_interface_DKCgetSystemOption sysopt : sysOptList){
				int clpr = sysopt.getNCLPR() ;
				if(clpr == -1){
					// Only entries whose CLPR number is -1 are checked. If several have -1, the
					// last one decides the result, and if none do, it stays false.
					sysoptflg = sysopt.isEnable(847) ;
				}
			}
		}
		return sysoptflg;
	}
	
	/**
	 * ホストモードの選択肢を初期化します。ブランクを含みます。<br>
	 * 以下の処理を順番に実行させます。<br>
	 * @param portUtil ポートに関するユーティリティー
	 * 
	 */
	public final void initItemListWithEmpty(SJctrPortUtility portUtil) {
		// The blank entry is added before initItemList appends the host modes 0 to 79.
		addItem(Byte.toString(HOST_MODE_EMPTY), "");
		initItemList(portUtil);
	}
	/**<br>選択されたホストモードの値を取得します。<br>
	 * @return 選択されたホストモードの値を取得します。<br>
	 * 
	 */
	public byte getSelectedHostModeValue(){
		// The selection string is parsed with Byte.valueOf, so "12" gives 12 and "-1" gives -1. A
		// null or non-numeric selection throws NumberFormatException.
		String str = getSelection();
		byte hostMode = Byte.valueOf(str);
		return hostMode;
	}

}
