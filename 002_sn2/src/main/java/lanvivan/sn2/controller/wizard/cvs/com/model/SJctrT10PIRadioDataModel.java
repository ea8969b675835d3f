/*
 * Runs a radio group of Enable, Disable and a blank dummy button that stands for "no choice".
 * refData() for single creation enables both real buttons and selects Disable. refData(list)
 * combines the LDEVs' T10PI flags bitwise into a status, and setBtnInit turns that status into
 * enabled buttons and a selection. init labels the buttons and selects the dummy only while
 * nothing is selected. Listeners are switched off around each update.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <pre>
 * 処理内容	
 * 				LDEV-LDEV情報処理用モデルクラス
 * 
 * 				Create LDEV、Create LDEVs ともに使用
 * 
 * <アイテムデータ／関連アイテム＞
 * T10PIﾗｼﾞｵﾎﾞﾀﾝ　Enable　コンポ
 * T10PIﾗｼﾞｵﾎﾞﾀﾝ　Disable　コンポ
 * ﾀﾞﾐｰﾗｼﾞｵﾎﾞﾀﾝ	Disable　コンポ
 * 
 * 
 * </pre>
 */
public class SJctrT10PIRadioDataModel extends SJctrRadioButtonGroupDataModel implements SJctrCVSMacro
{	
	/**
	 * The values are bit flags: DISABLE 1 | ENABLE 2 gives MIX 3, and NONDATA 0 sets neither.
	 */
	public static final int STS_NONDATA	= 0;
	private static final int  STS_DISABLE	= 1;
	private static final int  STS_ENABLE	= 2;
	private static final int  STS_MIX		= 3;
	
	public static final String KEY_ENA_BTN = "COM_ENABLE";
	public static final String KEY_DIS_BTN = "COM_DISABLE";
	public static final String KEY_DUMMY   = "COM_DUMMY";
	
	public SJctrT10PIRadioDataModel(){
		super();
		this.add( KEY_ENA_BTN, "ENABLE" );
		this.add( KEY_DIS_BTN, "DISABLE" );
		this.add( KEY_DUMMY, "" );
	}
	
	/**
	 * 各ボタンの値設定を行います。
	 * 値が未設定の場合のみ設定を行い、それ以外は何もしません。
	 * 
	 * ＜未設定判定方法＞
	 * まだ何も選択されていない場合は未設定とします。
	 */
	private void init(){
		// 値設定。未設定時のみ行う
		if( this.getSelect() == null ){
			// This runs only while nothing is selected. Guidance text replaces the constructor's
			// raw labels, and selecting the dummy stops later calls from repeating it.
			this.add( KEY_ENA_BTN, this.getComUtility().getGuidance( "ENABLE" ) );
			this.add( KEY_DIS_BTN, this.getComUtility().getGuidance( "DISABLE" ) );
			this.add( KEY_DUMMY, "" );
			
			this.setEnable( KEY_ENA_BTN, false );
			this.setEnable( KEY_DIS_BTN, false );
			this.setEnable( KEY_DUMMY, false );
			
			this.setSelect( KEY_DUMMY );
		}
		
	}
	
	/**
	 * Create LDEVで使用する場合のボタン設定処理
	 * 
	 */
	public void refData(){
		// Listeners stay off so these programmatic changes do not fire handlers. They are switched
		// back on at the end.
		this.setEnableListener(false);

		this.init();
		this.setEnable( KEY_ENA_BTN, true );
		this.setEnable( KEY_DIS_BTN, true );
		this.setSelect( KEY_DIS_BTN );
		
		this.setEnableListener(true);
	}
	
	/**
	 * Create LDEVsで使用する場合のボタン設定処理
	 * 
	 * @param LdevDetailList 選択された物理ボリュームのリスト
	 * @return int(STS_NONDATA:対象外、STS_ENABLE:すべてEnable、STS_DISABLE:すべてDisable、STS_MIX:混在）
	 */
	public int refData( List<SJctrLDEVDetail> LdevDetailList ){
		this.setEnableListener(false);
		int iAttri = STS_NONDATA;

		this.init();
		
		// 各LDEVのT10PI属性有無のﾁｪｯｸ
		for( int i=0; i<LdevDetailList.size(); i++ ){
			SJctrLDEVDetail ldev = LdevDetailList.get(i);

			byte byVolType = ldev.getByVolumeType();
			// Only volume types 0, 2 and 3 count. Any other type resets the status to NONDATA and
			// stops, dropping bits already set. For example, an Enable LDEV followed by type 5
			// gives 0.
			if( byVolType != 0 &&
			    byVolType != 3 &&
				byVolType != 2 ){
			    
					// 対象外のボリューム種別
					iAttri = STS_NONDATA;	// 未選択扱いとする。
					break;
			}
		    
			// For example, flags true then false give 2|1 = 3 (STS_MIX). An empty list stays at 0.
			if( ldev.getBT10pi() ){
				iAttri = iAttri | STS_ENABLE;
			}else{
				iAttri = iAttri | STS_DISABLE;
			}
		}

		this.setBtnInit( iAttri );
		
		this.setEnableListener(true);
		
		return iAttri;
	}
	
	/**
	 * 各ボタンの有効化、選択設定を行います。<br>
	 * 
	 * @param iAttri ( STS_NONDATA or STS_DISABLE or STS_ENABLE or STS_MIX )
	 */
	private void setBtnInit( int iAttri ){
		
		switch ( iAttri )
		{
		// Both real buttons are disabled and the dummy is selected, so nothing can be chosen.
		case STS_NONDATA:	// T10PI属性がない
			this.setEnable( KEY_ENA_BTN, false );
			this.setEnable( KEY_DIS_BTN, false );
			this.setSelect( KEY_DUMMY );
			
			break;
			
		case STS_DISABLE:	// DISABLEしかなかった
			this.setEnable( KEY_ENA_BTN, true );
			this.setEnable( KEY_DIS_BTN, true );
			this.setSelect( KEY_DIS_BTN );
			break;
			
		case STS_ENABLE:	// Enableしかなかった
			this.setEnable( KEY_ENA_BTN, true );
			this.setEnable( KEY_DIS_BTN, true );
			this.setSelect( KEY_ENA_BTN );
			break;
			
		// Selecting the dummy forces the user to pick one explicitly.
		case STS_MIX:		// EnableとDisable混在しているので、未選択扱いとする
			this.setEnable( KEY_ENA_BTN, true );
			this.setEnable( KEY_DIS_BTN, true );
			this.setSelect( KEY_DUMMY );
			break;
			
		}
	}

	/**
	 * Enableボタンが選択されているかの判定処理を行う
	 * 
	 * @return true:Enable, false:Disable
	 */
	public boolean isEnable(){
		boolean rtn = false;
		
		// Needs a selection to exist, which init guarantees once either refData has run. The dummy
		// returns false, just as Disable does.
		if( this.getSelect().equals( (KEY_ENA_BTN) ) ){
			rtn = true;
		}
		
		return rtn;
	}
}
