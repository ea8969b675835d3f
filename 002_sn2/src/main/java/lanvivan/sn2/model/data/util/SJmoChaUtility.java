/*
 * Builds CHA detail model objects from remote adapter objects and checks a CHA list for one
 * package type. The conversion skips and logs null array elements. A null array throws. The check
 * stops at the first entry whose package type matches.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * <p>CHA一覧関連のUtilityクラス
 * 
 */
public class SJmoChaUtility {

	/**
	 * 指定されたRMIアダプタクラスの配列からArrayListを作成する
	 * @param rmiData RMIアダプタクラスの配列
	 * @return ArrayList
	 * @throws SJmoException SJmoException
	 */
	public static ArrayList makeAlChaDetail( Robj_interface_RJiCHAInfoDetail[] rmiData )
	throws SJmoException {
		// Any element that is not null is cast through Object to the concrete RJiCHAInfoDetail
		// class, so an array holding another implementation fails with a ClassCastException.
		ArrayList alChaDtl = new ArrayList();
		
		if ( null != rmiData ) {
			for ( int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++ ) {
				if ( null != rmiData[iObjCnt] ) {
					SJmoChaDetail chaDtlTmp =
						new SJmoChaDetail(((RJiCHAInfoDetail) (Object) rmiData[iObjCnt]));
					alChaDtl.add( chaDtlTmp );
				}
				else {
					// Skipped elements leave no gap, so positions in the result can differ from
					// positions in the input array.
					SJmoUtility.putLog(
							"The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlChaDetail" );
				}
			}
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoChaUtility", "makeAlChaDetail" );
		}
		
		return alChaDtl;
	}
	
	/**
	 * 指定されたCHA一覧においてHFBPKのインストール有無を判定します。
	 * @param chaDetailList CHA一覧
	 * @return true=インストールあり, false=インストールなし
	 */
	public static boolean isHfbPkInstall( ArrayList<SJmoChaDetail> chaDetailList ) {
		// Stays false for an empty list, so an empty CHA list counts as no installation.
		boolean ret = false;
		
		if ( chaDetailList == null ) {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoChaUtility", "isHfbPkInstall" );
		}
		
		//CHA一覧の中にパッケージがHFBPKの製品がある場合はインストールありと判定
		for ( SJmoChaDetail chaDetail : chaDetailList ) {
			byte byPackType = chaDetail.getByCHAPackageType();
			if (byPackType == 0x7A) {
				ret = true;
				// One matching entry is enough, so the scan stops here.
				break;
			}
		}
		
		return ret;
	}

}
