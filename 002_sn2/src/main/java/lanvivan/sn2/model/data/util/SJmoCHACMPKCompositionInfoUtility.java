/*
 * Converts one remote CHA/CMPK composition record of parallel arrays into a list of CHA–CMPK pair
 * objects. The CHA side is built as a CHADKA model object with its flag forced to 0, and the CMPK
 * side is filled from the same index. A null record throws. A missing half or a failed length
 * check is only logged, and the list comes back empty.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmCHACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.HIHsmCMPKCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoCHACMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCHADKACompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCompositionInfo;

/**
 * SJmoCHACMPKCompositionInfoのUtility クラス
 */
public class SJmoCHACMPKCompositionInfoUtility {

	public static ArrayList<SJmoCHACMPKCompositionInfo> makeCHACMPKCompositionInfo(HIHsmCHACMPKCompositionInfo rmiData) {
		ArrayList<SJmoCHACMPKCompositionInfo> chaCmpkCoInf = new ArrayList<SJmoCHACMPKCompositionInfo>();

		if ( null != rmiData ) {
			HIHsmCHACompositionInfo rmiDataCha = rmiData.getCha();
			HIHsmCMPKCompositionInfo rmiDataCmpk = rmiData.getCmpk();
			if ( null != rmiDataCha && null != rmiDataCmpk ) {
				// The CMPK and CHA cluster, number and name lengths are all checked together
				// before any element is read by index.
				boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] { rmiData.getCmpkCluster().length, rmiDataCmpk.getNumber().length,
						rmiDataCmpk.getName().length, rmiData.getChaCluster().length, rmiDataCha.getNumber().length, rmiDataCha.getName().length } );
				if ( lengthCheck ) {
					// The loop is bounded by the CMPK cluster length; with all six arrays of
					// length 2 this yields two pairs, index 0 and index 1.
					for ( int iObjCnt = 0; iObjCnt < rmiData.getCmpkCluster().length; iObjCnt++ ) {
						SJmoCHADKACompositionInfo tmpChaDka = new SJmoCHADKACompositionInfo();
						tmpChaDka.setCluster( rmiData.getChaCluster( iObjCnt ) );
						tmpChaDka.setNumber( rmiDataCha.getNumber( iObjCnt ) );
						tmpChaDka.setName( rmiDataCha.getName( iObjCnt ) );
						// The remote CHA record supplies no flag, so every CHA entry built here
						// gets 0.
						tmpChaDka.setChadkaFlag( 0 );
						SJmoCMPKCompositionInfo tmpCmpk = new SJmoCMPKCompositionInfo();
						tmpCmpk.setCluster( rmiData.getCmpkCluster( iObjCnt ) );
						tmpCmpk.setNumber( rmiDataCmpk.getNumber( iObjCnt ) );
						tmpCmpk.setName( rmiDataCmpk.getName( iObjCnt ) );
						SJmoCHACMPKCompositionInfo tmpChaCmpk = new SJmoCHACMPKCompositionInfo();
						tmpChaCmpk.setChadka( tmpChaDka );
						tmpChaCmpk.setCmpk( tmpCmpk );
						chaCmpkCoInf.add( tmpChaCmpk );
					}
				}
				else {
					// The log source is the model class name, not this utility's name.
					SJmoUtility.putLogDetail( SJmoCHACMPKCompositionInfo.class.getSimpleName(), "makeCHACMPKCompositionInfo",
							"The array length is not equal. " );
				}
			}
			else {
				SJmoUtility.putLogDetail( SJmoCHACMPKCompositionInfo.class.getSimpleName(), "makeCHACMPKCompositionInfo",
						"The array element is illegal. " );
			}
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, SJmoCHACMPKCompositionInfo.class.getSimpleName(), "makeDKACMPKCompositionInfo" );
		}
		return chaCmpkCoInf;
	}

}
