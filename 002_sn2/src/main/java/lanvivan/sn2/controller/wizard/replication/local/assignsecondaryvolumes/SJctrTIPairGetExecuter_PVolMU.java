/*
 * Works from selected P-VOL and MU pairs instead of root volumes. checkInputData keeps the
 * selection in selectPVolMuList, and checkConstractData limits its size. createGetInputData turns
 * the selection into one request entry per item. getTIPair reads the parent's getThroughRmiData
 * result and converts the returned pairs with the inherited createAvailablePairList. checkGetInfo
 * shows an error table for selections that have no matching pair; unlike the root-volume variant,
 * the selection is stored as given and not sorted.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolMuParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * 配下のClone未作成のペア情報の取得、表示時のエラーチェック、入力情報(ペア情報)の取得を司る。<br>
 */
public class SJctrTIPairGetExecuter_PVolMU extends SJctrTIPairGetExecuter {

	/**	選択されたPVolを格納したリスト */
	protected List<SJmoTiPvolMu>	selectPVolMuList	= Collections.emptyList() ;	
	/**
	 * 入力データのチェック処理。<br>
	 *
	 * @param inputDataList 入力データ
	 * @return true:入力データ有効、false:無効。
	 */
	public boolean checkInputData( List<?> inputDataList ) {

		// Each element must be an SJmoTiPvolMu; otherwise createError is called with 107001.
		for( Object inputData : inputDataList ) {
			if( !( inputData instanceof SJmoTiPvolMu ) ) {
				SJctrCreateTIPairUtility.createError( 107001 ) ;
			}
		}

		// The list is kept by reference and unsorted; checkGetInfo searches tiPairList rather than
		// this list, so its order does not matter there.
		selectPVolMuList	= (List<SJmoTiPvolMu>)inputDataList ;

		return true ;
	}
	/**
	 * 構築データのチェック処理。<br>
	 *
	 * @return true:構築データ有効、false:無効。
	 */
	public boolean checkConstractData() {

		// The limit counts selected entries: 32769 selections yield error 205159, while 32768
		// pass.
		if( selectPVolMuList.size() > 32768 ) {
			SJctrCreateTIPairUtility.createError( 205159 ) ;
		}

		return true ;
	}
	/**
	 * TIペア取得情報クラスの生成。<br>
	 * SJctrTIPairGetExecuterから要求される。
	 *
	 * @return SaNAvigator取得情報
	 */
	protected SJmoGetKind_IF createGetInputData() {

		// 選択されたPvol数を取得
		int	getNum	= selectPVolMuList.size() ;

		// 取得用情報格納クラスの作成
		MRCFgetTiPvolMuParam	tiPvolMuParam	= new MRCFgetTiPvolMuParam() ;

		// 選択されたPvol分のMRCFgetTiPvolMuのArrayを作成
		MRCFgetTiPvolMu[] getPVolMuArray	= new MRCFgetTiPvolMu[ getNum ] ;

		// 選択されたPvol分のPvol情報をセットする。
		for( int index = 0 ; index < getNum ; index++ ) {
			// 対象Pvol情報の取得
			SJmoTiPvolMu		pVolMu			= selectPVolMuList.get( index ) ;
			// 対象PvolのMRCFgetTiPvolMuを作成
			MRCFgetTiPvolMu		getPVolMu		= new MRCFgetTiPvolMu() ;
			// MRCFgetTiPvolMuにPvol情報をセット
			RJiLDEVIndex		pvol			= new RJiLDEVIndex() ;
			// Each request entry carries the P-VOL's three LDEV index parts and its MU number, in
			// selection order.
			pvol.setLDEVIndex( pVolMu.getSLdkc() , pVolMu.getSCu() ,pVolMu.getSLdev() ) ;
			getPVolMu.setPvol( pvol ) ;
			getPVolMu.setMu( pVolMu.getMu() ) ;
			// 情報をセットしたMRCFgetTiPvolMuを取得用Arrayにセット
			getPVolMuArray[ index ]	= getPVolMu ;
		}

		// SaNAvigator取得情報格納クラスを生成、セット。
		MRCFgetTiPvolMuPairInfo_IN	input	= new MRCFgetTiPvolMuPairInfo_IN() ;
		tiPvolMuParam.setTiPvolMu( getPVolMuArray ) ;
		input.setTiPvolMu( tiPvolMuParam ) ;

		return new SJctrGetMRCFgetTiPvolMuParam( input ) ;
	}
	/**
	 * TIペアの取得。<br>
	 *
	 * @return TIペアリスト
	 */
	protected List<SJctrCreateTIPairInfo> getTIPair() {
		// SaNAvigatorから返ってきた情報をこのメソッド内で格納し、最終的にMVCに返すリスト。
		List<SJctrCreateTIPairInfo> retList = Collections.emptyList() ;

		// Get Information from Server.
		SJmoThroughRmiData	getInfo	= getThroughRmiData() ;

		// Get an output information
		Object	objRmi	= getInfo.getObjRmi() ;

		// Temporary Objects
		MRCFgetTiPvolMuPairInfo_OUT	outPut	= (MRCFgetTiPvolMuPairInfo_OUT)objRmi ;
		// The RMI output is cast to MRCFgetTiPvolMuPairInfo_OUT, matching the request built by
		// createGetInputData, and its pair array is then converted by createAvailablePairList.
		MRCFgetTiPairList			tiPairInfoList	= outPut.getDataInf() ;
		MRCFgetTiPairInfo[]			tiPairInfoArray	= tiPairInfoList.getTiPairInfo() ;

		// 取得したデータからSJctrCreateTIPairInfoのリストを作成して、返す。
		retList = createAvailablePairList( tiPairInfoArray ) ;
		
		return retList ;
	}
	/**
	 * 取得したTIペア情報が有効かどうかの判定。<br>
	 *
	 * @param tiPairList TIペアリスト
	 * @return 判定結果
	 */
	protected boolean checkGetInfo( List<SJctrCreateTIPairInfo> tiPairList ) {

		// TIペアリストがnullならエラー
		if( tiPairList == null ) {
			SJctrCreateTIPairUtility.createError( 206165 ) ;
		}

		// P-VOL&MU比較用
		Comparator<Object>			pVolComp		= SJctrCreateTIPairInfo.CreatePVoMuComparator() ;

		// エラーテーブル用
		List<SJctrErrorColumnData>	errColumnList	= new ArrayList<SJctrErrorColumnData>( selectPVolMuList.size() ) ;

		for( SJmoTiPvolMu selectPVolMu : selectPVolMuList ) {

			// tiPairList must be sorted by the P-VOL and MU comparator for this search; a
			// selection with no pair of equal P-VOL and MU is logged and given error 206165.
			if( Collections.binarySearch( tiPairList, selectPVolMu, pVolComp ) < 0 ) {
				// 存在しない場合はエラー情報、エラーエントリ情報を作成。
				SJctrLogUty.error( "SJctrTIPairGetExecuter_PVolMU" , "checkGetInfo" ,
						"Selected pairs not found. P-VOL = "
								+ selectPVolMu.getSLdkc() + ":" + selectPVolMu.getSCu() + ":" + selectPVolMu.getSLdev() + "  MU# = " + selectPVolMu.getMu() ) ;


				SJctrError			err			= new SJctrError( 209, 22, 206165 ) ;
				SJctrErrorColumnData	errColumn	= new SJctrErrorColumnData( selectPVolMu, err ) ;
				errColumnList.add( errColumn ) ;
			}
		}

		if( !errColumnList.isEmpty() ) {
			// エラーテーブル表示

			// エラーテーブルを作成するためのデータモデルを作成
			List<SJmoTiPvolMu>		errPVolMuList	= new ArrayList<SJmoTiPvolMu>( errColumnList.size() ) ;

			for( SJctrErrorColumnData errColumn : errColumnList ) {
				// The keys are the SJmoTiPvolMu selections stored above; they are sorted to set
				// the table's row order.
				SJmoTiPvolMu PVolMu = (SJmoTiPvolMu)errColumn.getKeyObj() ;
				errPVolMuList.add( PVolMu ) ;
			}
			Collections.sort( errPVolMuList ) ;

			SJctrPVolMuErrorTableModel errTable = new SJctrPVolMuErrorTableModel() ;
			errTable.setDataController( dc ) ;
			errTable.initGuidance( dc.getOwner().getComUtility() ) ;
			errTable.createModelDirect() ;
			errTable.divideModelData( dc.getProxy().getModelDataMap() ) ;
			errTable.setTableKeyData( errPVolMuList ) ;
			errTable.makeDataModel() ;

			SJctrCreateTIPairUtility.createErrorTable(
									dc,													/* ダイアログのレイアウト情報参照用 			*/
									errTable,											/* ダイアログ表示内容にするテーブルのテーブルモデル	*/
									errColumnList,										/* エラーエントリ情報 								*/
									PVOLMU_COMP ) ;										/* P-VOL&MU比較用									*/
		}

		// The RSG check runs on every call, whether or not errors were shown.
		checkRSGInfoFromSelectedPairList( tiPairList );

		return true ;
	}
}
