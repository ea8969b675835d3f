/*
 * Builds a list of CMPK cache objects from one remote record. Each index of the CMPK cluster,
 * number and name arrays becomes one CMPK model object, and each is wrapped in its own cache
 * object. A null record throws. A null CMPK part or a length mismatch is logged, and the list is
 * returned empty.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmCMPKCacheCompositionInfo;
import lanvivan.serverux.data.HIHsmCMPKCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCacheCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCompositionInfo;

/**
 * SJmoCMPKCacheCompositionInfoのUtility クラス
 */
public class SJmoCMPKCacheCompositionInfoUtility {

	public static ArrayList<SJmoCMPKCacheCompositionInfo> makeCMPKCacheCompositionInfo(HIHsmCMPKCacheCompositionInfo rmiData) {
		ArrayList<SJmoCMPKCacheCompositionInfo> cmpkCacheCoInf = new ArrayList<SJmoCMPKCacheCompositionInfo>();

		if ( null != rmiData ) {
			HIHsmCMPKCompositionInfo rmiDataCmpk = rmiData.getCmpk();
			if ( null != rmiDataCmpk ) {
				// Three lengths are checked together: the cluster array on the record, and the
				// number and name arrays on its CMPK part.
				boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] { rmiData.getCmpkCluster().length, rmiDataCmpk.getNumber().length,
						rmiDataCmpk.getName().length } );
				if ( lengthCheck ) {
					// Example: arrays of length 4 produce 4 cache objects, one CMPK entry each, in
					// index order.
					for ( int iObjCnt = 0; iObjCnt < rmiData.getCmpkCluster().length; iObjCnt++ ) {
						SJmoCMPKCompositionInfo tmpCmpk = new SJmoCMPKCompositionInfo();
						tmpCmpk.setCluster( rmiData.getCmpkCluster( iObjCnt ) );
						tmpCmpk.setNumber( rmiDataCmpk.getNumber( iObjCnt ) );
						tmpCmpk.setName( rmiDataCmpk.getName( iObjCnt ) );
						SJmoCMPKCacheCompositionInfo tmpCmpkCache = new SJmoCMPKCacheCompositionInfo();
						// Each cache object holds only its CMPK entry; nothing else from the
						// remote record is set on it.
						tmpCmpkCache.setCmpk( tmpCmpk );
						cmpkCacheCoInf.add( tmpCmpkCache );
					}
				}
				else {
					SJmoUtility.putLogDetail( SJmoCMPKCacheCompositionInfoUtility.class.getSimpleName(), "makeCMPKCacheCompositionInfo",
							"The array length is not equal." );
				}
			}
			else {
				SJmoUtility.putLogDetail( SJmoCMPKCacheCompositionInfoUtility.class.getSimpleName(), "makeCMPKCacheCompositionInfo",
						"The array element is illegal." );
			}
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, SJmoCMPKCacheCompositionInfoUtility.class.getSimpleName(), "makeCMPKCacheCompositionInfo" );
		}
		// This return also covers both logged failure branches, which leave the list empty.
		return cmpkCacheCoInf;
	}

}
