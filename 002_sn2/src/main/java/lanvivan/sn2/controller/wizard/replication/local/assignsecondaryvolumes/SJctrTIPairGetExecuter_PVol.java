/*
 * Collects TI pairs that still lack a secondary volume beneath the root P-VOLs the user selected,
 * and checks both the selection and the result. checkInputData stores and sorts the selected roots
 * in selectRootVolList, and later steps binary-search that list, so it must run first.
 * checkConstractData sums the pair counts of those roots from the cached status. getTIPair sends a
 * key-value request and turns the response into SJctrCreateTIPairInfo entries. checkGetInfo builds
 * an error table for roots whose pairs span deeper hierarchy levels or that yield no pair, using
 * inherited fields such as poolNameList, ldevLUPathMap and tiPVolMuSSGrpInfo along the way.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTIPVolSnapshotGroupInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 配下のClone未作成のペア情報の取得、表示時のエラーチェック、入力情報(ペア情報)の取得を司る。<br>
 */
public class SJctrTIPairGetExecuter_PVol extends SJctrTIPairGetExecuter {

	/**	選択されたPVolを格納したリスト */
	private List<SJmoTiPvolInfo>	selectRootVolList	= Collections.emptyList() ;
	/**
	 * 入力データのチェック処理。<br>
	 *
	 * @param inputDataList 入力データ
	 * @return true:入力データ有効、false:無効。
	 */
	public boolean checkInputData( List<?> inputDataList ) {

		// Every element must be an SJmoTiPvolInfo for the unchecked cast below; any other type
		// leads to createError with code 107001.
		for( Object inputData : inputDataList ) {
			if( !( inputData instanceof SJmoTiPvolInfo ) ) {
				SJctrCreateTIPairUtility.createError( 107001 ) ;
			}
		}

		// The caller's list is taken by reference and sorted in place, so the caller sees the new
		// order; this sort is what lets checkConstractData, createAvailablePairListKeyValue and
		// getRootVolListMultipleHierarchy binary-search it.
		selectRootVolList	= (List<SJmoTiPvolInfo>)inputDataList ;
		Collections.sort( selectRootVolList ) ;

		return true ;
	}
	/**
	 * 構築データのチェック処理。<br>
	 *
	 * @return true:構築データ有効、false:無効。
	 */
	public boolean checkConstractData() {

		// 関連データの取得
		List<SJmoTiPvolStatus>	tiPVolStatusList	= (List<SJmoTiPvolStatus>)getCache( SJmoGetTiPvolStatus.class ) ;
		// The TI P-VOL status cache must hold at least one entry, and only the first entry is read
		// below; a null or empty cache is logged and passed to createError with 107002.
		if( ( tiPVolStatusList == null ) || tiPVolStatusList.isEmpty() ) {
			SJctrLogUty.warn( this.getClass().getSimpleName(), "checkConstructData", "SJmoTiPvolStatus is null or Empty." ) ;
			SJctrCreateTIPairUtility.createError( 107002 ) ;
		}

		SJmoTiPvolStatus	tiPVolStatusInfo	= tiPVolStatusList.get( 0 ) ;
		// Arrays.binarySearch below requires this array to be sorted in the same order
		// SJmoLdevIndex compares by.
		SJmoTiPvolInfo[]	tiPVolArray			= tiPVolStatusInfo.getTiPvolInfo() ;

		// ルートPVOLごとに作成ペア数を加算
		int		ssDataNum	= 0 ;
		// Adds getPairnum for each selected root, so the limit below applies to all selected roots
		// together.
		for( SJmoLdevIndex selectPVol : selectRootVolList ) {
			// LDEVと構成マネージャ中のT-Iルートボリュームリストをバイナリサーチ
			int		index	= Arrays.binarySearch( tiPVolArray, selectPVol ) ;	// バイナリサーチ
			// 見付からなかった場合
			if( index < 0 ) {
				// A negative search result means the selected root is not among the roots in the
				// status cache; this calls createError with 206525.
				SJctrCreateTIPairUtility.createError( 206525 ) ;
			}

			SJmoTiPvolInfo		tiPVolInfo	= tiPVolArray[ index ] ;
			ssDataNum	+= tiPVolInfo.getPairnum() ;
		}

		// ペア数＞32768ならば、エラー
		if( ssDataNum > 32768 ) {
			// Example: roots with 20000 and 13000 pairs give 33000, which exceeds 32768 and yields
			// error 205159; a total of exactly 32768 passes.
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

		// 選択されたRoot Pvol数を取得
		int	getNum	= selectRootVolList.size() ;
		// 取得用情報格納クラスの作成
		MRCFgetTiPvolPairParam	param	= new MRCFgetTiPvolPairParam() ;
		// 選択されたRoot Pvol数をセット
		param.setPvolNum( getNum ) ;
		// 選択されたRoot Pvol分のRJILdev IndexのArrayを作成
		RJiLDEVIndex[]			getLdevArray	= new RJiLDEVIndex[ getNum ] ;

		// 選択されたPVol分のRJILdev Indexをセットする。
		for( int index = 0 ; index < getNum ; index++ ) {
			// 対象Root Pvol情報の取得
			SJmoLdevIndex	pVolIndex	= selectRootVolList.get( index ) ;
			// 対象Root PvolのRJILdev Indexを作成
			RJiLDEVIndex	getLdev	= new RJiLDEVIndex() ;
			// IndexをセットしたRJILdev Indexを取得用Arrayにセット
			getLdev.setLDEVIndex( pVolIndex.getSLdkc() , pVolIndex.getSCu() ,pVolIndex.getSLdev() ) ;
			// Array order follows selectRootVolList, which checkInputData has sorted.
			getLdevArray[ index ]	= getLdev ;
		}

		// 取得用情報格納クラスへRJILdev Index Arrayをセット
		param.setPvolList( getLdevArray ) ;

		// SaNAvigator取得情報格納クラスを生成、セット。
		MRCFgetTiPvolPairInfo_IN	input	= new MRCFgetTiPvolPairInfo_IN() ;
		input.setTiPvolPairParam( param ) ;

		return new SJctrGetMRCFgetTiPvolPairParam( input ) ;
	}
	/**
	 * RMIへのデータ取得リクエストの送信処理<Key-Value>。<br>
	 *
	 * @return SanResponse
	 * @throws SJctrTiReplicationUtility.makeException() RMI通信エラーの場合例外発生。
	 */
	protected SanResponse	getThroughRmiDataKeyValue() {
		// Builds the tree-pair request from the selected roots and sends it through the data
		// controller dc; a SanDataException from either step is logged and rethrown as the
		// exception from makeException with code 107001.
		try {
			// リクエスト作成
			SanRequest	sanRequest	= SJctrTiReplicationUtility.getTreePairsSanRequestFromTiPvolInfo( selectRootVolList, dc ) ;
			// SVP―Server間通信
			SanResponse sanResponse	= SJctrTiReplicationUtility.getTreePairSanResponseFromTiPvolInfo( sanRequest, dc ) ;

			return sanResponse ;

		} catch ( SanDataException sdex ) {
			SJctrLogUty.error( "SJctrTIPairGetExecuter_PVol" , "getThroughRmiDataKeyValue" , sdex.getMessage() ) ;
			throw SJctrTiReplicationUtility.makeException( 107001 );
		}
	}
	/**
	 * TIペアの取得。<br>
	 *
	 * @return TIペアリスト
	 */
	@SuppressWarnings("unchecked")
	protected List<SJctrCreateTIPairInfo> getTIPair() {
		// Create output information and set Input information.
		SanResponse	sanResponse	= getThroughRmiDataKeyValue() ;

		// 取得したデータからSJctrCreateTIPairInfoのリストを作成して、返す。
		return createAvailablePairListKeyValue( sanResponse, selectRootVolList ) ;
	}

	/**
	 * 取得したKey-Valueデータから、S-VOL未割当のTIペア情報リストを作成する。<br>
	 *
	 * @param rmiData 取得データ
	 * @param selectPVolList 選択されたルートPVOLリスト
	 * @return TIペアリスト
	 */
	protected List<SJctrCreateTIPairInfo> createAvailablePairListKeyValue( SanResponse rmiData, List<SJmoTiPvolInfo> selectPVolList ) {
		// A null response gives an empty list rather than an error.
		if( rmiData == null ) { return new ArrayList<SJctrCreateTIPairInfo>() ; }

		List<SJctrCreateTIPairInfo>		retList			= new ArrayList<SJctrCreateTIPairInfo>() ;	// 返すためのリスト

		try {
			// Response shape read here: RootLdevs holds root objects, each with an Id triple and
			// an optional TiPairs list of pair objects.
			SanList							rootLdevList	= rmiData.getList( "RootLdevs" ) ;				// List
			// Pool名称を取得するMap
			Map<Integer, SJmoPoolNameInfo>	poolNameMap		= new HashMap<Integer, SJmoPoolNameInfo>( poolNameList.size() ) ;

			// One SJmoTiPvolMu is reused as the search key for every pair, its LDEV and MU
			// overwritten each time, so it must not be kept beyond a single lookup.
			SJmoTiPvolMu					pVolMu			= SJctrCreateTIPairUtility.createTiPVolMuInfo() ;

			// ルートLDEVごとに回す。
			for( SanObject rootLdev : rootLdevList ) {
				// Roots without a TiPairs member contribute nothing.
				if( rootLdev.getMember( "TiPairs" ) == null ) {
					continue ;
				}

				int[]		rootLdevId		= rootLdev.getIntArray( "Id" ) ;
				SJmoLdevIndex	rootLdevIndex	= new SJmoLdevIndex() ;
				// The Id array holds the three LDEV index parts in order, each narrowed to short.
				rootLdevIndex.setLdevIndex( ( (short)rootLdevId[ 0 ] ), ( (short)rootLdevId[ 1 ] ), ( (short)rootLdevId[ 2 ] ) ) ;

				// Root VolのPOOL-IDを取得
				int				searchIndex	= Collections.binarySearch( selectPVolList, rootLdevIndex ) ;	// バイナリサーチ
				// A root absent from the selected list is logged and skipped, because its pool ID
				// comes from the selected entry.
				if( searchIndex < 0 ) {
					SJctrLogUty.warn( this.getClass().getSimpleName(), "createAvailablePairList",
							"Root LDEV not Found. RootLdev : "	+ rootLdevId[ 0 ] + ":" + rootLdevId[ 1 ] + ":" + rootLdevId[ 2 ] ) ;
					continue ;
				}
				int				poolId		= selectPVolList.get( searchIndex ).getPoolid() ;

				// Map内に、このPOOL-IDのPOOL名情報があるかチェック
				SJmoPoolNameInfo	poolNameInfo	= poolNameMap.get( poolId ) ;

				// Map内にPOOL-IDの情報が無ければ
				if( poolNameInfo == null ) {
					// PoolIndexで名称取得
					SJmoPoolIndex	poolIndex	= new SJmoPoolIndex() ;
					// Pool names are cached in poolNameMap by pool ID, so poolNameList, which must
					// be sorted for binarySearch, is searched once per distinct pool, and later
					// roots in the same pool reuse the cached entry.
					poolIndex.setPoolId( poolId ) ;

					searchIndex	= Collections.binarySearch( poolNameList, poolIndex ) ;	// バイナリサーチ
					if( searchIndex < 0 ) {
						SJctrLogUty.warn( this.getClass().getSimpleName(), "createAvailablePairList",
								"POOL notFound . POOL ID:" + SJctrComUtility.toDecString( poolId ) ) ;
						// This continue belongs to the root loop, so a missing pool name drops
						// every pair of this root, not just one pair.
						continue ;
					}
					poolNameInfo	= poolNameList.get( searchIndex ) ;

					// Map内にPooldIDの、名称情報を保存
					poolNameMap.put( poolId, poolNameInfo ) ;
				}

				// ペア情報取得
				SanList		 treePairList = rootLdev.getList( "TiPairs" ) ;
				for( SanObject pair : treePairList ) {
					// PVolのLDEV情報を抽出
					SanObject	sanObjPvolInf	= pair.getObj( "PrimaryVolume" ).getObj( "Ldev" ) ;
					int[ ]			pvol	= sanObjPvolInf.getIntArray( "Id" ) ;
					SJmoLdevIndex	pVolIndex	= new SJmoLdevIndex() ;
					pVolIndex.setLdevIndex( ( (short)pvol[ 0 ] ), ( (short)pvol[ 1 ] ), ( (short)pvol[ 2 ] ) ) ;

					// Pairs that already have a SecondaryVolume are left out; only unassigned
					// pairs reach the result list.
					if( pair.getMember( "SecondaryVolume" ) != null ) {
						continue ;
					}

					SJmoLdevIndex	sVolIndex	= new SJmoLdevIndex() ;
					int[ ]			svol		= { -1, -1, -1 } ;
					// Each part of the S-VOL index is set to -1, marking that no secondary volume
					// is assigned.
					sVolIndex.setLdevIndex( ( (short)svol[ 0 ] ), ( (short)svol[ 1 ] ), ( (short)svol[ 2 ] ) ) ;

					// このプライマリーボリュームに対するLUパスを取得する。
					int				pVolIndexKey=   SJctrReplicationUtility.getLdevIndexKey( pVolIndex ) ;
					// ldevLUPathMap is keyed by getLdevIndexKey; when the P-VOL has several LU
					// paths only the first is kept, and with none the path stays null.
					List<SJmoPortLunDetail>	luPathList	= ldevLUPathMap.get( pVolIndexKey ) ;	// キーに対応するLUパスの取得
					SJmoPortLunDetail		pVolLuPath	= null ;
					if( ( luPathList != null ) && !luPathList.isEmpty() ) {
						// LUパスがあればリストの先頭のLUパスを利用する。
						pVolLuPath	= luPathList.get( 0 ) ;
					}

					short muNum = (short)pair.getInt( "MirrorUnit" ) ;

					// P-VOL、MU番号に対応するTI-SS用グループ名の取得。
					pVolMu.setLdevIndex( pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev() ) ;
					// The P-VOL and MU are looked up in tiPVolMuSSGrpInfo, which must be sorted by
					// PVOLMU_COMP; when no entry matches, snapshotGrpInfo stays null.
					pVolMu.setMu( muNum ) ;
					// バイナリサーチ
					searchIndex = Collections.binarySearch( tiPVolMuSSGrpInfo, pVolMu, PVOLMU_COMP ) ;
					SJmoSnapshotSetInfo	snapshotGrpInfo	= null ;
					// 見つかった場合
					if( searchIndex >= 0 ) {
						SJctrTIPVolSnapshotGroupInfo	pVolMuSSGrpInfo	= tiPVolMuSSGrpInfo.get( searchIndex ) ;
						SJmoTiSnapshotPair				ssGrpPairInfo	= pVolMuSSGrpInfo.getTiSSPairInfo() ;
						// The snapshot ID of the group pair is narrowed to int to query ssGrpMgr
						// for the group's set information.
						int								ssGrpId			= (int)ssGrpPairInfo.getSnapshotID() ;
						// TI-SS用グループ名の取得。
						snapshotGrpInfo	= ssGrpMgr.getSnapshotSetInfo( ssGrpId ) ;
					}

					// ペア状態を取得
					short					pairStatus	= (short)pair.getInt( "Status" ) ;
					// スナップショット日時を取得
					Date	ssDate	= new Date() ;
					// ペア状態が560の場合のみ、スナップショット日時をGMTとして算出
					if( 560 == pairStatus ) {
						// SnapshotDate holds year, month, day, hour, minute and second; only pairs
						// with status 560 get a date, and all others get null.
						int[ ]		snapDate	= pair.getIntArray( "SnapshotDate" ) ;
						Calendar	calSnap		= Calendar.getInstance() ;
						calSnap.setTimeZone( TimeZone.getTimeZone( "GMT" ) ) ;
						// Calendar months are zero-based, so the month is reduced by one: a month
						// value of 1 becomes 0, January; all fields are interpreted as GMT.
						calSnap.set( snapDate[ 0 ], snapDate[ 1 ]-1, snapDate[ 2 ], snapDate[ 3 ], snapDate[ 4 ], snapDate[ 5 ] ) ;
						ssDate	= calSnap.getTime() ;
					} else {
						ssDate	= null ;
					}

					// Cascade情報の取得
					boolean		bCascade		= pair.getBoolean( "Cascade" ) ;
					// Clone情報の取得
					boolean		bClone			= pair.getBoolean( "Clone" ) ;

					// ペア情報クラスを作成し、リターンリストに格納。
					SJctrCreateTIPairInfo createTiPairInfo	= new SJctrCreateTIPairInfo(
																					pVolLuPath, pVolIndex, sVolIndex,
																					snapshotGrpInfo, poolNameInfo,
																					muNum, pairStatus, ssDate,
																					bCascade, bClone,
																					rootLdevIndex ) ;
					retList.add( createTiPairInfo ) ;
				}
			}
		} catch ( SanDataException e ) {
			// Any SanDataException while reading response fields is logged and rethrown through
			// makeException with code 107001, so a partly built list is not returned.
			SJctrLogUty.error( "SJctrTIPairGetExecuter_PVol" , "getTIPair()" , e.getMessage() ) ;
			throw SJctrTiReplicationUtility.makeException( 107001 );
		}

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

		// P-VOL比較用
		Comparator<Object>	pVolComp	= SJctrCreateTIPairInfo.CreatePVolComparator() ;

		// エラーテーブル用
		List<SJctrErrorColumnData>	errColumnList	= new ArrayList<SJctrErrorColumnData>( selectRootVolList.size() ) ;

		// 調査用ペア構成管理クラスを取得
		List<SJmoLocalReplicationPairVolInfoMgr>	pairMgrList	= (List<SJmoLocalReplicationPairVolInfoMgr>)getCache( SJmoGetLocalReplicationPairVolInfoMgr.class ) ;

		// The local replication pair manager cache must be non-empty; otherwise createError is
		// called with 107002.
		if( ( pairMgrList == null ) || pairMgrList.isEmpty() ) {
			SJctrCreateTIPairUtility.createError( 107002 ) ;
		}
		@SuppressWarnings("unused")
		SJmoLocalReplicationPairVolInfoMgr	pairMgr	= pairMgrList.get( 0 );

		// 1hierarch以上のTree構成があればエラー
		List<SJmoTiPvolInfo>	rootLdevIndexList	= getRootVolListMultipleHierarchy( tiPairList ) ;
		// If any returned pair lies below its root, only those roots are reported, with code
		// 206319, and the missing-pair check in the else branch is skipped.
		if( rootLdevIndexList.size() >= 1 ) {
			for( SJmoTiPvolInfo rootLdev : rootLdevIndexList ) {
				SJctrError	error	= new SJctrError( 209, 22, 206319 ) ;
				// 対象ルートボリュームのLDEVIndexはIndex順にソートされる
				SJctrErrorColumnData errColumn	= new SJctrErrorColumnData( rootLdev, error ) ;
				errColumnList.add( errColumn ) ;
			}
		} else {
			for( SJmoLdevIndex selectPVol : selectRootVolList ) {
				// The binary search uses the P-VOL comparator, so tiPairList must already be
				// ordered by it; a selected root that matches no pair's P-VOL is reported with
				// 206165.
				if( Collections.binarySearch( tiPairList, selectPVol, pVolComp ) < 0 ) {
					SJctrError	err	= new SJctrError( 209, 22, 206165 ) ;
					SJctrErrorColumnData errColumn	= new SJctrErrorColumnData( selectPVol, err ) ;
					errColumnList.add( errColumn ) ;
				}
			}
		}

		if( !errColumnList.isEmpty() ) {
			// エラーテーブル表示

			// エラーテーブルを作成するためのデータモデルを作成
			List<SJmoLdevIndex>		errLdevList	= new ArrayList<SJmoLdevIndex>( errColumnList.size() ) ;

			for( SJctrErrorColumnData errColumn : errColumnList ) {
				// The keys are the LDEV indexes stored when each error column was created; they
				// are sorted here to give the table its row order.
				SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj() ;
				errLdevList.add( errLdev ) ;
			}
			Collections.sort( errLdevList ) ;

			// The table model is prepared in this order: controller, guidance, model, data split,
			// key rows, then the data model, before createErrorTable displays it.
			SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel() ;
			errTable.setDataController( dc ) ;
			errTable.initGuidance( dc.getOwner().getComUtility() ) ;
			errTable.createModelDirect() ;
			errTable.divideModelData( dc.getProxy().getModelDataMap() ) ;
			errTable.setTableKeyData( errLdevList ) ;
			errTable.makeDataModel() ;

			SJctrCreateTIPairUtility.createErrorTable( dc, errTable, errColumnList ) ;
		}

		// The RSG check runs on every call, whether or not an error table was shown.
		checkRSGInfoFromSelectedPairList( tiPairList );

		return true ;
	}

	/**
	 * １hierarch以上のTreeのroot-PVOLのリストを取得<br>
	 * [説明]<br>
	 * 選択TIペアリストに、ページ間に分断されて1hierarch以上のTreeを構成してるペアが存在するか、<br>
	 * 　否かを調査するため、ページ間に分断されて1Hierarch以上の構成をしてるTree別のページから選択された<br>
	 * 　PVOLを、バイナリサーチ可能なリストで出力する(１hierarch以上のPVOLがTIペアリストに存在しない場合は、空のリストを返す)<br>
	 * @param tiPairList TIペアリスト<br>
	 * @return List:１hierarch以上のTreeのPVOLリスト<br>
	 */
	private List<SJmoTiPvolInfo>	getRootVolListMultipleHierarchy( List<SJctrCreateTIPairInfo> tiPairList ) {
		List<SJmoTiPvolInfo>	rtnRootLdevList	= new ArrayList<SJmoTiPvolInfo>() ;

		for( SJctrCreateTIPairInfo pairVolInfo : tiPairList ) {
			// 1Hier以上の構成のTIペアかどうかを判定
			if( isMultipleHierarchyTiPairInfo( pairVolInfo ) ) {
				// ルートボリュームを選択されたPVOLリストから検索
				int	iIndex	= Collections.binarySearch( selectRootVolList, pairVolInfo.getRootLdev() ) ;

				if( iIndex >= 0 ) {
					// contains prevents duplicates, since several pairs can share one root; the
					// list is sorted at the end so that callers can binary-search it.
					if( !rtnRootLdevList.contains( selectRootVolList.get( iIndex ) ) ) {
						rtnRootLdevList.add( selectRootVolList.get( iIndex ) ) ;
					}
				} else {
					// 選択されたPVOLの取得に失敗した場合
					SJctrLogUty.error( "SJctrTIPairGetExecuter_PVol", "getRootVolListMultipleHierarchy" , "TI root volume is not found." ) ;
					// A root that is missing from the selection is logged and passed to
					// createError with 107001.
					SJctrCreateTIPairUtility.createError( 107001 ) ;
				}
			}
		}

		Collections.sort( rtnRootLdevList ) ;
		return rtnRootLdevList ;
	}
	/**
	 *	選択TIペアのPAIR情報のHierarchy調査<br>
	 * [説明]<br>
	 * 　選択TIペアのPVOL情報のHierarchy情報が1以上(ページ間で1Hierarchの構成も含む)であるかのチェックを<br>
	 * 　行う為、SJctrCreateTIPairInfoから調査対象のPVOLがRootVolを示しているかどうかを抽出<br>
	 * @return 判定結果<br>
	 * true :1Hierrchay以上の構成<br>
	 * false:0Hierrcayの構成,又は対象外<br>
	 */
	private boolean	isMultipleHierarchyTiPairInfo( SJctrCreateTIPairInfo pairVolInfo ) {
		boolean	brtn	= false ;
		// P-VOLがRoot-VOLでない場合
		if( pairVolInfo.getPVolIndex().getIndex() != pairVolInfo.getRootLdev().getIndex() ) {
			brtn	= true ;
		}

		return	brtn ;
	}
}
