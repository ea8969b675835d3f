/*
 * Variant of the MP package column that shows the current MP blade ID of each LDEV detail row
 * instead.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細情報から、MP Blade IDカラムの明細を作成する
 */
public class SJctrMPBladeIDColumnFromLdevDetail extends SJctrMPPKGColumnFromLdevDetail {

	// コンストラクタ
	public SJctrMPBladeIDColumnFromLdevDetail( String key ) {
		super( key );
		setPartsId( "MP_BLADE_ID" );
	}
	
	/** 表示文字列を取得する(SJctrColumn_IF)
	 * @see SJctrColumn#toDispString(List)
	 */
	public String toDispString( List<?> dataList ) {
		// The question mark is only a starting value, since both branches below assign a new one.
		String 				dispMpBladeId 	= "?";        //表示MP_BLADE_ID
		
		//データ情報取得
		SJmoLdevDetail detail = (SJmoLdevDetail) dataList.get(0);
		byte mpBladeId = detail.getByCurrentMPBladeID();
		
		//各種ユーティリティ
		SJctrComUtility util = getTable().getComUtility();
		
		// A blade ID of -1 shows the guidance text for automatic assignment; any other byte value
		// is formatted by the ownership utility with the help of the common utility.
		if( mpBladeId == -1 )
		{
			//"自動"の場合には、固定文字列でセット
			dispMpBladeId = util.getGuidance( "AUTO" );
		}
		else
		{
			dispMpBladeId = SJctrOwnerShipUtility.toMpBladeIdDisplay( util, mpBladeId );
		}
		return dispMpBladeId;
	}

	
}
