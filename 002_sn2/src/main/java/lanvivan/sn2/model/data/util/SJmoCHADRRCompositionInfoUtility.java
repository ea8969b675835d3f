/*
 * Flattens a nested remote CHADRR record into a single model object, which is returned inside a
 * list. The outer level pairs each cluster with a CHADKA group. Each group holds parallel number,
 * name and flag arrays, plus one DRR record per entry, and each DRR record has its own number and
 * name arrays. Every CHADKA entry and every DRR entry found is added to the lists of that one
 * model object. Null sub-records are logged and skipped. A length mismatch at any level stops the
 * work and returns an empty list.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmCHADKACompositionInfo;
import lanvivan.serverux.data.HIHsmCHADRRCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRCompositionInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoCHADKACompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCHADRRCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoDRRCompositionInfo;

/**
 * CHADRR情報の Utilityクラス
 * 
 */
public class SJmoCHADRRCompositionInfoUtility {

	/**
	 * CHADRR情報を作成します。
	 * 
	 * @param rmiData RMIからのデータ
	 * @return CHADRR情報一覧
	 * @throws SJmoException SJmoException
	 */
	public static ArrayList<SJmoCHADRRCompositionInfo> makeCHADRRCompositionInfo( HIHsmCHADRRCompositionInfo rmiData )
			throws SJmoException {

		// The list ends up holding either no element or exactly one aggregated CHADRR object.
		ArrayList<SJmoCHADRRCompositionInfo> chaDrrCoInf = new ArrayList<SJmoCHADRRCompositionInfo>();

		if ( null != rmiData ) {
			// This single object collects the entries of every cluster; it is added to the list
			// only at the end, after all the loops finish.
			SJmoCHADRRCompositionInfo tmpChaDrr = new SJmoCHADRRCompositionInfo();

			boolean chaDkaLengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] {
					rmiData.getCluster().length,
					rmiData.getChaDka().length
			} );
			// Clusters and CHADKA groups are matched by index, so their counts must agree before
			// the loop below runs.
			if ( !chaDkaLengthCheck ) {
				SJmoUtility.putLogDetail( "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo",
						"The array length is not equal." );
				// An early return here, or in either later mismatch, drops everything built so
				// far, because tmpChaDrr has not yet been added to the list.
				return chaDrrCoInf;
			}

			for ( int iChaDkaCnt = 0; iChaDkaCnt < rmiData.getCluster().length; iChaDkaCnt++ ) {
				HIHsmCHADKACompositionInfo rmiDataChaDka = rmiData.getChaDka( iChaDkaCnt );
				if ( rmiDataChaDka != null ) {
					boolean drrLengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] {
							rmiDataChaDka.getDrr().length,
							rmiDataChaDka.getNumber().length,
							rmiDataChaDka.getName().length
					} );
					// The DRR array, the number array and the name array of one CHADKA group must
					// agree in length, since the loop reads all three with the same index.
					if ( !drrLengthCheck ) {
						SJmoUtility.putLogDetail( "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo",
								"The array length is not equal. CHADKAComposition array element number = [" + iChaDkaCnt + "]" );
						return chaDrrCoInf;
					}

					// Example: 2 clusters, each with a CHADKA group of 3 numbers, each of whose
					// DRR records has 4 numbers, gives 6 CHADKA entries and 24 DRR entries in
					// tmpChaDrr.
					for ( int iDrrCnt = 0; iDrrCnt < rmiDataChaDka.getNumber().length; iDrrCnt++ ) {
						SJmoCHADKACompositionInfo tmpChaDka = new SJmoCHADKACompositionInfo();
						tmpChaDka.setCluster( rmiData.getCluster( iChaDkaCnt ) );
						tmpChaDka.setNumber( rmiDataChaDka.getNumber( iDrrCnt ) );
						tmpChaDka.setName( rmiDataChaDka.getName( iDrrCnt ) );
						// Byte.valueOf(...).intValue() widens the byte flag to an int, so a
						// negative byte stays negative.
						tmpChaDka.setChadkaFlag( Byte.valueOf( rmiDataChaDka.getChaDkaFlag( iDrrCnt ) ).intValue() );
						tmpChaDrr.getChadka().add( tmpChaDka );

						// This reads the same CHADKA group as rmiDataChaDka, then takes the DRR
						// record that belongs to entry iDrrCnt.
						HIHsmDRRCompositionInfo rmiDataDrr = rmiData.getChaDka( iChaDkaCnt ).getDrr( iDrrCnt );
						if ( rmiDataDrr != null ) {
							boolean objLengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength( new int[] {
									rmiDataDrr.getNumber().length,
									rmiDataDrr.getName().length
							} );
							if ( !objLengthCheck ) {
								SJmoUtility.putLogDetail( "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo",
										"The array length is not equal. DRRComposition array element number = [" + iDrrCnt + "]" );
								return chaDrrCoInf;
							}

							for ( int iObjCnt = 0; iObjCnt < rmiDataDrr.getNumber().length; iObjCnt++ ) {
								SJmoDRRCompositionInfo tmpDrr = new SJmoDRRCompositionInfo();
								// Each DRR entry takes the cluster of its outer group, and the
								// flag and number of its parent CHADKA entry, so it can be traced
								// back to that entry.
								tmpDrr.setCluster( rmiData.getCluster( iChaDkaCnt ) );
								tmpDrr.setNumber( rmiDataDrr.getNumber( iObjCnt ) );
								tmpDrr.setName( rmiDataDrr.getName( iObjCnt ) );
								tmpDrr.setChadkaFlag( Byte.valueOf( rmiDataChaDka.getChaDkaFlag( iDrrCnt ) ).intValue() );
								tmpDrr.setChadkaNum( rmiDataChaDka.getNumber( iDrrCnt ) );
								tmpChaDrr.getDrr().add( tmpDrr );
							}
						}
						else {
							// A null DRR record is skipped, but its CHADKA entry has already been
							// added above, so that entry is kept without any DRR children.
							SJmoUtility.putLogDetail( "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo",
									"The array element is illegal. DRRComposition array element number = [" + iDrrCnt + "]" );
						}
					}
				}
				else {
					SJmoUtility.putLogDetail( "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo",
							"The array element is illegal. CHADKAComposition array element number = [" + iChaDkaCnt + "]" );
				}
			}
			// This line is reached only when no length check failed, even if some sub-records were
			// skipped as null.
			chaDrrCoInf.add( tmpChaDrr );
		}
		else {
			throw SJmoUtility.getException( 201, 23,
					107000, "SJmoCHADRRCompositionInfoUtility", "makeCHADRRCompositionInfo" );
		}
		return chaDrrCoInf;
	}

}
