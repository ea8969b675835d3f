/*
 * Converts remote CLPR-related adapter objects into model objects. Each method takes either an
 * array or a single object and returns a raw ArrayList. A null argument always throws. In the
 * array methods, null elements are logged and left out. The DCR cache list is also sorted into
 * natural order and trimmed to its final size.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_DCRCacheInfoData;
import lanvivan.common.Robj_interface_RJiCLPRClass;
import lanvivan.common.Robj_interface_RJiPRMClass;
import lanvivan.serverux.dataimpl.DCRCacheInfoData;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprSummary;
import lanvivan.sn2.model.data.system.SJmoDcrCacheInfo;

/**
 * CLPRの Utilityクラス
 * 
 */
public class SJmoClprUtility {

	/*
	 * ====================================
	 * Method
	 * ====================================
	 */

	/**
	 * 指定されたRMIアダプタクラスの配列からArrayListを作成する
	 * @param rmiData - RMIアダプタクラスの配列
	 * @return ArrayList
	 */
	public static ArrayList makeAlClprInfo( Robj_interface_RJiCLPRClass[] rmiData )
	throws SJmoException {
		// Elements are cast through Object to PRMCLPRClass, so every element in the array must be
		// an instance of that class.
		ArrayList alClprInf = new ArrayList();
		
		if ( null != rmiData ) {
			for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ) {
				if ( null != rmiData[iObjCnt] ) {
					SJmoClprInfo clprInfTmp =
						new SJmoClprInfo( (PRMCLPRClass) (Object) rmiData[iObjCnt] );
					alClprInf.add( clprInfTmp );
				}
				else {
					SJmoUtility.putLog(
							"The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlClprInfo" );
				}
			}
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoClprUtility", "makeAlClprInfo" );
		}
		
		return alClprInf;
	}

	/**
	 * 指定されたRMIアダプタクラスからArrayListを作成する
	 * @param rmiData - RMIアダプタクラス
	 * @return ArrayList
	 */
	public static ArrayList makeClprSummary( Robj_interface_RJiPRMClass rmiData )
	throws SJmoException {
		// The list wraps a single summary, so when no exception is thrown it has exactly one
		// element.
		ArrayList alRet = new ArrayList();
		
		if ( null != rmiData ) {
			// The cast to PRMClass is direct; an argument of any other implementing class throws a
			// ClassCastException.
			SJmoClprSummary clprSum =
				new SJmoClprSummary( (PRMClass) rmiData );
			alRet.add( clprSum );
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoClprUtility", "makeClprSummary" );
		}
		
		return alRet;
	}

	/**
	 * 指定されたRMIアダプタクラスの配列からArrayListを作成する
	 * @param rmiData - RMIアダプタクラスの配列
	 * @return ArrayList
	 */
	public static ArrayList makeDcrCacheInfo( Robj_interface_DCRCacheInfoData[] rmiData )
	throws SJmoException {
		if ( null != rmiData ) {
			// The capacity is set to the input length, which is the largest size the list can
			// reach once null elements are skipped.
			ArrayList alRet = new ArrayList( rmiData.length );

			for ( int iCnt = 0; iCnt < rmiData.length; iCnt++ ) {
				if ( null != rmiData[iCnt] ) {
					SJmoDcrCacheInfo dcrCacheInfo =
						new SJmoDcrCacheInfo( (DCRCacheInfoData) (Object) rmiData[iCnt] );
					alRet.add( dcrCacheInfo );
				}
				else {
					SJmoUtility.putLog(
							"The array element is illegal. Array element number = [" + iCnt + "] : makeDcrCacheInfo" );
				}
			}
			// Sorting uses the natural ordering of SJmoDcrCacheInfo, so that class must be
			// Comparable or this call throws a ClassCastException.
			Collections.sort( alRet );
			// Example: 5 inputs with one null give 4 sorted entries, and the capacity shrinks from
			// 5 to 4.
			alRet.trimToSize();
			return alRet;
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoClprUtility", "makeDcrCacheInfo" );
		}
	}

	
}
