/*
 * One row of the host mode option table: an option number and a status of 0x01 (ON) or 0x00 (OFF).
 * One constructor reads the status from bit iNo of a BitSet, and the other takes the status
 * directly. toString shows the number as text and caches it.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.util.BitSet;

/**
 * ホストモードオプション設定行情報
 */
public class SJctrHostModeOptionTableKey {
	private String objName = null;

	// オプション No.
	private int iOptionNo;
	// オプション ステータス(ON/OFF)
	private int iOptionStatus;

	//コンストラクタ
	public SJctrHostModeOptionTableKey( int iNo, BitSet option ){
		// For example, iNo 5 with bit 5 set in option gives status 0x01, and with bit 5 clear it
		// gives 0x00.
		iOptionNo = iNo;
		//オプションステータスの設定
		if( option.get( iNo ) == true ){
			//ON
			iOptionStatus = 0x01;
		}
		else{
			//OFF
			iOptionStatus = 0x00;
		}
	}
	//コンストラクタ
	public SJctrHostModeOptionTableKey( int iNo, int status ){
		//オプションNo.
		iOptionNo = iNo;
		//ステータス
		iOptionStatus = status;
	}

	public int getSOptionNo(){
		return( iOptionNo );
	}
	public int getIOptionStatus(){
		return( iOptionStatus );
	}
	public void setIOptionStatus( int iStatus )
	{
		iOptionStatus = iStatus;
	}

	@Override
	public String toString()
	{
		if (null == objName)
		{
			// For example, option 12 gives "12". The number cannot be changed after construction,
			// so caching the text is enough.
			objName = Integer.toString(iOptionNo);
		}
		return objName;
	}

}
