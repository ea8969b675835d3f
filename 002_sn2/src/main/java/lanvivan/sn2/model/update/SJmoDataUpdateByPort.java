/*
 * Turns port bitsets into RJiPortIndex arrays for remote calls. Callers hand in the matching and
 * differing port bitsets through setEqPort and setDiffPort. getEqPortIndex returns ports set in
 * both bitsets, and getDiffPortIndex returns every port set in the differing bitset. Both scan
 * port numbers from 0 up to SJmoDataMacro_IF.MAX_PORTNUM, so results come in ascending port order
 * and are zero-length, not null, when nothing is set.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**************************************************************************
 * 機能概要       ：ポート差分を取得しそのポートを条件にリモートメソッドを告示する
 *                 指定した連想配列のモデルデータを更新
 * 機能説明       ：
 * 注意事項       ：None
 * 備考           ：None
 **************************************************************************/
public abstract class SJmoDataUpdateByPort extends SJmoDataUpdate{
	
	/** 差分ポート情報***/
	protected RJiPortIndex[] m_PortIndex = null;
	
	/** 差分ポート情報 ***/
	protected BitSet m_bsPort = new BitSet(SJmoDataMacro_IF.MAX_PORTNUM);
	
	/** 一致したポート情報 ***/
	protected BitSet m_bsEqPort = new BitSet(SJmoDataMacro_IF.MAX_PORTNUM);
	
	/** 不一致ポート情報 ***/
	protected BitSet m_bsDiffPort = new BitSet(SJmoDataMacro_IF.MAX_PORTNUM);
	
	/***************************************************************************
	 * 処理名  ：一致PortIndexを取得
	 *
	 * 機能説明：一致かつ不一致情報にも存在するポートindexを返す
	 *
	 * 引数    ：
	 *
	 * 戻り値  ：一致ポートIndexのArray
	 *
	 **************************************************************************/
	protected RJiPortIndex[] getEqPortIndex(){
		RJiPortIndex[] portIndex = null;
		ArrayList<RJiPortIndex> alPortIndex = new ArrayList<RJiPortIndex>();
		
		int iLpCnt = 0;
		
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_PORTNUM; iLpCnt++){
			
			if(true == m_bsEqPort.get(iLpCnt)){ 
				// A port is kept only if it is set in both bitsets; for example, eq {0,2} and diff
				// {2,3} give port 2.
				if(true == m_bsDiffPort.get(iLpCnt)){
					RJiPortIndex port = new RJiPortIndex();
					// The port number is narrowed to short, so MAX_PORTNUM must fit in a short.
					port.setSPort((short)iLpCnt);
					alPortIndex.add(port);
				}
			}
		}
		portIndex = new RJiPortIndex[alPortIndex.size()];
		for(iLpCnt = 0; iLpCnt < alPortIndex.size(); iLpCnt++){
			portIndex[iLpCnt] = alPortIndex.get(iLpCnt);
		}
		return portIndex;
	}
	
	/***************************************************************************
	 * 処理名  ：不一致PortIndexを取得
	 *
	 * 機能説明：不一致となったポートindexを返す
	 *
	 * 引数    ：
	 *
	 * 戻り値  ：不一致ポートIndexのArray
	 *
	 **************************************************************************/
	protected RJiPortIndex[] getDiffPortIndex(){
		RJiPortIndex[] portIndex = null;
		
		ArrayList<RJiPortIndex> alPortIndex = new ArrayList<RJiPortIndex>();
		
		int iLpCnt = 0;
		
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_PORTNUM; iLpCnt++){
			
			// The matching bitset is not consulted here.
			if(true == m_bsDiffPort.get(iLpCnt)){
				RJiPortIndex port = new RJiPortIndex();
				port.setSPort((short)iLpCnt);
				alPortIndex.add(port);
			}
		}
		portIndex = new RJiPortIndex[alPortIndex.size()];
		for(iLpCnt = 0; iLpCnt < alPortIndex.size(); iLpCnt++){
			portIndex[iLpCnt] = alPortIndex.get(iLpCnt);
		}
		return portIndex;
	}
	
	/***************************************************************************
	 * 処理名  ：setEqPort
	 *
	 * 機能説明：eqPortインスタンスにbitsetを渡す
	 *
	 * 引数    ：BitSet eqPort:引数用ポート情報BitSet
	 *
	 * 戻り値  ：なし
	 *
	 **************************************************************************/
	public void setEqPort(BitSet eqPort){
		// The BitSet reference is kept as given, so the caller's later changes show up in the
		// getters.
		m_bsEqPort = eqPort;
	}
	
	/***************************************************************************
	 * 処理名  ：setDiffPort
	 *
	 * 機能説明：diffPortインスタンスにbitsetを渡す
	 *
	 * 引数    ：BitSet diffPort::引数用ポート情報BitSet
	 *
	 * 戻り値  ：なし
	 *
	 **************************************************************************/
	public void setDiffPort(BitSet diffPort){
		// Same reference handling as setEqPort.
		m_bsDiffPort = diffPort;
	}
}
