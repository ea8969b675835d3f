/*
 * Turns one remote BEIFPK/MAINPK composition record made of parallel arrays into a list of paired
 * model objects. Entry i of the BEIFPK cluster, number and name arrays is joined with entry i of
 * the MAINPK arrays into one pair object. A null input record throws. Missing halves or a failed
 * length check are logged, and an empty list is returned in those cases.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmBEIFPKCompositionInfo;
import lanvivan.serverux.data.HIHsmBEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoBEIFPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoBEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMAINPKCompositionInfo;

/**
 * SJmoBEIFPKMAINPKCompositionInfoのUtility クラス
 */
public class SJmoBEIFPKMAINPKCompositionInfoUtility {

	/**
	 * Returns one pair per index; for example, a BEIFPK cluster array of 3 with matching arrays
	 * gives 3 pair objects in index order.
	 */
	public static ArrayList<SJmoBEIFPKMAINPKCompositionInfo> makeBEIFPKMAINPKCompositionInfo(HIHsmBEIFPKMAINPKCompositionInfo rmiData) {
		ArrayList<SJmoBEIFPKMAINPKCompositionInfo> bepkMainpkInf = new ArrayList<SJmoBEIFPKMAINPKCompositionInfo>();

		if ( null != rmiData ) {
			HIHsmBEIFPKCompositionInfo rmiDataBepk = rmiData.getBepk();
			HIHsmMAINPKCompositionInfo rmiDataMainpk = rmiData.getMainpk();
			if ( null != rmiDataMainpk && null != rmiDataBepk ) {
				// All six array lengths go to the shared length check, so the indexed reads in the
				// loop below run only after it has passed.
				boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] { rmiData.getBepkCluster().length, rmiDataBepk.getNumber().length ,
						rmiDataBepk.getName().length, rmiData.getMainpkCluster().length, rmiDataMainpk.getNumber().length, rmiDataMainpk.getName().length } );
				if ( lengthCheck ) {
					// The loop count comes from the BEIFPK cluster array alone, so the other five
					// arrays must be at least as long; the check above is what guards this.
					for ( int iObjCnt = 0; iObjCnt < rmiData.getBepkCluster().length; iObjCnt++ ) {
						SJmoBEIFPKCompositionInfo tmpBepk = new SJmoBEIFPKCompositionInfo();
						tmpBepk.setCluster( rmiData.getBepkCluster( iObjCnt ) );
						tmpBepk.setNumber( rmiDataBepk.getNumber( iObjCnt ) );
						tmpBepk.setName( rmiDataBepk.getName( iObjCnt ) );
						SJmoMAINPKCompositionInfo tmpMainpk = new SJmoMAINPKCompositionInfo();
						tmpMainpk.setCluster( rmiData.getMainpkCluster( iObjCnt ) );
						tmpMainpk.setNumber( rmiDataMainpk.getNumber( iObjCnt ) );
						tmpMainpk.setName( rmiDataMainpk.getName( iObjCnt ) );
						SJmoBEIFPKMAINPKCompositionInfo tmpBepkMaimpk = new SJmoBEIFPKMAINPKCompositionInfo();
						tmpBepkMaimpk.setBepk( tmpBepk );
						tmpBepkMaimpk.setMainpk( tmpMainpk );
						bepkMainpkInf.add( tmpBepkMaimpk );
					}
				}
				else {
					// On this branch no pairs are built, and the caller gets the empty list
					// created at the start.
					SJmoUtility.putLogDetail("SJmoBEIFPKMAINPKCompositionInfoUtility", "makeBEIFPKMAINPKCompositionInfo",
							"The array length is not equal." );
				}
			}
			else {
				SJmoUtility.putLogDetail("SJmoBEIFPKMAINPKCompositionInfoUtility", "makeBEIFPKMAINPKCompositionInfo",
						"The array element is illegal." );
			}
		}
		else {
			// A null record is the only case that throws; every other problem is logged and
			// returns a list.
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoBEIFPKMAINPKCompositionInfoUtility", "makeBEIFPKMAINPKCompositionInfo" );
		}
		return bepkMainpkInf;
	}

}
