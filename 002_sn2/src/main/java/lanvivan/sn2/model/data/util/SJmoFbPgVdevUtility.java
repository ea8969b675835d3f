/*
 * Turns arrays of PG and VDEV index records from the interface layer into lookup structures. These
 * are either hash maps keyed by an FB4+PG string, or sorted nested lists that group PG or VDEV
 * entries under their FB4 value. The hash and list builders first check the array's runtime type
 * and pass VDEV arrays to their VDEV-specific counterparts, so one entry point serves both kinds.
 * The list builders keep every level ordered and insert through Collections.binarySearch, so each
 * new element lands at its sorted position, while an element equal to an existing one is logged
 * and dropped. Helpers build string keys, pick a connector class name from the array type and
 * filter PG records by FB4 range.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail2;
import lanvivan.common.Robj_interface_RJiPGLDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDvInfo;
import lanvivan.sn2.model.data.volume.SJmoFbIndex;
import lanvivan.sn2.model.data.volume.SJmoFbPgInfo;
import lanvivan.sn2.model.data.volume.SJmoFbPgVdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoVdevIndex;

/**
 * FB4 PG VDEV情報の各種操作クラス
 *
 * PG/VDEV情報の整形
 */
public class SJmoFbPgVdevUtility {
	/*
	 * コンストラクタ
	 */
	public SJmoFbPgVdevUtility(){
	}
	
	/**
	 * FB4 PG Infomationを作成し、HashMapに格納する。
	 * Keyは、getStrPgKey()で生成した値を使用する。
	 * @param rmiData インターフェースクラス データ（Robj_interface_RJiPGIndex[]）
	 * @return HashMap (KEY:getStrPgKey()で生成した値 値:Robj_interface_RJiPGIndex)
	 */
	public static HashMap makeHashPgInfo(Robj_interface_RJiPGIndex [] rmiData) throws SJmoException {

		//正常終了判定用
		HashMap pgInfoHash = new HashMap();
		// Null input is an error, but an empty array is accepted and yields an empty map.
		if ( null == rmiData ){
			//入力データ無し時
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makeHashPgInfo");
		}
		// The test is on the array's runtime type, not its elements. When it matches, the returned
		// map holds ArrayLists of VDEV models rather than the raw PG records stored by the loop
		// below, so callers of this raw HashMap must know which kind they passed.
		if ( rmiData instanceof Robj_interface_RJiVDEVIndex[] ){
			//Robj_interface_RJiVDEVIndexは、個別のユーティリティでHASH化する
			pgInfoHash = makeHashVdevInfo((Robj_interface_RJiVDEVIndex[])rmiData);
		}else{
			//入力されたデータは存在するので、HashKeyを生成して格納
			for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ){
				if ( null != rmiData[iObjCnt] ){
					// Records sharing FB4 and PG give the same key, so a later record replaces an
					// earlier one in the map without any log.
					String strKey = getStrPgKey(rmiData[iObjCnt].getIFB4(), rmiData[iObjCnt].getIPG());
					pgInfoHash.put(strKey, rmiData[iObjCnt]);
				}else{
					//データが不正。ログのみ出力
					SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeHashPgInfo");
				}
			}
		}
		//HashPgInformation完成
		return pgInfoHash;
	}

	/**
	 * FB4 VDEV Infomationを作成し、HashMapに格納する。
	 * Keyは、getStrPgKey()で生成した値を使用する。
	 * @param rmiData インターフェースクラス データ（Robj_interface_RJiVDEVIndex[]）
	 * @return HashMap (KEY:getStrPgKey()で生成した値 値:ArrayList(SJmoVdevIndex))
	 */
	public static HashMap<String, ArrayList<Object>> makeHashVdevInfo(Robj_interface_RJiVDEVIndex [] rmiData) throws SJmoException {

		//正常終了判定用
		HashMap<String, ArrayList<Object>> vdHash = new HashMap<String, ArrayList<Object>>();
		if ( null == rmiData ){
			//入力データ無し時
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makeHashVdevInfo");
		}

		//ソートは落ちることがあるので保険をかける
		try{
			//VDEVは各VG毎出力のソートを実施
			Arrays.sort(rmiData, new SJmoVdevComparator());
		}catch(Exception jvExp){
			// Arrays.sort reorders the caller's array in place, so the caller sees it sorted
			// afterwards. Any exception during sorting, including one from the comparator, is
			// reported as code 107001 instead of the 107000 used for null input.
			throw SJmoUtility.getException(201, 23, 107001, "SJmoFbPgVdevUtility", "makeHashVdevInfo");
		}
		
		//入力されたデータは存在するので、Modelに変換
		for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ){
			ArrayList<Object> alVdev = null;
			//Data InfromationをModelのObjectに置き換え
			if ( null != rmiData[iObjCnt] ){
				// The cast assumes makeModelObject turns every VDEV interface record into an
				// SJmoVdevIndex.
				SJmoVdevIndex vdInf = (SJmoVdevIndex)SJmoDataUtility.makeModelObject(rmiData[iObjCnt]);
				//IndexChack
				if ( true == vdInf.isValidIndex() ){
					// Each PG key maps to a list of that PG's VDEV models kept in natural
					// compareTo order, which the binarySearch below depends on.
					alVdev = vdHash.get(getStrPgKey(vdInf.getFB4(), vdInf.getPG()));
					if ( null != alVdev ){
						int iInsertPoint = Collections.binarySearch((java.util.List) alVdev, vdInf);
						// A non-negative result means an equal VDEV is already in the list, so the
						// duplicate is logged and not added.
						if ( 0 <= iInsertPoint ){
							//VdevIndexを検索。同一のデータ(不正データ)が存在。Error出力して、追加処理は終了させる。
							SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeHashVdevInfo", "VDEV Index Error:Index =" + vdInf.getIndex());
						}else{
							//VdevInxdexの格納位置を決定
							iInsertPoint = -iInsertPoint - 1;
							// When nothing is found, binarySearch returns -(insertion point) - 1.
							// A result of -3, for example, becomes index 2, and inserting there
							// keeps the list sorted.
							alVdev.add(iInsertPoint, vdInf);
						}
					}else{
						// The first VDEV seen for this FB4/PG pair starts a new one-element list,
						// which is trivially sorted.
						alVdev = new ArrayList<Object>();
						alVdev.add(vdInf);
						vdHash.put(getStrPgKey(vdInf.getFB4(), vdInf.getPG()), alVdev);
					}
				}else{
					//Index不正、LOG出力して終了
					SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeHashVdevInfo", "VDEV Index Invalid:Index =" + vdInf.getIndex());
				}
			}else{
				//データが不正。ログのみ出力
				SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeHashVdevInfo", "The array element is null. Array element number = " + iObjCnt);
			}
		}

		//HashPgInformation完成
		return vdHash;
	}
	
	/**
	 * FB4 PG Infomationを作成し、ArrayListに格納する。
	 * @param rmiData インターフェースクラス データ（Robj_interface_RJiPGIndex[]）
	 * @return ArrayList(要素:SJmoFbPgInfo)
	 */
	public static ArrayList<SJmoFbPgInfo> makeAlFbPgInfo(Robj_interface_RJiPGIndex [] rmiData) throws SJmoException {

		//正常終了判定用
		ArrayList<SJmoFbPgInfo> alRet = new ArrayList<SJmoFbPgInfo>();

		// Null is rejected, while an empty array returns an empty list.
		if ( null == rmiData ){
			//入力データ無し時
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makeAlFbPgInfo");
		}

		//Robjに入っている型を調査。
		if ( rmiData instanceof Robj_interface_RJiVDEVIndex[] ){
			//Robj_interface_RJiVDEVIndexは、個別のユーティリティを適用
			alRet = makeAlFbPgVdevInfo((Robj_interface_RJiVDEVIndex[])rmiData);
		}else{

			//ソートは落ちることがあるので保険をかける
			try{
				//PGは各ドライブ毎出力のソートを実施
				Arrays.sort(rmiData, new SJmoPgComparator());
			}catch(Exception jvExp){
				// As in makeHashVdevInfo, the sort reorders the caller's array in place, and a
				// sort failure becomes code 107001.
				throw SJmoUtility.getException(201, 23, 107001, "SJmoFbPgVdevUtility", "makeAlFbPgInfo");
			}

			//入力されたデータは存在するので、Modelに変換し、FBとPGの対応をARRAYLISTに格納
			for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ){
				SJmoFbPgInfo fbPgInfo = null;
				if ( null != rmiData[iObjCnt] ){
					//Data InfromationをModelのObjectに置き換え
					SJmoPgIndex pgInf = (SJmoPgIndex)SJmoDataUtility.makeModelObject(rmiData[iObjCnt]);
					// Records whose model reports an invalid index are logged and skipped, so they
					// appear in no FB4 group.
					if ( true == pgInf.isValidIndex() ){
						SJmoFbIndex fbComp = new SJmoFbIndex();
						ArrayList<SJmoPgIndex> alPgInfo;
						fbComp.setFB4(pgInf.getFB4());
						// alRet is kept sorted. It is searched with a probe SJmoFbIndex holding
						// only the FB4 value, so the search works through the natural ordering
						// between that probe and the stored SJmoFbPgInfo entries.
						int iFbSetPoint = Collections.binarySearch(alRet, fbComp);
						if ( 0 <= iFbSetPoint ){
							fbPgInfo = (SJmoFbPgInfo)alRet.get(iFbSetPoint);
							//PGIndexを検索、PGInfoの登録
							int iPgSetPoint = Collections.binarySearch(fbPgInfo.getPgInfo(), pgInf);
							if ( 0 <= iPgSetPoint ){
								//PGIndexを検索。同一のデータ(不正データ)が存在。Error出力して、追加処理は終了させる。
								SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeAlFbPgInfo", "PGIndex Error Index = " + pgInf.getIndex());
							}else{
								//PGIndexの格納位置を決定
								iPgSetPoint = -iPgSetPoint - 1;
								fbPgInfo.getPgInfo().add(iPgSetPoint,pgInf);
							}
						}else{
							// No entry exists for this FB4 yet, so one is created with a
							// one-element PG list and inserted where alRet stays ordered.
							fbPgInfo = new SJmoFbPgInfo();
							alPgInfo = new ArrayList<SJmoPgIndex>();
							alPgInfo.add(pgInf);
							fbPgInfo.setFB4(pgInf.getFB4());
							fbPgInfo.setPgInfo(alPgInfo);
							//FbIndexの格納位置を決定
							iFbSetPoint = -iFbSetPoint - 1;
							alRet.add(iFbSetPoint, fbPgInfo);
						}
					}else{
						//Index不正、LOG出力して終了
						SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeHashVdevInfo", "PG Index Invalid:Index =" + pgInf.getIndex());
					}	
				}else{
					//データが不正。ログのみ出力
					SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeAlFbPgInfo", "The array element is illegal. Array element number = " + iObjCnt);
				}
			}
		}
		//アルにPgInformation完成
		return alRet;
	}

	/**
	 * FB4 VDEV Infomationを作成し、ArrayListに格納する。
	 * @param rmiData インターフェースクラス データ（Robj_interface_RJiVDEVIndex[]）
	 * @return ArrayList(要素:SJmoFbPgInfo、PG要素:SJmoFbPgVdevInfo)
	 */
	public static ArrayList<SJmoFbPgInfo> makeAlFbPgVdevInfo(Robj_interface_RJiVDEVIndex [] rmiData) throws SJmoException {

		//正常終了判定用
		ArrayList<SJmoFbPgInfo> alRet = new ArrayList<SJmoFbPgInfo>();

		//必須項目の確認
		if ( null == rmiData ){
			//入力データ無し時
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makeAlFbPgVdevInfo");
		}

		//ソートは落ちることがあるので保険をかける
		try{
			//VDEVは各VG毎出力のソートを実施
			Arrays.sort(rmiData, new SJmoVdevComparator());
		}catch(Exception jvExp){
			throw SJmoUtility.getException(201, 23, 107001, "SJmoFbPgVdevUtility", "makeAlFbPgVdevInfo");
		}
		
		// This loop builds three levels: FB4 entries (SJmoFbPgInfo) in alRet, each holding PG
		// entries (SJmoFbPgVdevInfo), each of which holds a sorted list of VDEV models. Every
		// level uses binarySearch to either find an entry or compute where to insert one.
		for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ){
			SJmoFbPgInfo fbPgInfo = null;
			SJmoFbPgVdevInfo fbPgVdevInfo = null;
			if ( null != rmiData[iObjCnt] ){
				//Data InfromationをModelのObjectに置き換え
				SJmoVdevIndex vdInf = (SJmoVdevIndex)SJmoDataUtility.makeModelObject(rmiData[iObjCnt]);
				if ( true == vdInf.isValidIndex() ){
					SJmoFbIndex fbComp = new SJmoFbIndex();
					fbComp.setFB4(vdInf.getFB4());
					int iFbSetPoint = Collections.binarySearch(alRet, fbComp);
					if ( 0 <= iFbSetPoint ){
						//FbIndexをサーチし、見つかったケース
						fbPgInfo = (SJmoFbPgInfo)alRet.get(iFbSetPoint);
						// The PG probe carries both FB4 and PG so it can be compared with the PG
						// entries already stored under this FB4.
						SJmoPgIndex pgComp = new SJmoPgIndex();
						pgComp.setFB4(vdInf.getFB4());
						pgComp.setPG(vdInf.getPG());
						int iPgSetPoint = Collections.binarySearch(fbPgInfo.getPgInfo(), pgComp);
						if ( 0 <= iPgSetPoint ){
							//PGIndexをサーチし、見つかったケース
							fbPgVdevInfo = (SJmoFbPgVdevInfo)fbPgInfo.getPgInfo().get(iPgSetPoint);
							int iVdSetPoint = Collections.binarySearch(fbPgVdevInfo.getAlVdevInfo(), vdInf);
							// An equal VDEV already under this PG is logged, and the record is
							// dropped.
							if ( 0 <= iVdSetPoint ){
								//VdevIndexを検索。同一のデータ(不正データ)が存在。Error出力して、追加処理は終了させる。
								SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeAlFbPgVdevInfo", "VDEVIndex Error Index = " + vdInf.getIndex());
							}else{
								//VdevInxdexの格納位置を決定
								iVdSetPoint = -iVdSetPoint - 1;
								fbPgVdevInfo.getAlVdevInfo().add(iVdSetPoint, vdInf);
							}
						}else{//PgVDevIndexが、見つからなかったケース
							// For a new PG under an existing FB4, a PG entry holding only this
							// VDEV is created and inserted at its sorted position.
							fbPgVdevInfo = new SJmoFbPgVdevInfo();
							ArrayList<SJmoVdevIndex> alVdevInfo = new ArrayList<SJmoVdevIndex>();
							alVdevInfo.add(vdInf);
							//FBPGインフォメーションを作成し、Vdevのアレイリストをセット
							fbPgVdevInfo.setFB4(vdInf.getFB4());
							fbPgVdevInfo.setPG(vdInf.getPG());
							fbPgVdevInfo.setAlVdevInfo(alVdevInfo);
							//PgIndexの格納位置を決定
							iPgSetPoint = -iPgSetPoint - 1;
							fbPgInfo.getPgInfo().add(iPgSetPoint, fbPgVdevInfo);
						}
					}else{//FBIndexを検索できなかったケース
						// For a new FB4, all three levels are built at once, each with a single
						// element, and the FB4 entry is then inserted into alRet at the derived
						// position.
						fbPgInfo = new SJmoFbPgInfo();
						fbPgVdevInfo = new SJmoFbPgVdevInfo();
						ArrayList<SJmoFbPgVdevInfo> alPgInfo = new ArrayList<SJmoFbPgVdevInfo>();
						ArrayList<SJmoVdevIndex> alVdevInfo = new ArrayList<SJmoVdevIndex>();
						alVdevInfo.add(vdInf);
						//FBPGインフォメーションを作成し、Vdevのアレイリストをセット
						fbPgVdevInfo.setFB4(vdInf.getFB4());
						fbPgVdevInfo.setPG(vdInf.getPG());
						fbPgVdevInfo.setAlVdevInfo(alVdevInfo);
						//PGインフォメーションを作成
						alPgInfo.add(fbPgVdevInfo);
						//FBインフォメーションを作成し、PGのアレイリストをセット
						fbPgInfo.setFB4(vdInf.getFB4());
						fbPgInfo.setPgInfo(alPgInfo);
						//FbIndexの格納位置を決定
						iFbSetPoint = -iFbSetPoint - 1;
						alRet.add(iFbSetPoint, fbPgInfo);
					}
				}else{
					//Index不正、LOG出力して終了
					SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeHashVdevInfo", "VDEV Index Invalid:Index =" + vdInf.getIndex());
				}
			}else{
				//データが不正。ログのみ出力
				SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "makeAlFbPgVdevInfo", "The array element is illegal. Array element number = " + iObjCnt);
			}
		}
		//アルにPgInformation完成
		return alRet;
	}
	
	/**
	 * 渡された数値からPG情報KEYを生成する。
	 * @param iFb4 FB4
	 * @param iPg PG
	 * @return 生成されたKEY
	 */	
	public static String getStrPgKey(int iFb4, int iPg){
		String strWork = new String("");
		StringBuffer strBuf = new StringBuffer();
		//HashKeyの生成 FB4 + PG
		strWork = SJmoUtility.itoh(iFb4, 4);	//Fb4 = 4
		strBuf.append(strWork);
		strWork = SJmoUtility.itoh(iPg, 4);		//PG = 4
		strBuf.append(strWork);
		// The key is the FB4 piece followed by the PG piece, each produced by SJmoUtility.itoh
		// with width 4. Both hash builders key their maps with this value.
		return strBuf.toString();		
	}
	
	/**
	 * 渡された数値からVDEV情報KEYを生成する。
	 * @param iFb4 FB4
	 * @param iPg PG
	 * @param iVdev VDEV
	 * @return 生成されたKEY
	 */	
	public static String getStrVdevKey(int iFb4, int iPg, int iVdev){
		String strWork = new String("");
		StringBuffer strBuf = new StringBuffer();
		//KEYの生成 FB4 + PG + VDEV
		strWork = SJmoUtility.itoh(iFb4, 4);	//Fb4 = 4
		strBuf.append(strWork);
		strWork = SJmoUtility.itoh(iPg, 4);		//PG = 4
		strBuf.append(strWork);
		// The VDEV piece uses width 2 and follows the same FB4 and PG pieces that getStrPgKey
		// produces, so a VDEV key begins with its PG key.
		strWork = SJmoUtility.itoh(iVdev, 2);	//VDEV = 2
		strBuf.append(strWork);
		return strBuf.toString();		
	}
	
	/**
	 * PG情報の作成
	 * 下位のユーティリティの差別化をする為のデータKEYを生成する関数
	 * @param rmiData RMIで渡されているObject EXTEND RJiPGIndex のArray　
	 * @return 生成したKEY
	 */	
	public static String makePgDataKey(Robj_interface_RJiPGIndex [] rmiData) throws SJmoException {
		// This stays null unless one of the type checks below matches.
		String strKey = null;

		//必須項目の確認
		if ( null == rmiData ){
			//入力データ無し時
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makePgDataKey");
		}
		//データ毎の判定実行
		if ( rmiData instanceof Robj_interface_RJiPGInfoDetail2[] ){
			// The checks test the array's runtime type and are not chained with else, so when an
			// array matches several of them, the last match decides the key.
			strKey = SJmoGetPgDetail.class.getName();
		}
		if ( rmiData instanceof Robj_interface_RJiPGLDEVIndex[] ){
			strKey = SJmoGetPgLdevInfo.class.getName();
		}
		if ( rmiData instanceof Robj_interface_RJiVDEVInfoDetail[] ){
			strKey = SJmoGetVdevDetail.class.getName();
		}
		if ( rmiData instanceof CVSgetDVInfo[] ){
			strKey = SJmoGetVdevDvInfo.class.getName();
		}
		if ( rmiData instanceof SJmoRenewMappedExdVolPg[] ){
			strKey = SJmoGetExdVolumeInfoFb4Pg.class.getName();
		}

		//判定できなかった場合は、その旨例外
		if ( null == strKey ){
			// An array whose runtime type matches none of the checks raises code 107000, the same
			// code used for null input.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoFbPgVdevUtility", "makePgDataKey");
		}

		// The key is the fully qualified name of a connector class. The elements are never
		// inspected, so even an empty array of a matching type gets a key.
		return strKey;
	}

	/**
	 * ＦＢ４が１０１から１６４８４のＰＧインデックスを返す
	 */
	public static RJiPGIndex [] getExdPgIndex(RJiPGIndex allData[]) {
		RJiPGIndex retData[] = null;
		ArrayList alPgTmp = new ArrayList();
		// Null input is only logged, and the method then returns an empty array rather than null.
		if ( null != allData) {
			for (int iAll = 0; iAll < allData.length; iAll++) {
				// Null elements are skipped without a log.
				if ( null == allData[iAll]) {
					continue;
				}
				// Both bounds are inclusive: FB4 values 101 and 16484 are kept, while 100 and
				// 16485 are not.
				if (	(101 <= allData[iAll].getIFB4()) &&
						(16484 >= allData[iAll].getIFB4()) ){
					alPgTmp.add(allData[iAll]);
				}
			}
		}else {
			SJmoUtility.putLogDetail("SJmoFbPgVdevUtility", "getExdPgIndex", "ExdPg has not equiped");
		}
		retData = new RJiPGIndex[alPgTmp.size()];
		// The array passed to toArray already has the list's size, so that array is filled and
		// returned, with input order kept.
		retData = (RJiPGIndex[])alPgTmp.toArray(retData);
		return retData;
	}
}
